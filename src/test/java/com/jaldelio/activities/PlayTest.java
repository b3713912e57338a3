/*
 * Drives the play path under Robolectric with the GameTestSupport helpers. The main screen's
 * old_to_new button starts LevelActivity for game 1, and a level's grid cell starts GameActivity.
 * A locked level answers with a dialog until enough question records exist, and a level with no
 * questions shows a notice and finishes.
 */
package com.jaldelio.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.jaldelio.bmquiz.R;
import com.jaldelio.calculate.RequestDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class PlayTest extends GameTestSupport {

	@Test
	public void playBuildsTheGameOnceAndOpensTheLevelList() throws Exception {
		final BollywoodTrivia main = Robolectric.setupActivity(BollywoodTrivia.class);

		main.findViewById(R.id.old_to_new).performClick();
		// A one-slot array lets the lambda keep the intent, since a lambda cannot assign a local
		// variable; getNextStartedActivity removes the intent it returns, so the first non-null
		// one must be held.
		final Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
		assertEquals(LevelActivity.class.getName(), started[0].getComponent().getClassName());
		assertEquals(1, started[0].getIntExtra("game_id", 0));
		// Building game 1 writes 24 user_game rows.
		assertEquals(24, count("select count(*) from user_game where game_id = 1"));

		main.findViewById(R.id.old_to_new).performClick();
		assertEquals(LevelActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// The second click starts LevelActivity again while the whole table still holds 24 rows,
		// so the game is neither built twice nor built for another id.
		assertEquals(24, count("select count(*) from user_game"));
	}

	@Test
	public void levelOneOpensItsGridAndLevelTwoOpensOnceSixAreAnswered() {
		installGame();
		Intent intent = new Intent(app, LevelActivity.class).putExtra("game_id", 1);
		LevelActivity levels = Robolectric.buildActivity(LevelActivity.class, intent).setup().get();
		GridView grid = (GridView) levels.findViewById(R.id.levels_grid);
		assertEquals(2, grid.getAdapter().getCount());
		// Adapter positions are 0-based, so position 1 is the second level.
		TextView second = (TextView) grid.getAdapter().getView(1, null, grid).findViewById(R.id.level_text);
		assertEquals("Level 2", second.getText().toString());

		grid.performItemClick(null, 0, 0);
		Intent level1 = shadowOf(levels).getNextStartedActivity();
		assertEquals(1, level1.getIntExtra("level_id", 0));
		assertEquals(1, level1.getIntExtra("game_id", 0));
		GameActivity game = Robolectric.buildActivity(GameActivity.class, level1).setup().get();
		assertEquals(12, ((GridView) game.findViewById(R.id.game_grid)).getAdapter().getCount());
		assertEquals("Points = 0", text(game, R.id.hint_counter));

		// Level 2 is still locked here, so nothing starts and the complete_level dialog is shown
		// instead.
		grid.performItemClick(null, 1, 1);
		assertNull(shadowOf(levels).getNextStartedActivity());
		assertEquals(levels.getString(R.string.complete_level), latestDialogText());

		// Six records are posted straight through RequestDatabase, one for each question id from 1
		// to 6, and that is enough for the same click to start level 2.
		for (int question = 1; question <= 6; question++) {
			RequestDatabase.posthintData(app, question, 1, 1, 0, 0, 0, 1, 0);
			RequestDatabase.postLevelData(app, 1, 1, 0, 0);
		}
		grid.performItemClick(null, 1, 1);
		assertEquals(2, shadowOf(levels).getNextStartedActivity().getIntExtra("level_id", 0));
	}

	@Test
	public void aLevelWithoutQuestionsShowsItsNoticeAndGoesBack() {
		installGame();
		// Level 3 has no questions, so opening it shows the notice, and that dialog's positive
		// button finishes the game screen.
		GameActivity empty = openLevel(3);

		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("New levels are added. Reset game to access.", ((TextView) notice.findViewById(R.id.dialog_text)).getText().toString());
		tapDialogButton(AlertDialog.BUTTON_POSITIVE);
		assertTrue(empty.isFinishing());
	}
}
