/*
 * Checks TriviaStatistics. Its five figures and its bronze, silver and gold tickets follow the
 * points counter. Its share button runs the Facebook stubs: the first click opens FacebookPost at
 * once, and once a session is held a later click first asks whether to log out.
 */
package com.jaldelio.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;

import com.facebook.android.Facebook;
import com.facebook.android.SessionStore;
import com.jaldelio.bmquiz.R;
import com.jaldelio.calculate.RequestDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class StatisticsTest extends GameTestSupport {

	/**
	 * Figure views, in the same order as the expected strings in the second test.
	 */
	static final int[] FIGURES = { R.id.unlocked_levels_count, R.id.earned_available_count, R.id.earned_consumed_count,
			R.id.purchased_available_count, R.id.purchased_consumed_count };
	static final int[] SHARE = { R.id.share_on_fb, R.id.share_text };

	@Test
	public void statisticsOpenFromTheMainScreenWithZerosAndNoShare() {
		BollywoodTrivia main = Robolectric.setupActivity(BollywoodTrivia.class);
		main.findViewById(R.id.statistics).performClick();
		TriviaStatistics statistics = Robolectric.buildActivity(TriviaStatistics.class, shadowOf(main).getNextStartedActivity()).setup().get();

		// With no points stored, every figure reads 0.
		for (int id : FIGURES) {
			assertEquals("0", text(statistics, id));
		}
		// the key hash of the signing certificate: Base64 of a 20-byte SHA digest
		assertEquals(28, ShadowLog.getLogsForTag("KeyHash").get(0).msg.length());
		// With no points, no ticket and no share control is shown.
		assertVisible(statistics, View.GONE, R.id.ticket_bronze, R.id.ticket_silver, R.id.ticket_gold, R.id.share_on_fb, R.id.share_text);
	}

	@Test
	public void figuresAndOwnedTicketsFollowThePointsCounter() {
		installGame();
		// Six question records and one level record make the first figure show 2 unlocked levels.
		for (int question = 1; question <= 6; question++) {
			RequestDatabase.posthintData(app, question, 1, 1, 0, 0, 0, 1, 0);
		}
		RequestDatabase.postLevelData(app, 1, 1, 0, 0);
		setPoints(850, 300, 200, 100);
		TriviaStatistics statistics = Robolectric.setupActivity(TriviaStatistics.class);

		// unlocked levels, earned total, bought total, consumed, available
		String[] shown = { "2", "850", "200", "650", "400" };
		// 850 and 200 are the first and third setPoints values; 650 equals (850 - 300) + (200 -
		// 100), the used part of both kinds, and 400 equals 300 + 100.
		for (int i = 0; i < FIGURES.length; i++) {
			assertEquals(shown[i], text(statistics, FIGURES[i]));
		}
		assertVisible(statistics, View.VISIBLE, R.id.ticket_bronze, R.id.ticket_silver, R.id.share_on_fb, R.id.share_text);
		assertVisible(statistics, View.GONE, R.id.ticket_gold);

		// With the other values at zero, 300 shows only bronze and 1500 shows all three tickets;
		// 850 above showed bronze and silver.
		setPoints(300, 0, 0, 0);
		statistics = Robolectric.setupActivity(TriviaStatistics.class);
		assertVisible(statistics, View.VISIBLE, R.id.ticket_bronze, R.id.share_on_fb);
		assertVisible(statistics, View.GONE, R.id.ticket_silver, R.id.ticket_gold);

		setPoints(1500, 0, 0, 0);
		statistics = Robolectric.setupActivity(TriviaStatistics.class);
		assertVisible(statistics, View.VISIBLE, R.id.ticket_bronze, R.id.ticket_silver, R.id.ticket_gold, R.id.share_on_fb);
	}

	@Test
	public void shareLogsInAndPostingAReviewAddsThirtyBoughtPoints() throws Exception {
		RequestDatabase.createDatabase(app);
		setPoints(300, 10, 0, 0);
		TriviaStatistics statistics = Robolectric.setupActivity(TriviaStatistics.class);

		// The Facebook stub grants a session at once, so the first click goes straight to
		// FacebookPost.
		statistics.findViewById(R.id.share_on_fb).performClick();
		Intent post = shadowOf(statistics).getNextStartedActivity();
		assertEquals(FacebookPost.class.getName(), post.getComponent().getClassName());
		final FacebookPost facebookPost = Robolectric.buildActivity(FacebookPost.class, post).setup().get();

		// With the review field empty, posting neither finishes the screen nor adds points.
		facebookPost.findViewById(R.id.button1).performClick();
		assertFalse(facebookPost.isFinishing());
		assertEquals(0, points().purchased_available);

		((EditText) facebookPost.findViewById(R.id.revieew)).setText("Great fun");
		facebookPost.findViewById(R.id.button1).performClick();
		// The stub runner answers on a background thread, so the test waits for the screen to
		// finish.
		waitFor(() -> facebookPost.isFinishing());
		assertEquals("Posted to Facebook", ShadowToast.getTextOfLatestToast());
		// 300 earned points give the Bronze ticket, and the posted bytes decode to the bronze
		// image.
		assertEquals("Bronze", facebookPost.whichTicket);
		assertTrue(BitmapFactory.decodeByteArray(facebookPost.byteArray, 0, facebookPost.byteArray.length)
				.sameAs(BitmapFactory.decodeResource(app.getResources(), R.drawable.stub_bronze)));
		// The post adds 30 to both bought available and bought total, while earned available stays
		// 10.
		assertEquals(30, points().purchased_available);
		assertEquals(30, points().points_purchased_total);
		assertEquals(10, points().earned_available);
	}

	@Test
	public void withASessionNoPostsTheTicketAndYesLogsOut() throws Exception {
		RequestDatabase.createDatabase(app);
		setPoints(1500, 0, 0, 0);
		TriviaStatistics statistics = Robolectric.setupActivity(TriviaStatistics.class);
		statistics.findViewById(R.id.share_on_fb).performClick();
		// Drops the FacebookPost intent from the login click, so the checks below see only later
		// starts.
		shadowOf(statistics).getNextStartedActivity();

		statistics.findViewById(R.id.share_on_fb).performClick();
		// With a session already held, the click asks first; the negative answer posts the ticket,
		// which is number 3 for 1500 points.
		tapDialogButton(AlertDialog.BUTTON_NEGATIVE);
		Intent post = shadowOf(statistics).getNextStartedActivity();
		assertEquals(3, post.getIntExtra("which_ticket", 0));

		statistics.findViewById(R.id.share_on_fb).performClick();
		// The positive answer logs out: no screen starts, and restore finds no stored token, since
		// the stub counts a session valid only for a non-null token.
		tapDialogButton(AlertDialog.BUTTON_POSITIVE);
		waitFor(() -> "Disconnected from Facebook".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(statistics).getNextStartedActivity());
		assertFalse(SessionStore.restore(new Facebook("app"), app));
	}

	/**
	 * Fails on the first id whose visibility differs from the expected one.
	 */
	private static void assertVisible(TriviaStatistics statistics, int visibility, int... ids) {
		for (int id : ids) {
			assertEquals(visibility, statistics.findViewById(id).getVisibility());
		}
	}
}
