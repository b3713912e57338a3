/*
 * Shows the levels of one game in a grid and opens a level's question screen when it may be
 * played. onCreate reads the game id from the launching intent, loads one UserGame per level row
 * from RequestDatabase into levelData, and hands that list to a LevelAdapter. A tap looks up the
 * tapped position in the same list and asks the database whether that level is unlocked. The
 * database is closed after each request and again in onStop.
 */
package com.jaldelio.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldelio.adapter.LevelAdapter;
import com.jaldelio.bmquiz.R;
import com.jaldelio.calculate.RequestDatabase;
import com.jaldelio.database.classes.UserGame;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the levels of one game. Level 1 and every unlocked level open their question grid; a locked
 * level only says so.
 */
public class LevelActivity extends Activity {

	Context context;
	GridView levelsGrid;
	/**
	 * Holds the levels in grid order, so the click handler can index it directly with the adapter
	 * position; it is filled once in onCreate.
	 */
	List<UserGame> levelData;
	int game_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_level);

		context=this;

		// -2 is used when the intent carries no game_id, and it is then passed to both queries as
		// is.
		game_id=getIntent().getIntExtra("game_id", -2);
		ImageView navigateBack=(ImageView)findViewById(R.id.navigate_back);
		levelsGrid=(GridView)findViewById(R.id.levels_grid);

		navigateBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		levelData=new ArrayList<UserGame>();
		Cursor cursor=RequestDatabase.getGameLevels(getApplicationContext(), game_id);
		// Only game_id and game_level are copied from each row; the cursor is read to its end and
		// closed before the database is closed.
		while (cursor.moveToNext()) {
			UserGame level=new UserGame();
			level.game_id=cursor.getInt(cursor.getColumnIndex("game_id"));
			level.game_level=cursor.getInt(cursor.getColumnIndex("game_level"));
			levelData.add(level);
		}
		cursor.close();
		closeDatabase();
		levelsGrid.setAdapter(new LevelAdapter(context, levelData));

		levelsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

				int levelId=levelData.get(position).game_level;
				int isUnlocked=RequestDatabase.isUnlocked(getApplicationContext(), game_id, levelId);
				closeDatabase();

				// Level 1 opens even when isUnlocked returns something other than 1, so the first
				// level does not depend on a stored unlock; any other level needs exactly 1.
				if (levelId==1 || isUnlocked==1) {
					Intent intent=new Intent(LevelActivity.this, GameActivity.class);
					intent.putExtra("level_id", levelId);
					intent.putExtra("game_id", game_id);
					startActivity(intent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				} else {
					showLevelDialog(getResources().getString(R.string.complete_level));
				}
			}
		});
	}

	private void showLevelDialog(String message) {
		final Dialog dialog=new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View textEntryView=LayoutInflater.from(context).inflate(R.layout.level_dialog, null);
		dialog.setContentView(textEntryView);
		TextView message_text=(TextView)textEntryView.findViewById(R.id.hint_to_answer);
		message_text.setText(message);
		ImageView closeDialog=(ImageView)textEntryView.findViewById(R.id.close_dialog);
		closeDialog.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	private void closeDatabase() {
		RequestDatabase.closeDatabase(getApplicationContext());
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The fade is applied after the back navigation, so leaving this screen animates the same
		// way as opening a level.
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}

	@Override
	protected void onStop() {
		// Closes the database once more when the screen leaves view, on top of the close after
		// each request.
		closeDatabase();
		super.onStop();
	}
}
