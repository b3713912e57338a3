/*
 * Plays the question screens the way a player would, through the level grid, the answer field, the
 * hint and resolve buttons, the dialogs and the purchase offer. After each step it checks the
 * stored points and progress. Each test starts from a fresh install with game 1 built and reads
 * stored state through the shared helpers, so a failing assertion points at one rule of scoring,
 * hint costs, unlocking or tickets.
 */
package com.jaldelio.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.inputmethodservice.KeyboardView;
import android.inputmethodservice.KeyboardView.OnKeyboardActionListener;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.android.billing.util.IabHelper;
import com.jaldelio.bmquiz.R;
import com.jaldelio.calculate.RequestDatabase;
import com.jaldelio.database.classes.PointCounter;
import com.jaldelio.utils.CustomKeyboard;
import com.jaldelio.utils.UserPreference;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class AnswerTest extends GameTestSupport {

	/**
	 * Level 1's answers in grid order, indexed by the position passed to openQuestion.
	 */
	static final String[] LEVEL_ONE = { "Sholay", "Deewaar", "Lagaan", "Dil Chahta Hai", "Swades", "Devdas", "Mother India" };

	@Before
	public void install() {
		installGame();
	}

	@Test
	public void rightAnswerScoresMovesBetweenQuestionsAndMarksTheGrid() {
		GameActivity level = openLevel(1);
		PlayGameActivity question = openQuestion(level, 0);
		answer(question, "sholay");

		// A right answer adds 5 to both the earned available and the earned total; the lower-case
		// answer still counts.
		assertEquals(5, points().earned_available);
		assertEquals(5, points().points_earned_total);
		assertEquals(1, count("select is_answered from user_game where question_id = 1"));
		assertEquals("Excellent!", latestDialogText());
		Dialog message = ShadowDialog.getLatestDialog();

		// On the first question Previous only shows a toast, while Next moves the same screen on
		// to question 2.
		message.findViewById(R.id.prev_question).performClick();
		assertEquals("Start of the level reached", ShadowToast.getTextOfLatestToast());
		message.findViewById(R.id.next_question).performClick();
		assertEquals("Deewaar", question.movieName);
		assertEquals(2, question.questionId);

		question.onBackPressed();
		// Hands the question screen's result back to the level screen, as the system would, before
		// the level's counter and grid are checked.
		shadowOf(level).receiveResult(opened, shadowOf(question).getResultCode(), shadowOf(question).getResultIntent());
		assertEquals("Total points= 5", text(level, R.id.hint_counter));
		GridView grid = (GridView) level.findViewById(R.id.game_grid);
		assertEquals(View.VISIBLE, grid.getAdapter().getView(0, null, grid).findViewById(R.id.checked_view).getVisibility());
		// The view of position 0, which shows the check mark, is passed back as the recycled view
		// for position 1, so the adapter must hide the mark again when the view is reused.
		View reused = grid.getAdapter().getView(0, null, grid);
		assertEquals(View.GONE, grid.getAdapter().getView(1, reused, grid).findViewById(R.id.checked_view).getVisibility());
	}

	@Test
	public void aRecreatedQuestionKeepsItsStillLevelAndPurchase() {
		openQuestion(1, 0);
		// recreate destroys and rebuilds the screen from the same intent, and the level text and
		// still must come back.
		PlayGameActivity question = Robolectric.buildActivity(PlayGameActivity.class, opened).setup().recreate().get();
		assertEquals("Level 1", text(question, R.id.level_text));
		assertNotNull(((ImageView) question.findViewById(R.id.movie_image)).getDrawable());

		// From here the billing helper reports purchases as paid, until the shared @After resets
		// it.
		IabHelper.setPaysForTests(true);
		question.findViewById(R.id.hint_button_1).performClick();
		tapDialogButton(AlertDialog.BUTTON_POSITIVE);
		answer(question, "Sholay");
		// The purchase adds 200 bought, the hint tap that offered it costs nothing, and the answer
		// then adds 5 earned.
		assertPoints(5, 200);
		assertEquals(1, RequestDatabase.getAnsweredQuestions(app, 1, 1));
	}

	@Test
	public void closeTitleByEnterPassesAndWrongOrEmptyAsksToTryAgain() {
		PlayGameActivity question = openQuestion(1, 1);
		EditText field = (EditText) question.findViewById(R.id.answer_text);

		// Lagaan is another question's title, so it fails here, and an empty answer fails too;
		// neither one writes a points row.
		answer(question, "Lagaan");
		assertEquals("Try again!", latestDialogText());
		answer(question, "");
		assertEquals("Try again!", latestDialogText());
		assertEquals(0, count("select count(*) from points_counter"));

		// Deewar, one letter short of Deewaar, passes, and Enter submits the answer just as the
		// button does.
		field.setText("Deewar");
		field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		assertEquals(1, count("select is_answered from user_game where question_id = 2"));
		assertEquals(5, points().earned_available);
	}

	@Test
	public void sixthAnswerClearsTheLevelAndShowsTheLevelDialogOnce() {
		for (int position = 0; position < 5; position++) {
			answer(openQuestion(1, position), LEVEL_ONE[position]);
		}
		// After five answers, level 2 is still locked.
		assertEquals(0, RequestDatabase.isUnlocked(app, 1, 2));

		answer(openQuestion(1, 5), LEVEL_ONE[5]);
		assertEquals(app.getString(R.string.unlocked_level), latestDialogText());
		assertEquals(1, RequestDatabase.isLevelCleared(app, 1, 1));
		assertEquals(1, RequestDatabase.isUnlocked(app, 1, 2));

		// With the level already cleared, the seventh answer shows the plain message, not the
		// unlock dialog again.
		answer(openQuestion(1, 6), LEVEL_ONE[6]);
		assertEquals("Excellent!", latestDialogText());
	}

	@Test
	public void hintsCostTenEarnedFirstThenBoughtAndOpenAgainForFree() {
		// The arguments are the earned total, earned available, bought total and bought available.
		setPoints(15, 15, 20, 20);
		PlayGameActivity question = openQuestion(1, 0);

		question.findViewById(R.id.hint_button_1).performClick();
		assertEquals("Released in 1975", latestDialogText());
		// Hint 1 costs 10 from earned, so 15 becomes 5 and bought stays 20.
		assertPoints(5, 20);
		question.findViewById(R.id.hint_button_2).performClick();
		// Hint 2 takes the 5 earned that are left and the other 5 from bought, so bought goes from
		// 20 to 15.
		assertPoints(0, 15);
		question.findViewById(R.id.hint_button_1).performClick();
		// Tapping a hint already used on this question is free.
		assertPoints(0, 15);

		question = openQuestion(1, 0);
		// A used hint stays free after the question is reopened; hint 3 then costs 10 from bought,
		// which goes from 15 to 5.
		question.findViewById(R.id.hint_button_2).performClick();
		assertEquals("Stars Dharmendra and Amitabh Bachchan", latestDialogText());
		assertPoints(0, 15);
		question.findViewById(R.id.hint_button_3).performClick();
		assertPoints(0, 5);
		assertEquals(3, count("select hints_consumed from user_game where question_id = 1"));
	}

	@Test
	public void hintIsPaidFromEarnedAndBoughtTogetherWhenNeitherAloneSuffices() {
		setPoints(5, 5, 5, 5);
		openQuestion(1, 0).findViewById(R.id.hint_button_1).performClick();
		// 5 earned and 5 bought together pay the 10, and the hint still opens.
		assertPoints(0, 0);
		assertEquals("Released in 1975", latestDialogText());
	}

	@Test
	public void usedHintOfOneQuestionIsNotFreeOnTheNext() {
		setPoints(20, 20, 0, 0);
		PlayGameActivity question = openQuestion(1, 0);
		question.findViewById(R.id.hint_button_1).performClick();
		answer(question, "Sholay");
		ShadowDialog.getLatestDialog().findViewById(R.id.next_question).performClick();

		question.findViewById(R.id.hint_button_1).performClick();
		// 20 minus 10 for the hint plus 5 for the answer leaves 15; the hint on the next question
		// costs 10 again, leaving 5.
		assertPoints(5, 0);
		assertEquals(0, count("select is_used_hint_one from user_game where question_id = 3"));
	}

	@Test
	public void resolveCostsFiftyRevealsTheTitleAndCountsTheAnswer() {
		setPoints(30, 30, 40, 40);
		PlayGameActivity question = openQuestion(1, 2);

		question.findViewById(R.id.Resolve).performClick();

		// Resolve costs 50, taken as all 30 earned plus 20 of the 40 bought; the resolved answer
		// adds no earned points.
		assertPoints(0, 20);
		assertEquals("Lagaan", text(question, R.id.answer_text));
		assertEquals(1, count("select is_answered from user_game where question_id = 3"));
		// The resolved question counts as answered for its level.
		assertEquals(1, RequestDatabase.getAnsweredQuestions(app, 1, 1));
	}

	@Test
	public void tooFewPointsOfferThePurchaseWhichPaysTwoHundredOnlyWhenPaid() {
		PlayGameActivity question = openQuestion(1, 0);

		question.findViewById(R.id.hint_button_1).performClick();
		tapDialogButton(AlertDialog.BUTTON_POSITIVE);
		// Without a paid purchase, accepting the offer stores nothing.
		assertEquals(0, count("select count(*) from points_counter"));

		IabHelper.setPaysForTests(true);
		question.findViewById(R.id.Resolve).performClick();
		tapDialogButton(AlertDialog.BUTTON_POSITIVE);
		// The paid purchase adds 200 to both the bought available and the bought total, and the
		// Resolve that offered it is not charged.
		assertPoints(0, 200);
		assertEquals(200, points().points_purchased_total);
		assertEquals("Points bought= 200", text(question, R.id.pur_chase_points));
	}

	@Test
	public void reachingEachTicketTierShowsItsTicketOnce() {
		setPoints(295, 0, 0, 0);
		// 295 plus 5 for the answer reaches 300, the bronze tier.
		answer(openQuestion(1, 0), "Sholay");

		assertEquals(app.getString(R.string.bronze_ticket), latestDialogText());
		assertTrue(UserPreference.isShownBronze());
		assertEquals(1, points().own_ticket);

		// The owned ticket shows on the next question, and a second answer does not show the
		// bronze dialog again.
		PlayGameActivity next = openQuestion(1, 1);
		assertEquals(View.VISIBLE, next.findViewById(R.id.ticket_image).getVisibility());
		answer(next, "Deewaar");
		assertNotEquals(app.getString(R.string.bronze_ticket), latestDialogText());

		// The earned total is set just below each higher tier, so one answer crosses it: 800 gives
		// silver and 1500 gives gold.
		setPoints(795, 0, 0, 0);
		answer(openQuestion(1, 2), "Lagaan");
		assertEquals(app.getString(R.string.silver_ticket), latestDialogText());
		assertTrue(UserPreference.isShownSilver());
		setPoints(1495, 0, 0, 0);
		answer(openQuestion(1, 3), "Dil Chahta Hai");
		assertEquals(app.getString(R.string.gold_ticket), latestDialogText());
		assertEquals(3, points().own_ticket);
	}

	@Test
	@Config(qualifiers = "xlarge")
	public void onLargeScreensTheKeyboardTypesIntoTheAnswerField() {
		PlayGameActivity question = openQuestion(1, 0);
		EditText field = (EditText) question.findViewById(R.id.answer_text);
		KeyboardView keyboard = (KeyboardView) question.findViewById(R.id.keyboardview);
		field.requestFocus();
		assertEquals(View.VISIBLE, keyboard.getVisibility());
		assertFalse(field.getShowSoftInputOnFocus());

		// The key listener is taken from the keyboard view, so the test can send key codes without
		// touching keys.
		OnKeyboardActionListener keys = ReflectionHelpers.callInstanceMethod(keyboard, "getOnKeyboardActionListener");
		// Types SHOLAYX. Delete then drops X, AllLeft and Right put the cursor after S, and a
		// space gives S HOLAY. AllRight and Left put the cursor before Y, and Delete removes A,
		// leaving S HOLY.
		for (char letter : "SHOLAYX".toCharArray()) {
			keys.onKey(letter, null);
		}
		keys.onKey(CustomKeyboard.CodeDelete, null);
		keys.onKey(CustomKeyboard.CodeAllLeft, null);
		keys.onKey(CustomKeyboard.CodeRight, null);
		keys.onKey(' ', null);
		keys.onKey(CustomKeyboard.CodeAllRight, null);
		keys.onKey(CustomKeyboard.CodeLeft, null);
		keys.onKey(CustomKeyboard.CodeDelete, null);
		assertEquals("S HOLY", field.getText().toString());

		// Moving focus to the submit button hides the keyboard.
		question.findViewById(R.id.submit_answer).requestFocus();
		assertEquals(View.GONE, keyboard.getVisibility());
	}

	@Test
	public void onNormalScreensTheKeyboardStaysHidden() {
		PlayGameActivity question = openQuestion(1, 0);
		question.findViewById(R.id.answer_text).requestFocus();
		// Without the xlarge qualifier, the keyboard view stays hidden even with the answer field
		// focused.
		assertEquals(View.GONE, question.findViewById(R.id.keyboardview).getVisibility());
	}

	/**
	 * Checks only the two available balances; tests assert the totals where they need them.
	 */
	private void assertPoints(int earned, int bought) {
		PointCounter points = points();
		assertEquals(earned, points.earned_available);
		assertEquals(bought, points.purchased_available);
	}
}
