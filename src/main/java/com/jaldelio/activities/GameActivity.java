/*
 * Shows the questions of one level of one game in a grid, chosen by the level_id and game_id
 * extras, with the player's combined points and a banner ad. An empty level gives a dialog telling
 * the player to reset, which then goes back. Tapping a question opens PlayGameActivity with that
 * question's fields, using request code 3. When that screen returns, the points text is set from
 * the returned extras and the grid is reloaded from the database. The ad is paused, resumed and
 * destroyed with the activity.
 */
package com.jaldelio.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.jaldelio.adapter.GameAdapter;
import com.jaldelio.bmquiz.R;
import com.jaldelio.calculate.RequestDatabase;
import com.jaldelio.database.classes.PointCounter;
import com.jaldelio.database.classes.Trivia;

import java.util.List;

public class GameActivity extends Activity {
	
	
	private static final String AD_UNIT_ID="YOUR_AD_UNIT_ID";
	private AdView adView;
	
	
	Context context;
	Trivia m;
	
	String isCleared;
	GridView gameGrid;
	/**
	 * Backs the grid; it is replaced after each result so that click positions index the list the
	 * adapter is showing.
	 */
	List<Trivia> gameContent;
	TextView showHints;
	int pos,percent;
	int levelId,game_id;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_game);
		
		context=this;

		// Missing extras fall back to -1 and -2, and those values go straight into the level
		// query.
		levelId=getIntent().getIntExtra("level_id", -1);
		game_id=getIntent().getIntExtra("game_id", -2);
		ImageView navigateBack=(ImageView)findViewById(R.id.navigate_back);
		TextView levelText=(TextView)findViewById(R.id.level_text);
		 showHints=(TextView)findViewById(R.id.hint_counter);
		levelText.setText("Level "+levelId);			
		gameGrid=(GridView)findViewById(R.id.game_grid);
		
		
			
		
		//admob
		adView=new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		
		LinearLayout layout=(LinearLayout)findViewById(R.id.ad_layout);
		layout.addView(adView);
		AdRequest adRequest =new AdRequest.Builder().build();
		// The ad's lifecycle is forwarded in onResume, onPause and onDestroy below.
		adView.loadAd(adRequest);
		//end admob
				
		navigateBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();				
			}
		});
		try {
			// An exception is printed and gameContent keeps its previous value.
			gameContent=RequestDatabase.getLevelContent(getApplicationContext(), levelId, game_id);
			closeDatabase();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			List<PointCounter> hint_info =RequestDatabase.getHintInfo(getApplicationContext());
			closeDatabase();
			if(hint_info.size()==0)
			{
				showHints.setText("Points = " +0);
			}
			else
			{
				int hint_present=hint_info.get(0).purchased_available;
				int earned_hints=hint_info.get(0).earned_available;
				
				// Shows both kinds of available points as one number, e.g. 15 purchased plus 5
				// earned shows "Points = 20".
				int total_points=hint_present+earned_hints;
				
				showHints.setText("Points = " + total_points);
			}
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		// No rows for this level and game; the player is told to reset, and the button goes back.
		if(gameContent.size()==0)
		{
			LayoutInflater factory = LayoutInflater.from(context);
			final View dialogView = factory.inflate(R.layout.delete_data, null);
			TextView text=(TextView)dialogView.findViewById(R.id.dialog_text);
			text.setText("New levels are added. Reset game to access.");
			
			AlertDialog.Builder dialog=new AlertDialog.Builder(context);
			dialog.setView(dialogView).setPositiveButton("Ok Got it", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    	
                	onBackPressed();
                }

            });
			dialog.show();
		}
		else
		{
		GameAdapter adapter=new GameAdapter(context, gameContent);
		gameGrid.setAdapter(adapter);
		}
		
		gameGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,	int position, long arg3) {
				
				pos=position;			
				// position indexes gameContent, the same list given to the adapter.
				Trivia trivia = gameContent.get(position);
				
				Intent intent=new Intent(GameActivity.this,PlayGameActivity.class);
				
				intent.putExtra("position", position);
				intent.putExtra("question_id", trivia.question_id);
				intent.putExtra("movieName", trivia.answer);
				intent.putExtra("hint1", trivia.hint_one);
				intent.putExtra("hint2", trivia.hint_two);
				intent.putExtra("hint3", trivia.hint_three);
				intent.putExtra("levelId", levelId);
				intent.putExtra("game_id", trivia.game_id);
				intent.putExtra("is_answered", trivia.is_answered);	
				
				// The hint flags are passed so the play screen knows which hints were already used
				// for this question.
				intent.putExtra("is_used_hint_one", trivia.is_used_hint_one);
				intent.putExtra("is_used_hint_two", trivia.is_used_hint_two);
				intent.putExtra("is_used_hint_three", trivia.is_used_hint_three);
				
				// Request code 3 is the one onActivityResult checks.
				startActivityForResult(intent, 3);
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			}
		});
	}
	
	
	private void closeDatabase() {		
		RequestDatabase.closeDatabase(getApplicationContext());
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {

		super.onActivityResult(requestCode, resultCode, intent);
		if (requestCode == 3) {
			// Missing extras give -1 and -2, so the text would show -3.
			int earned_hints =intent.getIntExtra("earned_available", -1);
			int purchased_hints=intent.getIntExtra("purchased_available", -2);
			
			int total_points =earned_hints+purchased_hints;
			
			showHints.setText("Total points= " +total_points);
			// Reloads so that answer and hint changes made on the play screen appear in the grid.
			gameContent=RequestDatabase.getLevelContent(getApplicationContext(), levelId,game_id);
			closeDatabase();
			gameGrid.setAdapter(new GameAdapter(context, gameContent));
		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}
	  @Override
		protected void onStop() {
			// Closes any open connection when the screen leaves view.
			closeDatabase();
			super.onStop();
		}
	@Override
	public void onResume() {
		super.onResume();
		if (adView!=null) {
			adView.resume();
		}
	}
	 @Override
		public void onPause()
		{
			if (adView!=null) {
				adView.pause();
			}
			super.onPause();
		}
	 
	 @Override
		public void onDestroy() {
			if (adView!=null) {
				adView.destroy();
			}
			super.onDestroy();
		}
}
