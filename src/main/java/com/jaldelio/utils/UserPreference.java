/*
 * Static access to the private "UserGamePref" shared preferences file, holding the saved game id,
 * level id, a first-visit flag and three ticket-shown flags. The constructor fills the static
 * preferences and editor fields, so an instance must be created before any static method runs. All
 * setters then write through that one shared editor and commit right away.
 */
package com.jaldelio.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class UserPreference {

	Context context;
	private static SharedPreferences.Editor editor;
	private static SharedPreferences preferences;

	/**
	 * Each new instance replaces the static fields; the commit right after edit has no changes to
	 * write.
	 */
	public UserPreference(Context context) {
		preferences = context
				.getApplicationContext()
				.getSharedPreferences(
						"UserGamePref", Context.MODE_PRIVATE);
		editor = preferences.edit();
		editor.commit();
	}
	public static void saveUserGamePref(int gameId){
		
		editor.putInt("game_id", gameId);
		editor.commit();
	}
	/**
	 * Returns 0 when no game id has been saved.
	 */
	public static int getSavedUserGamePref(){
		return preferences.getInt("game_id", 0);	
	}

	public static boolean hasVisitedBefore() {
		return preferences.getBoolean(
				"HAS_VISITED_BEFORE", false);
	}
	
	public static int getLevelId() {
		return  preferences.getInt(
				"level_id", 0);
	}
	
	/**
	 * The two values are committed in two separate writes, not together.
	 */
	public static void saveLevel(boolean hasVisited,int levelId){
		editor.putBoolean("HAS_VISITED_BEFORE", hasVisited).commit();
		editor.putInt("level_id",levelId).commit();
	}

	/**
	 * which_ticket is one key shared by all three Own methods, so the last call wins:
	 * OwnBronzeTicket(true,1) then OwnGoldTicket(true,3) leaves which_ticket at 3 and both shown
	 * flags true.
	 */
	public static void OwnBronzeTicket(boolean isShown,int which_ticket) {
		editor.putBoolean("is_shown_bronze", isShown).commit();
		editor.putInt("which_ticket",which_ticket).commit();
	}
	public static void OwnSilverTicket(boolean isShown,int which_ticket) {
		editor.putBoolean("is_shown_silver", isShown).commit();
		editor.putInt("which_ticket",which_ticket).commit();
	}
	public static void OwnGoldTicket(boolean isShown,int which_ticket) {
		editor.putBoolean("is_shown_gold", isShown).commit();
		editor.putInt("which_ticket",which_ticket).commit();
	}
	
	public static boolean isShownBronze(){
		return preferences.getBoolean("is_shown_bronze",false);
	}
	public static boolean isShownSilver(){
		return preferences.getBoolean("is_shown_silver",false);
	}
	public static boolean isShownGold(){
		return preferences.getBoolean("is_shown_gold",false);
	}
	/**
	 * Removes every key in the file, so afterwards the getters return their defaults of 0 and
	 * false.
	 */
	public static  void clearPreferences() {
		editor.clear().commit();
	}

	
}
