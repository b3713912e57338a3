/*
 * Runs the quiz's main menu: it creates the database on start and wires four buttons. The start
 * button opens LevelActivity for game 1, first building that game's data in a background task if
 * it is not built yet. The reset button reloads the point counters and then asks for confirmation.
 * On confirmation it wipes preferences, the user's game and level data, and it zeroes the earned
 * points while keeping the purchased ones. The shop and statistics buttons open their own screens,
 * and the back key asks before quitting. The database is closed after each query and again in
 * onStop and onDestroy.
 */
package com.jaldelio.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.jaldelio.bmquiz.R;
import com.jaldelio.calculate.RequestDatabase;
import com.jaldelio.database.classes.PointCounter;
import com.jaldelio.utils.UserPreference;

import java.util.List;

@SuppressLint("NewApi")
public class BollywoodTrivia extends Activity {
	
	/**
	 * Set by the start button before BuildUserGame runs; the task reads it in both doInBackground
	 * and onPostExecute, so it must be set before execute is called.
	 */
	int game_id;
	Context context;
	
	ProgressDialog progress;
	/**
	 * Copy of the first PointCounter row, filled by getHintCounterData; the reset keeps only the
	 * purchased pair from it.
	 */
	int points_earned_total, earned_available, points_purchased_total, purchased_available;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splash);
		
		context = this;
		
		UserPreference pref = new UserPreference(context);
		
		final Button oldtonew=(Button)findViewById(R.id.old_to_new);
		final Button resetGame=(Button)findViewById(R.id.reset);
		Button shop_hints=(Button)findViewById(R.id.shop_hints); 
		Button statistics=(Button)findViewById(R.id.statistics);
		
		// Runs before any button can be pressed, so every later query finds the database already
		// created.
		RequestDatabase.createDatabase(context);
		
		// Every RequestDatabase call in this class is followed by closeDatabase, so no call leaves
		// the database open.
		closeDatabase();
		
		oldtonew.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {				
				
				game_id = 1;
				
				
				// Decides between building the game first or going straight to the level list.
				boolean isGameBuilt=RequestDatabase.isGameBuilt(getApplicationContext(), game_id);
				
				if (isGameBuilt==false) {
					
					//We need to check whether the game already built, if it does then no need to build again.
					BuildUserGame task = new BuildUserGame();
					// The build runs off the main thread; LevelActivity is only opened from
					// onPostExecute, after the build has returned.
					task.execute();

				} else {
					Intent intent = new Intent(BollywoodTrivia.this, LevelActivity.class);
					intent.putExtra("game_id", game_id);
					startActivity(intent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				}				
			}
		});
		
		resetGame.setOnClickListener(new View.OnClickListener() {
			
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View arg0)  {
				
				try {
					// Refreshes the point fields before the dialog so the reset keeps the current
					// purchased values; if this throws, the fields keep whatever they held before,
					// 0 on first use.
					getHintCounterData();
				} catch (Exception e) {
					e.printStackTrace();
				}
				LayoutInflater factory = LayoutInflater.from(context);
				final View confirmDeletion = factory.inflate(R.layout.delete_data, null);
				TextView text=(TextView)confirmDeletion.findViewById(R.id.dialog_text);
				text.setText("You are about to reset the game. You wil loose all earned points & tickets");
				
				AlertDialog.Builder dialog=new AlertDialog.Builder(context);
				dialog.setView(confirmDeletion).setPositiveButton("Reset", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int whichButton) {

						oldtonew.setClickable(false);
						UserPreference.clearPreferences();
						
						RequestDatabase.resetUserGame(getApplicationContext());
						closeDatabase();
						
						RequestDatabase.deleteLevelData(getApplicationContext());
						closeDatabase();
						// Earned total and available become 0 while the purchased pair carries
						// over, e.g. purchased 50 total with 20 available gives the row 0, 0, 50,
						// 20.
						RequestDatabase.resetPointsCounter(getApplicationContext(), 0, 0, points_purchased_total, purchased_available);
						closeDatabase();
						
						oldtonew.setClickable(true);
					}

				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

					}
				});
				dialog.show();
			}
		});
		
		shop_hints.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent=new Intent(BollywoodTrivia.this,ShopHints.class);
				startActivity(intent);
				
			}
		});
		statistics.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent=new Intent(BollywoodTrivia.this,TriviaStatistics.class);
				startActivity(intent);
				
			}
		});
	}	
	/**
	 * Reads the point counters into the fields from the first row only, or sets all four to 0 when
	 * the list is empty; any exception here is caught by the caller.
	 */
	private void getHintCounterData()
    {
    	List <PointCounter> hint_info=RequestDatabase.getHintInfo(getApplicationContext());
		closeDatabase();
		if(hint_info.size()!=0)
		{
			points_earned_total=hint_info.get(0).points_earned_total;
			earned_available=hint_info.get(0).earned_available;
			points_purchased_total=hint_info.get(0).points_purchased_total;
			purchased_available=hint_info.get(0).purchased_available;
			
		}
		else
		{
			points_earned_total=0;
			earned_available=0;
			points_purchased_total=0;
			purchased_available=0;
		}
    }

	@Override
	public void onBackPressed() {

		// confirm / cancel dialog box-
		LayoutInflater factory = LayoutInflater.from(context);
		final View dialogView = factory.inflate(R.layout.delete_data, null);
		TextView text=(TextView)dialogView.findViewById(R.id.dialog_text);
		text.setText("You are about to quit the game");
		
		AlertDialog.Builder dialog=new AlertDialog.Builder(context);
		dialog.setView(dialogView).setPositiveButton("Quit", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {				
				// Calls the default back handling directly, which finishes the activity; calling
				// the overridden method would show this dialog again.
				BollywoodTrivia.super.onBackPressed();
			}

		}).setNegativeButton("Continue", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int whichButton) {

			}
		});
		dialog.show();		
	}
	
	/**
	 * Shows a spinner, builds the user's game rows for game_id in the background, then dismisses
	 * the spinner and opens LevelActivity.
	 */
	public class BuildUserGame extends AsyncTask<Integer, String, String> {
		
		@Override
		protected void onPreExecute() {

			super.onPreExecute();
			// Kept in a field because onPostExecute must dismiss the same dialog.
			progress = new ProgressDialog(context);
			progress.setMessage("Building the game...");
			progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progress.show();
		}
		@Override
		protected String doInBackground(Integer... arg0) {

			try {
				// A failure is printed and swallowed, so onPostExecute still runs and
				// LevelActivity still opens.
				RequestDatabase.buildUserGame(getApplicationContext(), game_id);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}
		@Override
		protected void onPostExecute(String info) {
			progress.dismiss();

			// Closes on the main thread the connection the background build used, before the level
			// screen queries again.
			closeDatabase();
			Intent intent = new Intent(BollywoodTrivia.this, LevelActivity.class);
			intent.putExtra("game_id", game_id);
			startActivity(intent);
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		}
	}
	
	@Override
	protected void onDestroy() {		
		closeDatabase();
		super.onDestroy();
	}
	  @Override
		protected void onStop() {
			closeDatabase();
			super.onStop();
		}

	/**
	 * Shared close step called after each query and from onStop and onDestroy.
	 */
	private void closeDatabase() {		
		RequestDatabase.closeDatabase(getApplicationContext());
	}
}
