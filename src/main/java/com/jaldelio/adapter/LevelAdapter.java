/*
 * Supplies a list of level rows whose text comes from a label array built in the constructor, not
 * from the UserGame objects. Rows alternate between two background drawables by position, and a
 * ViewHolder in the view tag avoids repeated lookups.
 */
package com.jaldelio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaldelio.bmquiz.R;
import com.jaldelio.database.classes.UserGame;

import java.util.List;

public class LevelAdapter extends BaseAdapter {
	String[] level;
	private LayoutInflater inflater;
	private ViewHolder viewHolder;
	int game_level;
	Context activityContext;
	List<UserGame> Leveldata;
	boolean unlockNext;

	public LevelAdapter(Context context, List<UserGame> levelData) {

		Leveldata = levelData;
		
		// Labels are built once from the list size at construction, so position 0 reads "Level 1"
		// and position 4 reads "Level 5".
		level = new String[Leveldata.size()];
		for(int i=0;i<level.length;i++) {
			level[i] =  "Level "+(i+1);
		}
		inflater = LayoutInflater.from(context);
		activityContext = context;
	}

	@Override
	public int getCount() {
		return Leveldata.size();
	}

	@Override
	public UserGame getItem(int position) {
		return Leveldata.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {

		// A view is reused only when it carries a holder tag; new rows are inflated without a
		// parent.
		if (view == null || view.getTag() == null) {
			view = inflater.inflate(R.layout.level, null);
			viewHolder = new ViewHolder();
			viewHolder.levelText = (TextView) view.findViewById(R.id.level_text);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		viewHolder.levelText.setText(level[position]);
		// Even positions (0, 2, 4) get level_background and odd ones get level_background_default,
		// and both branches set a background so recycled rows never keep the old one.
		if (position % 2 == 0) {
			view.setBackgroundResource(R.drawable.level_background);
		}
		else {
			view.setBackgroundResource(R.drawable.level_background_default);
		}
		return view;
	}

	static class ViewHolder {
		public TextView levelText;
	}

}
