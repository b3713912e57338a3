/*
 * Shows the player's progress from the local database and lets them share their ticket on
 * Facebook. onCreate looks up the views, hides the ticket and share controls, then reads the
 * unlocked level count and the first points row through RequestDatabase and fills the counters.
 * Tapping the share image either asks whether to drop an existing Facebook session or starts a
 * login, and both successful paths open FacebookPost with a message and the ticket value. Profile
 * lookup and logout run on worker threads and report back through two Handlers, which show toasts.
 */
package com.jaldelio.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.Facebook.DialogListener;
import com.facebook.android.FacebookError;
import com.facebook.android.SessionStore;
import com.jaldelio.bmquiz.R;
import com.jaldelio.calculate.RequestDatabase;
import com.jaldelio.database.classes.PointCounter;
import com.jaldelio.utils.ConfigClass;
import com.jaldelio.utils.Utils;

import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

public class TriviaStatistics extends Activity {
	Context context;
	Facebook facebook;
	TextView total_earned, total_purchased,total_consumed,total_available,shareText;
	ImageView bronze, silver, gold,shareonFb;
	private static final String FB_APP_ID = "YOUR_FACEBOOK_APP_ID";
	private static final String[] PERMISSIONS = { "publish_stream" };
	String TAG="SHARE_ON_FB_TEST";
	/**
	 * Filled by getLevelCount and getPointsCounterData during onCreate and keep their default 0
	 * when no points row exists; own_ticket is later handed to the sharing screen.
	 */
	int levelsUnlocked,total_pointsEarned,earnedAvailable,total_Pointspurchased,purchasedAvailable,own_ticket;
	
