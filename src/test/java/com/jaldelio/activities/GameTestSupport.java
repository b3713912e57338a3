package com.jaldelio.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.android.billing.util.IabHelper;
import com.jaldelio.bmquiz.R;
import com.jaldelio.calculate.RequestDatabase;
import com.jaldelio.database.classes.PointCounter;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** What the tests share: a fresh install per test and the player's taps. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestSupport {

	static final File DATA = new File("/data/data/com.jaldelio.bmquiz");
	Application app;
	Intent opened;

	/**
	 * Does the host's part of an install: Android makes the app's data folder and knows the app's
	 * signing certificate. Each test starts without a database.
	 */
	@Before
	public void freshInstall() {
		DATA.mkdirs();
		for (File file : DATA.listFiles()) {
			file.delete();
		}
		app = RuntimeEnvironment.getApplication();
		PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
		installed.signatures = new Signature[] { new Signature("30820122") };
	}

	@After
	public void unpaid() {
		IabHelper.setPaysForTests(false);
	}

	/** The database copied and game 1 built, as the main screen and its play button leave them. */
	void installGame() {
		RequestDatabase.createDatabase(app);
		RequestDatabase.buildUserGame(app, 1);
	}

	void setPoints(int earnedTotal, int earnedAvailable, int boughtTotal, int boughtAvailable) {
		RequestDatabase.insertHintInfo(app, 1, earnedTotal, earnedAvailable, boughtTotal, boughtAvailable);
	}

	PointCounter points() {
		return RequestDatabase.getHintInfo(app).get(0);
	}

	int count(String sql) {
		SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(DATA, "BollywoodGrill.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
		Cursor cursor = db.rawQuery(sql, null);
		cursor.moveToFirst();
		int value = cursor.getInt(0);
		cursor.close();
		db.close();
		return value;
	}

	GameActivity openLevel(int level) {
		Intent intent = new Intent(app, GameActivity.class).putExtra("level_id", level).putExtra("game_id", 1);
		return Robolectric.buildActivity(GameActivity.class, intent).setup().get();
	}

	/** Taps a still of the level's grid and opens the question screen it starts. */
	PlayGameActivity openQuestion(GameActivity level, int position) {
		GridView grid = (GridView) level.findViewById(R.id.game_grid);
		grid.performItemClick(null, position, position);
		opened = shadowOf(level).getNextStartedActivity();
		return Robolectric.buildActivity(PlayGameActivity.class, opened).setup().get();
	}

	PlayGameActivity openQuestion(int level, int position) {
		return openQuestion(openLevel(level), position);
	}

	void answer(PlayGameActivity question, String title) {
		((EditText) question.findViewById(R.id.answer_text)).setText(title);
		question.findViewById(R.id.submit_answer).performClick();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static String latestDialogText() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return ((TextView) dialog.findViewById(R.id.hint_to_answer)).getText().toString();
	}

	/** Taps a button of the newest alert dialog; the dialog hands the tap on through the main looper. */
	static void tapDialogButton(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets background threads finish while the main looper runs what they post. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 5000;
		boolean met;
		while (!(met = condition.getAsBoolean()) && System.currentTimeMillis() < end) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(met);
	}
}
