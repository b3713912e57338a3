/*
 * Checks the game's rules directly against CheckAnswer and RequestDatabase, without opening any
 * screen: how close a typed title must be, which earned totals give each ticket tier, and how many
 * answered questions clear a level and unlock the next.
 */
package com.jaldelio.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jaldelio.calculate.CheckAnswer;
import com.jaldelio.calculate.RequestDatabase;

import org.junit.Test;

public class AnswerRulesTest extends GameTestSupport {

	@Test
	public void compareAnswerNeedsTheWordCountAndAFirstWordWithinAFifthOfItsLength() {
		// Case is ignored. Dropping a word fails, a title one letter short of six letters passes,
		// one three letters short fails, and a much longer word fails.
		assertTrue(CheckAnswer.compareAnswer(app, "Dil Chahta Hai", "dil chahta hai"));
		assertFalse(CheckAnswer.compareAnswer(app, "Dil Chahta Hai", "Dil Chahta"));
		assertTrue(CheckAnswer.compareAnswer(app, "Sholay", "Shola"));
		assertFalse(CheckAnswer.compareAnswer(app, "Sholay", "Sho"));
		assertFalse(CheckAnswer.compareAnswer(app, "Sholay", "sholaysholaysholay"));
	}

	@Test
	public void closeTitlesNeedEveryFirstLetterAndLettersOfTheLongWords() {
		// A changed letter inside a later word passes, while a changed first letter fails.
		assertTrue(CheckAnswer.checkWordsIdentity(app, new String[] { "mother", "india" }, new String[] { "mother", "indie" }));
		assertFalse(CheckAnswer.checkWordsIdentity(app, new String[] { "mother", "india" }, new String[] { "mother", "undia" }));
		assertEquals(100, CheckAnswer.getpercentValue(app, new String[] { "dil", "chahta", "hai" }, 6));
		assertEquals(50, CheckAnswer.getpercentValue(app, new String[] { "devdas" }, 3));
		assertEquals(0, CheckAnswer.getpercentValue(app, new String[] { "don" }, 3));
	}

	@Test
	public void ticketTierFollowsTheEarnedTotal() {
		RequestDatabase.createDatabase(app);
		// Each pair is an earned total and its expected tier, taken at each boundary and one below
		// it: 300, 800 and 1500 start tiers 1, 2 and 3.
		int[][] tiers = { { 299, 0 }, { 300, 1 }, { 799, 1 }, { 800, 2 }, { 1499, 2 }, { 1500, 3 } };
		for (int[] tier : tiers) {
			setPoints(tier[0], 0, 0, 0);
			assertEquals("earned " + tier[0], tier[1], points().own_ticket);
		}
		// The repeated setPoints calls leave a single row, so insertHintInfo replaces the points
		// row rather than adding one.
		assertEquals(1, count("select count(*) from points_counter"));
	}

	@Test
	public void aLevelClearsAtSixOfTwelveAndUnlocksTheNext() {
		installGame();
		for (int question = 1; question <= 5; question++) {
			RequestDatabase.posthintData(app, question, 1, 1, 0, 0, 0, 1, 0);
		}
		// After postLevelData with five answered questions, level 1 is not cleared but reads
		// unlocked, and level 2 stays locked.
		RequestDatabase.postLevelData(app, 1, 1, 0, 0);
		assertEquals(0, RequestDatabase.isLevelCleared(app, 1, 1));
		assertEquals(1, RequestDatabase.isUnlocked(app, 1, 1));
		assertEquals(0, RequestDatabase.isUnlocked(app, 1, 2));

		RequestDatabase.posthintData(app, 6, 1, 1, 0, 0, 0, 1, 0);
		RequestDatabase.postLevelData(app, 1, 1, 0, 0);
		assertEquals(6, RequestDatabase.getAnsweredQuestions(app, 1, 1));
		// The sixth answered question clears level 1 and unlocks level 2, which itself starts
		// uncleared.
		assertEquals(1, RequestDatabase.isLevelCleared(app, 1, 1));
		assertEquals(1, RequestDatabase.isUnlocked(app, 1, 2));
		assertEquals(0, RequestDatabase.isLevelCleared(app, 1, 2));
	}
}
