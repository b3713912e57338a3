/*
 * Feeds a list of Trivia items into a grid, one cell per item, with getItemId returning the
 * position. Each cell shows the item's image scaled to 200 by 200 pixels and a check mark when the
 * item is answered. Cells are recycled through a ViewHolder kept in the view tag.
 */
package com.jaldelio.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jaldelio.bmquiz.R;
import com.jaldelio.database.classes.Trivia;

import java.util.List;

/**
 * Adapter to provide view for the grid.
 * 
 */
public class GameAdapter extends BaseAdapter {
	private Context activityContext;
	private LayoutInflater layoutInflater;
	private List<Trivia> movieList;

	/** Constructor for the class. Takes the list of movies and the activity context */
	public GameAdapter(Context context, List<Trivia> gameContent) {
		movieList = gameContent;
		activityContext = context;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return movieList.size();
	}

	@Override
	public Trivia getItem(int position) {
		return movieList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// A cell is inflated only when no recycled view is passed in, and its holder is stored as
		// the tag so later calls skip findViewById.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.movie_game_in_grid, parent, false);
			holder.thumbnail =  (ImageView) convertView.findViewById(R.id.movie_image_view);
			holder.checkedView = (ImageView) convertView.findViewById(R.id.checked_view);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Bitmap image;
		Trivia t = getItem(position);
		// Only is_answered equal to 1 shows the check mark; the else branch must hide it again
		// because a recycled cell may still show it from an earlier item.
		if (t.is_answered == 1) {		
			holder.checkedView.setVisibility(View.VISIBLE);
			image = t.getImage(activityContext);
			image = Bitmap.createScaledBitmap(image, 200, 200,false);
			holder.thumbnail.setImageBitmap(image);
		} else {
			holder.checkedView.setVisibility(View.GONE);
			image = t.getImage(activityContext);
			Bitmap bitmap = Bitmap.createScaledBitmap(image, 200, 200,false);
			// createScaledBitmap can return the source itself when it already has the target size,
			// so the source is recycled only when a separate copy was made; otherwise the bitmap
			// about to be displayed would be recycled.
			if (image != bitmap) {
				image.recycle();
			}
			holder.thumbnail.setImageBitmap(bitmap);
		}
		return convertView;
	}
	
	private static class ViewHolder {
		protected ImageView thumbnail;
		protected ImageView checkedView;
	}
}
