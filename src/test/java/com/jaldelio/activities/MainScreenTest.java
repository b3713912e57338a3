/*
 * Checks the main screen: the question database copied on first start, the reset dialog and what
 * it clears, the quit dialog on back, and that the R class matches the packaged resource ids.
 */
package com.jaldelio.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.widget.Button;

import com.jaldelio.bmquiz.R;
import com.jaldelio.calculate.RequestDatabase;
import com.jaldelio.database.classes.PointCounter;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainScreenTest extends GameTestSupport {

	@Test
	public void startCopiesTheQuestionDatabaseAndShowsTheFourButtons() {
		BollywoodTrivia main = Robolectric.setupActivity(BollywoodTrivia.class);

		// Starting the main screen creates the database file with 24 question rows and no points
		// row yet.
		assertTrue(new File(DATA, "BollywoodGrill.db").exists());
		assertEquals(24, count("select count(*) from BollywoodGrill"));
		assertEquals(0, count("select count(*) from points_counter"));
		for (int id : new int[] { R.id.old_to_new, R.id.reset, R.id.shop_hints, R.id.statistics }) {
			assertFalse(((Button) main.findViewById(id)).getText().toString().isEmpty());
		}
	}

	@Test
	public void resetAsksThenClearsProgressAndEarnedPointsButKeepsBoughtOnes() {
		BollywoodTrivia main = Robolectric.setupActivity(BollywoodTrivia.class);
		RequestDatabase.buildUserGame(app, 1);
		RequestDatabase.posthintData(app, 1, 1, 1, 1, 0, 0, 1, 0);
		RequestDatabase.postLevelData(app, 1, 1, 0, 0);
		setPoints(320, 45, 200, 150);

		main.findViewById(R.id.reset).performClick();
		// Nothing is cleared until the confirm dialog is accepted.
		assertEquals(1, count("select count(*) from level_data"));
		tapDialogButton(AlertDialog.BUTTON_POSITIVE);

		assertEquals(0, count("select count(*) from user_game"));
		assertEquals(0, count("select count(*) from level_data"));
		PointCounter points = points();
		// Reset zeroes the earned points and the ticket but keeps both bought values.
		assertEquals(0, points.points_earned_total);
		assertEquals(0, points.earned_available);
		assertEquals(200, points.points_purchased_total);
		assertEquals(150, points.purchased_available);
		assertEquals(0, points.own_ticket);
	}

	@Test
	public void backAsksQuitClosesAndContinueStays() {
		BollywoodTrivia main = Robolectric.setupActivity(BollywoodTrivia.class);

		main.onBackPressed();
		// The negative button leaves the screen open, and the positive one finishes it.
		tapDialogButton(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(main.isFinishing());

		main.onBackPressed();
		tapDialogButton(AlertDialog.BUTTON_POSITIVE);
		assertTrue(main.isFinishing());
	}

	/** R.java stays the compiled R: each field names the packaged resource of its number, or none is packaged. */
	@Test
	public void everyRFieldNamesThePackagedResourceOfItsNumber() throws Exception {
		Resources resources = app.getResources();
		int packaged = 0;
		for (Class<?> type : R.class.getClasses()) {
			for (Field field : type.getFields()) {
				// Only int fields are compared, and styleable is skipped, since its int fields are
				// attribute indexes, not resource ids.
				if (field.getType() != int.class || type == R.styleable.class) {
					continue;
				}
				String name = field.getName();
				// getIdentifier returns 0 when no resource of that type and name is packaged, and
				// such fields are not checked.
				int id = resources.getIdentifier(name, type.getSimpleName(), app.getPackageName());
				if (id != 0) {
					packaged++;
					assertEquals(type.getSimpleName() + "/" + name, field.getInt(null), id);
				}
			}
		}
		// Exactly 89 fields must have a packaged resource.
		assertEquals(89, packaged);
	}
}
