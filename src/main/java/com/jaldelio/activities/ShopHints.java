/*
 * Sells point packs through the in-app billing helper and credits their points only once a
 * purchase is consumed. onCreate fills the three pack buttons and starts the helper; when setup
 * succeeds the inventory is queried, and any pack still owned is consumed. A finished purchase is
 * consumed too, and only the consume callback writes points, adding the pack's size to the bought
 * total and the bought available in the points row. Each listener returns at once when mHelper is
 * null.
 */
package com.jaldelio.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billing.util.IabHelper;
import com.android.billing.util.IabResult;
import com.android.billing.util.Inventory;
import com.android.billing.util.Purchase;
import com.jaldelio.bmquiz.R;
import com.jaldelio.calculate.RequestDatabase;
import com.jaldelio.database.classes.PointCounter;
import com.jaldelio.utils.ConfigClass;

import java.util.List;

/**
 * Sells the three point packs through the billing flow. A consumed purchase adds its pack's points to
 * the bought points.
 */
public class ShopHints extends Activity {

	/**
	 * Request code given to launchPurchaseFlow; the helper matches it when the result comes back
	 * through onActivityResult.
	 */
	static final int RC_REQUEST = 10001236;
	static final String TAG = "Trivia";
	static final String SKU_SOME_MORE_POINTS = "some_more_points_for_hints";
	static final String SKU_MAXIMUM_POINTS = "maximum_points_for_hints";
	/**
	 * Created in setIABHelper and shared by the buy buttons and all listeners; a button tapped
	 * before it exists throws inside the try and shows the error toast.
	 */
	IabHelper mHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.shop_hints);

		setPack(R.id.buy_hints_1, R.id.hint_1_cost, PlayGameActivity.SKU_POINTS);
		setPack(R.id.buy_hints_2, R.id.hint_2_cost, SKU_SOME_MORE_POINTS);
		setPack(R.id.buy_hints_3, R.id.hint_3_cost, SKU_MAXIMUM_POINTS);
		// A failure while creating or starting the helper is only printed, so the screen still
		// opens with its pack labels.
		try {
			setIABHelper();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setPack(int buttonId, int costId, final String sku) {
		TextView cost = (TextView) findViewById(costId);
		// The label shows the points the pack adds, not a price.
		cost.setText(pointsOfPack(sku) + " points");
		Button buy = (Button) findViewById(buttonId);
		buy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					mHelper.launchPurchaseFlow(ShopHints.this, sku, RC_REQUEST, mPurchaseFinishedListener, "");
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(getApplicationContext(), "Sorry there is an error proceding purchase.Please try again", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * Any SKU other than the two named here, including PlayGameActivity.SKU_POINTS, maps to the
	 * single-purchase amount; the same mapping decides what the consume listener credits.
	 */
	static int pointsOfPack(String sku) {
		if (sku.equals(SKU_SOME_MORE_POINTS)) {
			return ConfigClass.POINTS_FOR_SOME_MORE_PURCHASE;
		} else if (sku.equals(SKU_MAXIMUM_POINTS)) {
			return ConfigClass.POINTS_FOR_MAXIMUM_PURCHASE;
		}
		return ConfigClass.POINTS_FOR_SINGLE_PURCHASE;
	}

	void setIABHelper() {
		mHelper = new IabHelper(this, "YOUR_BASE64_ENCODED_PUBLIC_KEY");
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {

			@Override
			public void onIabSetupFinished(IabResult result) {
				if (!result.isSuccess()) {
					complain("Problem setting up in-app billing: " + result);
					return;
				}
				if (mHelper == null) {
					return;
				}
				// Runs only after a successful setup; a failed setup is logged and nothing is
				// queried.
				mHelper.queryInventoryAsync(mGotInventoryListener);
			}
		});
	}

	// owned packs are consumed right away
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {

		@Override
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			if (mHelper == null) {
				return;
			}
			if (result.isFailure()) {
				complain("Failed to query inventory: " + result);
				return;
			}
			// Each of the three SKUs is checked, so a pack bought earlier but not yet consumed is
			// credited now through the consume listener.
			for (String sku : new String[] { PlayGameActivity.SKU_POINTS, SKU_SOME_MORE_POINTS, SKU_MAXIMUM_POINTS }) {
				Purchase owned = inventory.getPurchase(sku);
				if (owned != null) {
					mHelper.consumeAsync(owned, mConsumeFinishedListener);
				}
			}
		}
	};

	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {

		@Override
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);
			if (mHelper == null) {
				return;
			}
			if (result.isFailure()) {
				complain("Error purchasing: " + result);
				return;
			}
			// points are consumed so they can be bought again
			mHelper.consumeAsync(purchase, mConsumeFinishedListener);
		}
	};

	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {

		@Override
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			if (mHelper == null) {
				return;
			}
			if (!result.isSuccess()) {
				complain("Error while consuming: " + result);
				return;
			}
			List<PointCounter> hint_info = RequestDatabase.getHintInfo(getApplicationContext());
			// The database is closed between the read and the write; each RequestDatabase call
			// here is followed by its own close.
			closeDatabase();
			// With no stored row, a new PointCounter serves as the base and the write below stores
			// the row.
			PointCounter points = hint_info.size() != 0 ? hint_info.get(0) : new PointCounter();
			int pack = pointsOfPack(purchase.getSku());
			// Only the bought fields change, and the earned ones are written back as read. For
			// example, 150 bought available plus a pack worth 200 stores 350, and the toast then
			// shows 350, not the pack size.
			int purchased_available = points.purchased_available + pack;
			RequestDatabase.insertHintInfo(getApplicationContext(), 1, points.points_earned_total, points.earned_available,
					points.points_purchased_total + pack, purchased_available);
			closeDatabase();
			Toast.makeText(getApplicationContext(), "Points bought = " + purchased_available, Toast.LENGTH_SHORT).show();
		}
	};

	void complain(String message) {
		Log.e(TAG, "**** Trivia Error: " + message);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (mHelper == null) {
			return;
		}
		// handleActivityResult returns false for results that are not the helper's purchase, and
		// only those reach the default handling.
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onStop() {
		closeDatabase();
		super.onStop();
	}

	private void closeDatabase() {
		RequestDatabase.closeDatabase(getApplicationContext());
	}
}
