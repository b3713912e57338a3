/*
 * Holds one trivia question's text, answer, three hints, their int usage flags and answered state,
 * and loads its picture from the app's assets.
 */
package com.jaldelio.database.classes;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class Trivia {
	public int question_id;
	public String question;
	public String answer;
	public int game_id;
	public String image_file_path;
	public String hint_one;
	public String hint_two;
	public String hint_three;
	public int is_used_hint_one; 
	public int is_used_hint_two;
	public int is_used_hint_three;
	public int is_answered;


	public void setImage(String fileName){
			this.image_file_path=fileName;
	}
	
	/**
	 * Builds the asset path from image_file_path, e.g. "cat" gives "images/test_images/cat.jpg";
	 * an open failure is printed, decoding still runs, and the stream is closed only if it was
	 * opened.
	 */
	public Bitmap getImage(Context context){
		String fileNameWithPath="images/test_images/"+this.image_file_path+".jpg";
		AssetManager assetManager=context.getAssets();
		InputStream istr = null;
		try {
			istr = assetManager.open(fileNameWithPath);
		} catch (IOException e) {
			e.printStackTrace();
		}
		Bitmap image = BitmapFactory.decodeStream(istr);
		try {
			if (istr != null)
				istr.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return image;
			
	}
}