	/**
	 * Handles the result of fetching the Facebook user name
	 */
	private Handler fbHandler = new Handler() {
			@Override
		public void handleMessage(Message msg) {
			// what is 0 only when getFbName fetched and parsed the profile, and obj then holds the
			// name; an empty name is saved as "No Name". The Handler is created while the activity
			// is constructed, so it runs on that thread's looper, and the toast is shown there
			// rather than on the worker.
			if (msg.what == 0) {
				String username = (String) msg.obj;
				if (username.equals(""))
					username = "No Name";
				SessionStore.saveName(username, TriviaStatistics.this);
				Toast.makeText(TriviaStatistics.this,
								"Connected to Facebook as " + username,
								Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(TriviaStatistics.this, "Connected to Facebook",
						Toast.LENGTH_SHORT).show();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.statistics);
		
		// Create the Facebook Object using the app id.
		context=this;
		facebook = new Facebook(FB_APP_ID);

		// restore session if one exists
		SessionStore.restore(facebook, this);
		if (facebook.isSessionValid() && SessionStore.getName(this).equals("")) {
			
		}
		Utils.printHashKey(context);
		 ImageView navigateBack = (ImageView) findViewById(R.id.navigate_back);
		 TextView unlocked_level = (TextView) findViewById(R.id.unlocked_levels_count);
		 this.total_earned = (TextView) findViewById(R.id.earned_available_count);
		 this.total_purchased = (TextView) findViewById(R.id.earned_consumed_count);
		 this.total_consumed = (TextView) findViewById(R.id.purchased_available_count);
		 this.total_available = (TextView) findViewById(R.id.purchased_consumed_count);

		 shareonFb=(ImageView) findViewById(R.id.share_on_fb);
		 shareText=(TextView) findViewById(R.id.share_text);
		 
		 bronze = (ImageView) findViewById(R.id.ticket_bronze);
		 silver = (ImageView) findViewById(R.id.ticket_silver);
		 gold = (ImageView) findViewById(R.id.ticket_gold);
		 
		 // Everything ticket-related starts hidden, and getPointsCounterData reveals it only for a
		 // recognized ticket value, so any other value leaves sharing unreachable.
		 bronze.setVisibility(View.GONE);
		 silver.setVisibility(View.GONE);
		 gold.setVisibility(View.GONE);
		 shareonFb.setVisibility(View.GONE);
		 shareText.setVisibility(View.GONE);
		
		  // Both reads come after the view lookups because getPointsCounterData changes the
		  // visibility of bronze, silver, gold, shareonFb and shareText.
		  getLevelCount();
		
		  
		  unlocked_level.setText(levelsUnlocked+"");
		  getPointsCounterData();
		  
		  total_earned.setText(total_pointsEarned+"");
		  total_purchased.setText(total_Pointspurchased+"");
		  // Example: earned 50, purchased 20, earnedAvailable 30, purchasedAvailable 5 gives
		  // available 35, total 70 and consumed 70 - 35 = 35.
		  int totalAvailable=earnedAvailable+purchasedAvailable;
		  total_available.setText(totalAvailable+"");
		  int totalPoints=total_pointsEarned+total_Pointspurchased;
		  int totalConsumed=totalPoints-totalAvailable;
		  total_consumed.setText(totalConsumed+"");
		  
		 navigateBack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		 
		 shareonFb.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Passes own_ticket as it was read in onCreate.
				shareOnFacebook(own_ticket);
				
			}
		});
		 
	}
	
	   private void getPointsCounterData()
	    {      
			// Only the first row is used, and the database is closed right after each read.
			List<PointCounter> points=RequestDatabase.getHintInfo(getApplicationContext());
			RequestDatabase.closeDatabase(getApplicationContext());
			
			// With no rows the fields stay 0, so the texts written in onCreate afterwards are
			// zeros as well.
			if(points.size()==0){
				total_earned.setText("0");
				total_purchased.setText("0");
				total_earned.setText("0");
				total_consumed.setText("0");
				
			}else{
				total_pointsEarned=points.get(0).points_earned_total;
				earnedAvailable=points.get(0).earned_available;
				total_Pointspurchased=points.get(0).points_purchased_total;
				purchasedAvailable=points.get(0).purchased_available;
				own_ticket=points.get(0).own_ticket;
				
				// Tiers add up: bronze shows one ticket, silver shows bronze and silver, gold
				// shows all three; each shows the share image and text.
				if (own_ticket == ConfigClass.BRONZE_TICKET) {
					bronze.setVisibility(View.VISIBLE);
					shareonFb.setVisibility(View.VISIBLE);
					shareText.setVisibility(View.VISIBLE);
				} else if (own_ticket == ConfigClass.SILVER_TICKET) {
					bronze.setVisibility(View.VISIBLE);
					shareonFb.setVisibility(View.VISIBLE);
					silver.setVisibility(View.VISIBLE);
					shareText.setVisibility(View.VISIBLE);
				} else if (own_ticket == ConfigClass.GOLD_TICKET) {
					bronze.setVisibility(View.VISIBLE);
					silver.setVisibility(View.VISIBLE);
					shareonFb.setVisibility(View.VISIBLE);
					gold.setVisibility(View.VISIBLE);
					shareText.setVisibility(View.VISIBLE);
				}
			}
	    }
	   
	   private void getLevelCount()
	    {      
			this.levelsUnlocked=RequestDatabase.getUnlockedLevelCount(getApplicationContext());
			RequestDatabase.closeDatabase(getApplicationContext());
			
	    }
	   private void shareOnFacebook(final int which_ticket){
			
			// A live session leads to a dialog, where Yes logs out without sharing and No keeps
			// the session and opens FacebookPost; no session leads to a login, and FacebookPost
			// opens from FbLoginDialogListener.onComplete.
			if (facebook.isSessionValid()) {
				
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
		        builder.setMessage("Delete current Facebook connection?")
		        .setCancelable(false)
		        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		                   public void onClick(DialogInterface dialog, int id) {
		                	   fbLogout();
		                   }
		               })
		        .setNegativeButton("No", new DialogInterface.OnClickListener() {
		                   public void onClick(DialogInterface dialog, int id) {
		                        dialog.cancel();
		                        Intent fbShareIntent = new Intent(TriviaStatistics.this,FacebookPost.class);
		            			fbShareIntent.putExtra("message",
		    							"My achievments in BollyWoodGrid");
		            			fbShareIntent.putExtra("which_ticket",which_ticket
		    							);
		    					startActivity(fbShareIntent);
		                   }
		               });
		        AlertDialog alert = builder.create();
		        alert.show();
				
			} else {
				// A negative activity code makes the SDK skip single sign-on and use its own login
				// dialog.
				facebook.authorize(this, PERMISSIONS, -1 , new FbLoginDialogListener());
			}
		
	}

	private final class FbLoginDialogListener implements DialogListener {
		@Override
		public void onComplete(Bundle values) {
			// The session is stored first so SessionStore.restore in a later onCreate finds it;
			// the name fetch then runs in the background while FacebookPost starts at once.
			SessionStore.save(facebook, TriviaStatistics.this);
			getFbName();
			Intent fbShareIntent = new Intent(TriviaStatistics.this,FacebookPost.class);
			fbShareIntent.putExtra("message",
							"My achievments");
			fbShareIntent.putExtra("which_ticket",own_ticket
					);
			startActivity(fbShareIntent);
		}

		/**
		 * Both failure callbacks only show a toast, so no sharing screen opens.
		 */
		public void onFacebookError(FacebookError error) {
			Toast.makeText(TriviaStatistics.this,
					"Facebook connection failed", Toast.LENGTH_SHORT)
					.show();
		}

		public void onError(DialogError error) {
			Toast.makeText(TriviaStatistics.this,
					"Facebook connection failed", Toast.LENGTH_SHORT)
					.show();
		}

		public void onCancel() {
			// nothing to do
		}

	}

	private void getFbName() {
		// facebook.request is a network call, so it runs on a worker thread and hands its result
		// to fbHandler.
		new Thread() {
					@Override
			public void run() {
				String name = "";
				// what stays 1 with an empty name if the request or JSON parsing throws; it
				// becomes 0 only after the "name" field is read.
				int what = 1;
				try {
					String me = facebook.request("me");
					JSONObject jsonObj = (JSONObject) new JSONTokener(me)
							.nextValue();
					name = jsonObj.getString("name");
					what = 0;
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				fbHandler.sendMessage(fbHandler.obtainMessage(what, name));
			}
		}.start();
	}
	
	/**
	 * Terminate facebook session
	 */
	private void fbLogout() {
		new Thread() {
					@Override
			public void run() {
				// The stored session is cleared before the logout call, so it is gone even when
				// logout throws.
				SessionStore.clear(TriviaStatistics.this);
				int what = 1;
				try {
					facebook.logout(TriviaStatistics.this);
					what = 0;
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				mHandler.sendMessage(mHandler.obtainMessage(what));
			}
		}.start();
	}
	
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// what 1 means facebook.logout threw in fbLogout, and 0 means it returned normally.
			if (msg.what == 1) {
				Toast.makeText(TriviaStatistics.this, "Facebook logout failed",
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(TriviaStatistics.this, "Disconnected from Facebook",
						Toast.LENGTH_SHORT).show();
			}
		}
	};


	
	}
