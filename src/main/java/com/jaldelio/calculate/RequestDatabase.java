/*
 * Static front end that hands game progress, hint usage, points and level queries to
 * AssetDatabaseHelper. Every method builds a new AssetDatabaseHelper from the given context, makes
 * one call on it and returns that result unchanged, so no helper or state is kept between calls.
 * Callers pick the order; this class adds no checks of its own. Only createDatabase and
 * closeDatabase handle exceptions, and they only print them.
 */
package com.jaldelio.calculate;

import android.content.Context;
import android.database.Cursor;

import com.jaldelio.database.AssetDatabaseHelper;
import com.jaldelio.database.classes.PointCounter;
import com.jaldelio.database.classes.Trivia;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

public class RequestDatabase {

	/**
	 * Records one question's hint flags, resolved state and hint count; the ints are forwarded in
	 * the same order to postHintUsageData.
	 */
	public static void posthintData(Context context, int questionId,
			int gameId, int levelId, int hint_1_used, int hint_2_used,
			int hint_3_used, int isResolved, int hints_used) {
		AssetDatabaseHelper userGame = new AssetDatabaseHelper(context);
		userGame.postHintUsageData(questionId, gameId, levelId, hint_1_used,
				hint_2_used, hint_3_used, isResolved, hints_used);

	}
	
	/**
	 * Stores whether a level is cleared and whether the next one is available, passed through as
	 * ints.
	 */
	public static void postLevelData(Context context,int gameId, int levelId,
			int isClearedLevel, int isAvailableNext){
		AssetDatabaseHelper userGame = new AssetDatabaseHelper(context);
		userGame.postLevelData(gameId, levelId, isClearedLevel, isAvailableNext);
	}
	
	/**
	 * Returns the helper's count for this game and level without change.
	 */
	public static int getAnsweredQuestions(Context context,int gameId, int levelId){
		AssetDatabaseHelper userGame = new AssetDatabaseHelper(context);
		return userGame.getAnsweredQuestions(gameId, levelId);
		
	}
	
	public static int isLevelCleared(Context context,int gameId, int levelId){
		AssetDatabaseHelper userGame = new AssetDatabaseHelper(context);
		return userGame.isLevelCleared(gameId, levelId);
		
	}
	
	/**
	 * Forwards the id and four point totals to insertHintInfo in the order received.
	 */
	public static void insertHintInfo(Context context,int id, int total_points_earned, int earned_consumed,
			int total_points_purchased, int purchased_available){
		AssetDatabaseHelper userGame = new AssetDatabaseHelper(context);
		userGame.insertHintInfo(id, total_points_earned, earned_consumed, total_points_purchased, purchased_available);

	}
	/**
	 * Returns the helper's list of PointCounter rows as is.
	 */
	public static List<PointCounter> getHintInfo(Context context) {
		AssetDatabaseHelper userGame = new AssetDatabaseHelper(context);
		return userGame.getHintInfo();

	}
	
	/**
	 * Returns the Cursor from the helper directly, without reading it here.
	 */
	public static Cursor getGameLevels(Context context,int gameId){
		AssetDatabaseHelper userGame = new AssetDatabaseHelper(context);
		return userGame.getGameLevels(gameId);
	}
	
	public static List<Trivia> getLevelContent(Context context,int levelId, int game_id){
		AssetDatabaseHelper userGame = new AssetDatabaseHelper(context);
		return userGame.levelContent(levelId, game_id);
		
	}

	/**
	 * IOException from createDatabase is caught and printed, so the caller gets no sign that
	 * creation failed.
	 */
	public static void createDatabase(Context context) {
		AssetDatabaseHelper userGame = new AssetDatabaseHelper(context);
		try {
			userGame.createDatabase(context);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	public static int isUnlocked(Context context,int gameId, int levelId){
		AssetDatabaseHelper userGame = new AssetDatabaseHelper(context);
		return userGame.isUnlocked(gameId, levelId);
	}

	/**
	 * The context goes both to the helper's constructor and to resetUserGame.
	 */
	public static void resetUserGame(Context context){
		AssetDatabaseHelper userGame = new AssetDatabaseHelper(context);
		userGame.resetUserGame(context);
	}
	
	public static void deleteLevelData(Context context){
		AssetDatabaseHelper userGame = new AssetDatabaseHelper(context);
		userGame.deleteLevelData(context);
	}

	/**
	 * The four totals are forwarded with the context to resetPointsCounter in the order received.
	 */
	public static void resetPointsCounter(Context context,int earned_total, int earned_available,
			int points_purchased_total, int purchased_available){
		AssetDatabaseHelper userGame = new AssetDatabaseHelper(context);
		userGame.resetPointsCounter(context, earned_total, earned_available, points_purchased_total, purchased_available);
	}
	
	/**
	 * SQLException is caught and printed, so a failed close is not reported to the caller.
	 */
	public static void closeDatabase(Context context){
		AssetDatabaseHelper userGame= new AssetDatabaseHelper(context);
		try {
			userGame.closeDataBase();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses the context as given to build the helper for this game id.
	 */
	public static void buildUserGame(Context applicationContext, int game_id) {
		AssetDatabaseHelper userGame= new AssetDatabaseHelper(applicationContext);
		userGame.buildUserGame(game_id);
		
	}
	public static int getUnlockedLevelCount(Context applicationContext) {
		AssetDatabaseHelper userGame = new AssetDatabaseHelper(applicationContext);
		return userGame.getUnlockedLevelCount();
	}

	public static int getClearedLevelCount(Context applicationContext) {
		AssetDatabaseHelper userGame = new AssetDatabaseHelper(applicationContext);
		return userGame.getClearedLevelCount();
	}
	
	public static int gethintsConsumed(Context applicationContext) {
		AssetDatabaseHelper userGame = new AssetDatabaseHelper(applicationContext);
		return userGame.gethintsConsumed();
	}

	/**
	 * Returns the helper's answer for this game id directly.
	 */
	public static boolean isGameBuilt(Context applicationContext, int gameId) {
		AssetDatabaseHelper userGame = new AssetDatabaseHelper(applicationContext);
		return userGame.isGameBuilt(gameId);
		
	}
	
}
