/*
 * Checks ShopHints through the billing stub. Purchases answer unpaid by default and leave
 * points_counter empty. After IabHelper.setPaysForTests(true), each pack adds its price in points
 * to the bought points.
 */
package com.jaldelio.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.android.billing.util.IabHelper;
import com.jaldelio.bmquiz.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ShopTest extends GameTestSupport {

	@Test
	public void shopOpensWithTheThreePacksAndUnpaidAddsNothing() {
		BollywoodTrivia main = Robolectric.setupActivity(BollywoodTrivia.class);
		main.findViewById(R.id.shop_hints).performClick();
		ShopHints shop = Robolectric.buildActivity(ShopHints.class, shadowOf(main).getNextStartedActivity()).setup().get();

		assertEquals("200 points", text(shop, R.id.hint_1_cost));
		assertEquals("460 points", text(shop, R.id.hint_2_cost));
		assertEquals("760 points", text(shop, R.id.hint_3_cost));
		// The billing stub answers unpaid by default, so no points_counter row is written.
		shop.findViewById(R.id.buy_hints_3).performClick();
		assertEquals(0, count("select count(*) from points_counter"));
	}

	@Test
	public void eachPaidPackAddsItsPointsToTheBoughtOnes() {
		installGame();
		// The assertions below show these four values as earned total 20, earned available 10,
		// bought total 30 and bought available 25.
		setPoints(20, 10, 30, 25);
		IabHelper.setPaysForTests(true);
		ShopHints shop = Robolectric.setupActivity(ShopHints.class);

		shop.findViewById(R.id.buy_hints_1).performClick();
		// Bought available goes 25 + 200 = 225, then + 460 = 685, then + 760 = 1445; the bought
		// total goes from 30 to 1450, and the earned values stay as set.
		assertEquals(225, points().purchased_available);
		shop.findViewById(R.id.buy_hints_2).performClick();
		assertEquals(685, points().purchased_available);
		shop.findViewById(R.id.buy_hints_3).performClick();
		assertEquals(1445, points().purchased_available);
		assertEquals(1450, points().points_purchased_total);
		assertEquals(10, points().earned_available);
		assertEquals(20, points().points_earned_total);
		assertEquals("Points bought = 1445", text(openQuestion(1, 0), R.id.pur_chase_points));
	}
}
