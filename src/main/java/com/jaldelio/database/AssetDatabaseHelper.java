/*
 * Keeps a quiz game's SQLite database on the device and reads and writes the player's progress in
 * it. On first run, createDatabase copies the bundled asset file to a fixed path; later runs go
 * through onUpgrade, which can merge question and level rows from a second copy into the live
 * tables. Most public methods work the same way: openDatabase, which reuses a handle that is still
 * open, then a query or an existence check followed by update or insert, then closeDataBase.
 * Question rows, their level mapping, per-question progress, per-level unlock and clear flags and
 * a points row sit in separate tables that the methods join or sum. createDatabase must run before
 * any copy or upgrade, because it sets the context those steps use.
 */
package com.jaldelio.database;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;
import com.jaldelio.bmquiz.R;
import com.jaldelio.database.classes.GameLevel;
import com.jaldelio.database.classes.PointCounter;
import com.jaldelio.database.classes.Trivia;
import com.jaldelio.utils.ConfigClass;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The library superclass gets the name and version, but the data methods below do not use its
 * handles: they work through myDataBase, opened straight from DATABASE_PATH.
 */
public class AssetDatabaseHelper extends SQLiteAssetHelper {

	// The Android's default system path of your application database.
	private static final String DATABASE_PATH = "/data/data/com.jaldelio.bmquiz/";
	/**
	 * Serves as both the asset name and the target file name; copyDataBase reads this asset
	 * whatever path it writes to.
	 */
	private static final String DATABASE_NAME = "BollywoodGrill.db";
	/**
	 * The second file that onUpgrade writes, holding the same asset bytes. Its presence on disk is
	 * what stops the merge from running again.
	 */
	private static final String DATABASE_UPDATE = "BollywoodGrill_update.db";

	// current version of the asset database
	private static final int DATABASE_CURRENT_VERSION = 1;
	// old version to run and copy new table
	private static int DATABASE_PREV_VERSION = 1;
	/**
	 * Null until createDatabase stores it. copyDataBase and the upgrade dialog read it, so both
	 * depend on createDatabase having run first.
	 */
	Context context;
	/**
	 * Handle to the update file. Each merge method opens it, reads every row, and closes it before
	 * writing to the main database.
	 */
	SQLiteDatabase databaseUpdate;
	/**
	 * The handle nearly every method queries. openDatabase reopens it when it is null or closed,
	 * and closeDataBase closes it, so after a close the field still holds a closed object.
	 */
	SQLiteDatabase myDataBase;

	/**
	 * Constructor
	 * 
	 * @param context
	 */
	public AssetDatabaseHelper(Context context) {
		// The context passed here is not kept in the field; only createDatabase sets it.
		super(context, DATABASE_NAME, null, DATABASE_CURRENT_VERSION);
	}

	/**
	 * Copies the asset database to the system path if it is missing. If it
	 * already exists, the upgrade check is run first.
	 * */
	public void createDatabase(Context ctx) throws IOException {
		// Stored first so that onUpgrade's dialog and copyDataBase can reach the assets and
		// inflate views.
		this.context = ctx;
		String destinationPath = DATABASE_PATH + DATABASE_NAME;
		// When the file exists, onUpgrade is called directly with the two version constants. Both
		// are 1, so its newVersion > oldVersion test fails and nothing is merged until the current
		// version is raised. The db argument may still be null here; onUpgrade does not read it.
		boolean dbExist = checkDataBase(destinationPath);
		if (dbExist) {
			// Database exists, update?, clean slate?
			Log.v("DB Exists", "db exists");
			onUpgrade(myDataBase, DATABASE_PREV_VERSION,
					DATABASE_CURRENT_VERSION);

		}
		// copy the asset database if it is not there yet
		boolean dbExist1 = checkDataBase(destinationPath);
		// The check is repeated after the upgrade step, so only a missing file causes a fresh copy
		// from assets.
		if (!dbExist1) {
			try {
				// Closes any database the library helper holds before the file at the target path
				// is written.
				close();
				copyDataBase(destinationPath);
			} catch (IOException e) {
				// The IOException is rethrown as an unchecked Error, so callers see a crash rather
				// than the declared checked exception.
				throw new Error("Error copying database");
			}
		}
	}

	/**
	 * Check if the database already exist to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase(String DB_PATH) {

		// True only when a file exists at the path; the file's contents are not checked to see
		// whether it is a database.
		boolean checkDB = false;

		try {
			File dbfile = new File(DB_PATH);
			checkDB = dbfile.exists();
		} catch (SQLiteException e) {
		}

		return checkDB;
	}

	/**
	 * Copies the database from the local assets-folder to the given path in
	 * the system folder, from where it can be accessed and handled. This is
	 * done by transfering bytestream.
	 * */
	private void copyDataBase(String path) throws IOException {

		// Open your local db as the input stream
		InputStream myInput = context.getAssets().open(DATABASE_NAME);

		// Open the output stream
		OutputStream myOutput = new FileOutputStream(path);

		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		// Copies in chunks of up to 1024 bytes until read returns -1 at end of stream; each write
		// uses the length actually read, so a short final chunk is not padded.
		int length;
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();

	}

	/**
	 * Returns early while the handle is open. Repeated calls inside one operation therefore share
	 * a single handle, and a call after closeDataBase opens a new one.
	 */
	public void openDatabase() throws SQLException {

		// Open the database, unless this helper has it open already
		if (myDataBase != null && myDataBase.isOpen())
			return;
		// Opened read-write directly from the path, outside the library's getWritableDatabase.
		String myPath = DATABASE_PATH + DATABASE_NAME;
		myDataBase = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READWRITE);

	}

	/**
	 * Closes this class's handle and then the library's own handle.
	 */
	public synchronized void closeDataBase() throws SQLException {

		if (myDataBase != null)
			myDataBase.close();

		super.close();

	}

	/**
	 * Ignores its db argument and works on files under DATABASE_PATH. It is reached both from the
	 * library on a version change and from createDatabase.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (newVersion > oldVersion) {
			Log.v("Database Upgrade", "Database version higher than old.");

			// The update file is a one-time marker: the merge runs only when it is absent, and the
			// copy just below creates it, so later upgrades skip the merge.
			String destinationPath = DATABASE_PATH + DATABASE_UPDATE;
			boolean dbExist1 = checkDataBase(destinationPath);
			if (!dbExist1) {
				try {
					copyDataBase(destinationPath);
				} catch (IOException e) {
					throw new Error("Error copying database");
				}

				/**
				 * Notify user and merge the update database into the game
				 * tables.
				 */
				LayoutInflater factory = LayoutInflater.from(context);
				// Inflates with the context stored by createDatabase, which must be able to host a
				// dialog.
				final View dialogView = factory.inflate(
						R.layout.delete_data, null);
				TextView message = (TextView) dialogView
						.findViewById(R.id.dialog_text);
				message.setText("New levels are added. Reset game to access.");
				AlertDialog.Builder dialog = new AlertDialog.Builder(context);
				dialog.setView(dialogView)
						.setPositiveButton("Ok Got it",
								new DialogInterface.OnClickListener() {
									// The button only dismisses the dialog; no action is attached.
									public void onClick(
											DialogInterface dialog, int whichButton) {

									}
								});
				// show returns at once, so the merge below runs without waiting for the user.
				dialog.show();

				// Questions are merged before their level mapping. Each call opens and closes the
				// main handle itself.
				updateMasterTable();
				updateGameTable();
				// Resets the static previous-version value that later createDatabase calls in the
				// same process pass to onUpgrade.
				DATABASE_PREV_VERSION = 1;
			}
		}

	}

	/**
	 * Upserts every question row from the update file into BollywoodGrill, matched by question_id.
	 * Rows already on the device have all seven columns replaced; new ids are inserted.
	 */
	private void updateMasterTable() {
		try {
			openDatabase();

		} catch (SQLException e) {
			e.printStackTrace();
		}

		String UpgradedDataBase = DATABASE_PATH + DATABASE_UPDATE;
		// A separate handle, so the update rows are read in full and both the cursor and the file
		// are closed before the main table is written.
		databaseUpdate = SQLiteDatabase.openDatabase(UpgradedDataBase, null,
				SQLiteDatabase.OPEN_READWRITE);
		String query = "SELECT * FROM BollywoodGrill";
		Cursor cursor = databaseUpdate.rawQuery(query, null);
		List<Trivia> trivia = cursorToTrivia(cursor);
		cursor.close();
		databaseUpdate.close();
		// One ContentValues is reused. Every pass overwrites all seven keys, so no value carries
		// over from the previous row.
		ContentValues values = new ContentValues();

		// cursorToTrivia returns an empty list when there are no rows; the loop then writes
		// nothing.
		if (trivia != null) {
			for (int i = 0; i < trivia.size(); i++) {
				values.put("question_id", trivia.get(i).question_id);
				values.put("question", trivia.get(i).question);
				values.put("answer", trivia.get(i).answer);
				values.put("hint_one", trivia.get(i).hint_one);
				values.put("hint_two", trivia.get(i).hint_two);
				values.put("hint_three", trivia.get(i).hint_three);
				values.put("image_file_path",
						trivia.get(i).image_file_path);

				// Counts matches for this id. For example, if question_id 42 is already present,
				// its row is updated in place; otherwise it is inserted.
				if (DatabaseUtils.queryNumEntries(myDataBase, "BollywoodGrill",
						"question_id= ?", new String[] { String
								.valueOf(trivia.get(i).question_id) }) > 0) {
					myDataBase.update("BollywoodGrill", values,
							"question_id= ?", new String[] { String
									.valueOf(trivia.get(i).question_id) });

				} else {
					myDataBase.insert("BollywoodGrill", null, values);
				}
			}
		}
		try {
			closeDataBase();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Upserts the update file's game rows into the live game table, matching on question_id alone.
	 */
	private void updateGameTable() {
		try {
			openDatabase();

		} catch (SQLException e) {
			e.printStackTrace();
		}

		String UpgradedDataBase = DATABASE_PATH + DATABASE_UPDATE;
		databaseUpdate = SQLiteDatabase.openDatabase(UpgradedDataBase, null,
				SQLiteDatabase.OPEN_READWRITE);
		String query = "SELECT * FROM game";
		Cursor cursor = databaseUpdate.rawQuery(query, null);
		// cursorToGame closes myDataBase after reading. The gameRecordExists call in the loop
		// reopens it through openDatabase, which is why the update and insert below have an open
		// handle.
		List<GameLevel> game = cursorToGame(cursor);
		cursor.close();
		databaseUpdate.close();
		ContentValues values = new ContentValues();

		if (game != null) {
			for (int i = 0; i < game.size(); i++) {
				values.put("question_id", game.get(i).question_id);
				values.put("game_id", game.get(i).game_id);
				values.put("game_level", game.get(i).game_level);

				// Matches on question_id only, so an update rewrites every game row carrying that
				// id, including its game_id and game_level.
				if (gameRecordExists(game.get(i).question_id)) {
					myDataBase.update("game", values,
							"question_id= ?", new String[] { String
									.valueOf(game.get(i).question_id) });

				} else {
					myDataBase.insert("game", null, values);
				}
			}
		}
		try {
			closeDataBase();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes only the main file, without closing the handle first. The update marker file stays,
	 * so the next createDatabase copies the asset again but the merge stays skipped.
	 */
	public void db_delete() {
		File file = new File(DATABASE_PATH + DATABASE_NAME);
		if (file.exists()) {
			file.delete();
			System.out.println("delete database file.");
		}
	}

	/**
	 * Returns the distinct (game_level, game_id) pairs for one game. The cursor is handed back
	 * still open and the handle is not closed, so the caller owns the cursor.
	 */
	@SuppressWarnings("static-access")
	public Cursor getGameLevels(int game_id) {
		try {
			openDatabase();
		} catch (SQLException e) {
			e.printStackTrace();
		}

		String query = "SELECT distinct(game_level),(game_id) from game"
				+ " where game_id = " + game_id;
		Cursor cursor = myDataBase.rawQuery(query, null);
		return cursor;
	}

	/**
	 * Only questions that buildUserGame has placed in user_game for this level appear, because the
	 * join starts from user_game. The question text is not selected, so it stays unset in the
	 * returned objects.
	 */
	@SuppressWarnings("static-access")
	public List<Trivia> levelContent(int level_id, int game_id) {
		try {
			openDatabase();
		} catch (SQLException e) {
			e.printStackTrace();
		}

		String query = "SELECT BollywoodGrill.question_id,BollywoodGrill.answer,"
				+ "BollywoodGrill.hint_one,BollywoodGrill.hint_two,BollywoodGrill.hint_three,"
				+ "BollywoodGrill.image_file_path,"
				+ "user_game.game_id,user_game.is_answered,"
				+ "user_game.is_used_hint_one ,user_game.is_used_hint_two ,user_game.is_used_hint_three "
				+ "FROM user_game"
				+ " join BollywoodGrill on BollywoodGrill.question_id = user_game.question_id"
				+ " and user_game.game_level="
				+ level_id + " where game_id= " + game_id;

		Cursor cursor = myDataBase.rawQuery(query, null);
		List<Trivia> game_content = cursorToLevelContent(cursor);
		cursor.close();

		try {
			closeDataBase();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return game_content;
	}

	/**
	 * Copies a game's question-to-level mapping into user_game, keyed by question_id. Updates
	 * write only these three columns, so the answered and hint flags on existing rows keep their
	 * values, and inserted rows get the table's defaults for the rest.
	 */
	public void buildUserGame(int id) {

		try {
			openDatabase();

		} catch (SQLException e) {
			e.printStackTrace();
		}

		String query = "SELECT * FROM game where game_id = " + id;
		Cursor cursor = myDataBase.rawQuery(query, null);
		// cursorToGame closes the main handle here. Each Exists call reopens it, so the writes in
		// the loop still have a handle.
		List<GameLevel> game = cursorToGame(cursor);
		ContentValues values = new ContentValues();

		if (game != null) {
			for (int i = 0; i < game.size(); i++) {
				values.put("question_id", game.get(i).question_id);
				values.put("game_level", game.get(i).game_level);
				values.put("game_id", game.get(i).game_id);

				if (Exists(game.get(i).question_id)) {
					myDataBase.update("user_game", values, "question_id= ?",
							new String[] { String
									.valueOf(game.get(i).question_id) });

				} else {
					myDataBase.insert("user_game", null, values);
				}
			}

		}

		try {
			closeDataBase();
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Reads columns by name into a new list, which is empty when there are no rows. It then closes
	 * myDataBase and the library handle whichever database the cursor came from, so callers that
	 * go on writing rely on openDatabase reopening.
	 */
	private List<GameLevel> cursorToGame(Cursor game) {
		List<GameLevel> gameLevelContent = new ArrayList<GameLevel>();

		while (game.moveToNext()) {
			GameLevel m = new GameLevel();
			m.game_id = game.getInt(game.getColumnIndex("game_id"));
			m.game_level = game.getInt(game.getColumnIndex("game_level"));
			m.question_id = game.getInt(game.getColumnIndex("question_id"));
			gameLevelContent.add(m);
		}

		try {
			closeDataBase();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return gameLevelContent;
	}

	/**
	 * Upserts one question's progress in user_game, keyed by question_id alone; the game and level
	 * given here replace the stored ones.
	 */
	@SuppressWarnings("static-access")
	public void postHintUsageData(int questionid, int gameId, int levelId,
			int hint_1_used, int hint_2_used, int hint_3_used,
			int isResolved, int hints_used) {
		try {
			openDatabase();

		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Each flag counts as one hint. For example, flags 1, 0 and 1 store hints_consumed as 2,
		// which gethintsConsumed later sums.
		int hintsConsumed = hint_1_used + hint_2_used + hint_3_used;
		ContentValues values = new ContentValues();

		values.put("question_id", questionid);
		values.put("game_id", gameId);
		values.put("game_level", levelId);
		values.put("is_used_hint_one", hint_1_used);
		values.put("is_used_hint_two", hint_2_used);
		values.put("is_used_hint_three", hint_3_used);
		values.put("is_answered", isResolved);
		values.put("hints_consumed", hintsConsumed);

		if (Exists(questionid)) {
			myDataBase.update("user_game", values, "question_id= ?",
					new String[] { String.valueOf(questionid) });
		} else {
			myDataBase.insert("user_game", null, values);
		}

		try {
			closeDataBase();
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Counts answered questions in one level by summing the 0/1 is_answered flags. With no
	 * matching rows SUM yields NULL, which reads as 0.
	 */
	@SuppressWarnings("static-access")
	public int getAnswerCount(int game_id, int game_level) {
		int count = 0;

		try {
			openDatabase();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		String query = "select sum (is_answered) from user_game where game_id ="
				+ game_id + " and game_level = " + game_level;
		Cursor cursor = myDataBase.rawQuery(query, null);
		// An aggregate query returns one row, so this branch runs and closes the handle. Callers
		// that write afterwards need to reopen it.
		if (cursor.moveToFirst()) {
			count = cursor.getInt(0);
			cursor.close();

			try {
				closeDataBase();
			} catch (SQLException e) {
				e.printStackTrace();
			}

		}
		return count;

	}

	/**
	 * method used to update level completion data, score of level and other form
	 * of progress tracking
	 * 
	 * @param gameId
	 * @param levelId
	 */
	@SuppressWarnings("static-access")
	public void postLevelData(int gameId, int levelId, int isClearedLevel,
			int isAvailableNext) {
		// Recomputes the level's answered count, decides whether the level is cleared, and upserts
		// its level_data row.
		try {
			openDatabase();

		} catch (SQLException e) {
			e.printStackTrace();
		}
		// getAnswerCount closes the handle. The ifExists call further down reopens it before the
		// update or insert.
		int answerCount = getAnswerCount(gameId, levelId);
		ContentValues values = new ContentValues();

		values.put("game_id", gameId);
		values.put("game_level", levelId);
		values.put("questions_answered", answerCount);

		// Integer math with a fixed 12 questions per level. For example, 6 answers gives 600 / 12
		// = 50, so the level is cleared; 5 answers gives 500 / 12 = 41, so it is not.
		if ((answerCount * 100) / 12 >= 50) {

			values.put("is_level_cleared", 1);
			values.put("is_unlocked", 1);
			// Runs before this level's own row is written. unlockNext closes the handle, and
			// ifExists below reopens it.
			unlockNext(gameId, levelId + 1);

		} else {
			// A level posted here counts as unlocked even when it is not cleared.
			values.put("is_level_cleared", 0);
			values.put("is_unlocked", 1);
		}

		if (ifExists(gameId, levelId)) {
			// Both placeholders are bound in order: game id first, then level.
			myDataBase.update("level_data", values, "game_id= ?and game_level=?",
					new String[] { String.valueOf(gameId),
							String.valueOf(levelId) });

		} else {
			myDataBase.insert("level_data", null, values);
		}

		try {
			closeDataBase();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Supporting method to Postleveldata, called to post data on next level
	 * unlocked.
	 * 
	 * @param gameId
	 * @param nextLevelId
	 */
	private void unlockNext(int gameId, int nextLevelId) {
		// Keeps the next level's live answered count while writing the row as unlocked and not
		// cleared. Its cleared flag is set again only when postLevelData runs for that level.
		int answerCount = getAnswerCount(gameId, nextLevelId);
		ContentValues values = new ContentValues();
		values.put("game_id", gameId);
		values.put("game_level", nextLevelId);
		values.put("questions_answered", answerCount);

		values.put("is_level_cleared", 0);
		values.put("is_unlocked", 1);

		if (ifExists(gameId, nextLevelId)) {
			myDataBase.update("level_data", values, "game_id= ?and game_level=?",
					new String[] { String.valueOf(gameId),
							String.valueOf(nextLevelId) });

		} else {
			myDataBase.insert("level_data", null, values);
		}

		// Closes the handle that postLevelData was using; its following ifExists call reopens it.
		try {
			closeDataBase();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the questions_answered value last stored by postLevelData, not a fresh sum from
	 * user_game. With no level_data row it returns 0.
	 */
	public int getAnsweredQuestions(int gameId, int levelId) {
		int answered = 0;
		try {
			openDatabase();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		String query = "select (questions_answered) from level_data where game_id = "
				+ gameId + " and game_level = " + levelId;
		Cursor cursor = myDataBase.rawQuery(query, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				answered = cursor.getInt(cursor
						.getColumnIndex("questions_answered"));
			}
			cursor.close();

			try {
				closeDataBase();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return answered;
	}

	/**
	 * Returns the stored 0/1 flag, or 0 when the level has no level_data row.
	 */
	@SuppressWarnings("static-access")
	public int isLevelCleared(int gameId, int levelId) {
		int count = 0;

		try {
			openDatabase();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		String query = "select [is_level_cleared] from level_data where game_id ="
				+ gameId
				+ " and game_level = "
				+ levelId;
		Cursor cursor = myDataBase.rawQuery(query, null);
		if (cursor.moveToFirst()) {
			count = cursor.getInt(0);
		}
		cursor.close();

		try {
			closeDataBase();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return count;
	}

	/**
	 * With no level_data row the result is 0, so a level counts as locked until postLevelData or
	 * unlockNext writes its row.
	 */
	@SuppressWarnings("static-access")
	public int isUnlocked(int gameId, int levelId) {
		int count = 0;

		try {
			openDatabase();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		String query = "select [is_unlocked] from level_data where game_id = "
				+ gameId + " and game_level = " + levelId;
		Cursor cursor = myDataBase.rawQuery(query, null);
		if (cursor.moveToFirst()) {
			count = cursor.getInt(0);
		}
		cursor.close();

		try {
			closeDataBase();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return count;
	}

	/**
	 * Upserts the points row and derives the ticket from the earned total. If the configured
	 * thresholds rise from bronze to silver to gold, a total in [bronze, silver) gives bronze, one
	 * in [silver, gold) gives silver, gold or more gives gold, and anything below bronze gives 0.
	 */
	public void insertHintInfo(int id, int points_earned_total,
			int earned_available, int points_purchased_total,
			int purchased_available) {
		try {
			openDatabase();

		} catch (SQLException e) {
			e.printStackTrace();
		}

		ContentValues values = new ContentValues();

		values.put("points_earned_total", points_earned_total);
		values.put("earned_available", earned_available);
		values.put("points_purchased_total", points_purchased_total);
		values.put("purchased_available", purchased_available);
		if (points_earned_total >= ConfigClass.POINTS_FOR_BRONZE_TICKET
				&& points_earned_total < ConfigClass.POINTS_FOR_SILVER_TICKET
				&& points_earned_total < ConfigClass.POINTS_FOR_GOLD_TICKET) {
			values.put("own_ticket", ConfigClass.BRONZE_TICKET);
		} else if (points_earned_total > ConfigClass.POINTS_FOR_BRONZE_TICKET
				&& points_earned_total >= ConfigClass.POINTS_FOR_SILVER_TICKET
				&& points_earned_total < ConfigClass.POINTS_FOR_GOLD_TICKET) {
			values.put("own_ticket", ConfigClass.SILVER_TICKET);
		} else if (points_earned_total >= ConfigClass.POINTS_FOR_GOLD_TICKET) {
			values.put("own_ticket", ConfigClass.GOLD_TICKET);
		} else {
			values.put("own_ticket", 0);
		}
		if (ifhintRecordExists(id)) {
			myDataBase.update("points_counter", values, "id= ?",
					new String[] { String.valueOf(id) });
		} else {
			myDataBase.insert("points_counter", null, values);
		}

		try {
			closeDataBase();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns every points_counter row as a list, which is empty when the table has none.
	 */
	public List<PointCounter> getHintInfo() {
		List<PointCounter> points;
		try {
			openDatabase();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		String query = "select * from points_counter";
		Cursor cursor = myDataBase.rawQuery(query, null);
		points = cursorToHintInfo(cursor);
		cursor.close();

		try {
			closeDataBase();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return points;
	}

	/**
	 * Maps each row's seven question columns by name. The cursor is left open for the caller to
	 * close.
	 */
	private List<Trivia> cursorToTrivia(Cursor cursor) {
		List<Trivia> triviaList = new ArrayList<Trivia>();

		while (cursor.moveToNext()) {
			Trivia t = new Trivia();
			t.question_id = cursor.getInt(cursor
					.getColumnIndex("question_id"));
			t.question = cursor.getString(cursor
					.getColumnIndex("question"));
			t.answer = cursor.getString(cursor.getColumnIndex("answer"));
			t.hint_one = cursor
					.getString(cursor.getColumnIndex("hint_one"));
			t.hint_two = cursor
					.getString(cursor.getColumnIndex("hint_two"));
			t.hint_three = cursor.getString(cursor
					.getColumnIndex("hint_three"));
			t.image_file_path = cursor.getString(cursor
					.getColumnIndex("image_file_path"));
			triviaList.add(t);

		}
		return triviaList;
	}

	/**
	 * Reads the columns that levelContent selects, so the question text is never set here.
	 */
	private List<Trivia> cursorToLevelContent(Cursor cursor) {
		List<Trivia> triviaList = new ArrayList<Trivia>();

		while (cursor.moveToNext()) {
			Trivia t = new Trivia();
			t.question_id = cursor.getInt(cursor
					.getColumnIndex("question_id"));
			t.answer = cursor.getString(cursor.getColumnIndex("answer"));
			t.hint_one = cursor
					.getString(cursor.getColumnIndex("hint_one"));
			t.hint_two = cursor
					.getString(cursor.getColumnIndex("hint_two"));
			t.hint_three = cursor.getString(cursor
					.getColumnIndex("hint_three"));
			t.image_file_path = cursor.getString(cursor
					.getColumnIndex("image_file_path"));
			t.game_id = cursor.getInt(cursor.getColumnIndex("game_id"));
			t.is_answered = cursor.getInt(cursor
					.getColumnIndex("is_answered"));
			t.is_used_hint_one = cursor.getInt(cursor
					.getColumnIndex("is_used_hint_one"));
			t.is_used_hint_two = cursor.getInt(cursor
					.getColumnIndex("is_used_hint_two"));
			t.is_used_hint_three = cursor.getInt(cursor
					.getColumnIndex("is_used_hint_three"));
			triviaList.add(t);

		}
		return triviaList;
	}

	/**
	 * The row id is not read, so the returned counters do not carry it.
	 */
	private List<PointCounter> cursorToHintInfo(Cursor points) {
		List<PointCounter> hintcntr = new ArrayList<PointCounter>();
		while (points.moveToNext()) {
			PointCounter pctr = new PointCounter();
			pctr.points_earned_total = points.getInt(points
					.getColumnIndex("points_earned_total"));
			pctr.earned_available = points.getInt(points
					.getColumnIndex("earned_available"));
			pctr.points_purchased_total = points.getInt(points
					.getColumnIndex("points_purchased_total"));
			pctr.purchased_available = points.getInt(points
					.getColumnIndex("purchased_available"));
			pctr.own_ticket = points.getInt(points
					.getColumnIndex("own_ticket"));
			hintcntr.add(pctr);
		}

		return hintcntr;
	}

	/**
	 * Leaves the handle open, so the update or insert that the caller runs next uses the same
	 * handle.
	 */
	@SuppressWarnings("static-access")
	public boolean Exists(int question_id) {
		try {
			openDatabase();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		boolean exists = false;
		Cursor cursor = myDataBase
				.rawQuery(
						"select * from user_game where question_id ='"
								+ question_id + "'", null);
		if (cursor.getCount() > 0) {
			exists = true;
		}
		cursor.close();
		return exists;
	}

	/**
	 * Like Exists but on the game table. The handle is likewise left open for the caller's write.
	 */
	public boolean gameRecordExists(int question_id) {
		try {
			openDatabase();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		boolean exists = false;
		Cursor cursor = myDataBase.rawQuery("select * from game where "
				+ "question_id ='" + question_id + "'", null);
		// a record exists only if the query returned rows
		if (cursor.getCount() > 0) {
			exists = true;
		}
		cursor.close();
		return exists;
	}

	/**
	 * True when level_data has a row for this game and level pair; the handle stays open for the
	 * caller.
	 */
	public boolean ifExists(int game_id, int game_level) {
		boolean exists = false;
		try {
			openDatabase();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		String query = "select * from level_data where game_id =" + game_id
				+ " and game_level =" + game_level;
		Cursor cursor = myDataBase.rawQuery(query, null);

		if (cursor.getCount() > 0) {
			exists = true;
		}
		cursor.close();
		return exists;
	}

	/**
	 * Checks points_counter by id and leaves the handle open for the write that follows.
	 */
	public boolean ifhintRecordExists(int id) {
		try {
			openDatabase();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		boolean exists = false;
		Cursor cursor = myDataBase.rawQuery("select * from points_counter"
				+ " where id ='" + id + "'", null);
		if (cursor.getCount() > 0) {
			exists = true;
		}
		cursor.close();
		return exists;
	}

	/**
	 * Deletes every user_game row. Afterwards isGameBuilt returns false and levelContent finds
	 * nothing until buildUserGame runs again.
	 */
	@SuppressWarnings("static-access")
	public void resetUserGame(Context ctx) {

		try {
			openDatabase();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		myDataBase.delete("user_game", null, null);
		try {
			closeDataBase();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deletes every level_data row, so isUnlocked and isLevelCleared return 0 for every level
	 * afterwards.
	 */
	@SuppressWarnings("static-access")
	public void deleteLevelData(Context ctx) {
		try {
			openDatabase();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		myDataBase.delete("level_data", null, null);
		try {
			closeDataBase();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Always targets the row with id 1 and sets own_ticket to 0 whatever totals are passed, unlike
	 * insertHintInfo, which derives the ticket.
	 */
	public void resetPointsCounter(Context ctx, int points_earned_total,
			int earned_available, int points_purchased_total,
			int purchased_available) {
		try {
			openDatabase();
		} catch (SQLException e) {
			e.printStackTrace();
		}

		ContentValues values = new ContentValues();

		values.put("points_earned_total", points_earned_total);
		values.put("earned_available", earned_available);
		values.put("points_purchased_total", points_purchased_total);
		values.put("purchased_available", purchased_available);
		values.put("own_ticket", 0);
		if (ifhintRecordExists(1)) {
			myDataBase.update("points_counter", values, "id= ?",
					new String[] { String.valueOf(1) });
		} else {
			myDataBase.insert("points_counter", null, values);
		}
		try {
			closeDataBase();
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	/**
	 * method to check unlocked levels in the database. Since database has only
	 * unclocked/locked field so check of number of 1s give unlocked levels
	 * 
	 * @return
	 */
	@SuppressWarnings("static-access")
	public int getUnlockedLevelCount() {
		// Each level_data row holds 0 or 1, so the sum is the number of unlocked rows. An empty
		// table gives NULL, which reads as 0.
		int count = 0;

		try {
			openDatabase();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		String query = "select sum (is_unlocked) from level_data";
		Cursor cursor = myDataBase.rawQuery(query, null);
		if (cursor.moveToFirst()) {
			count = cursor.getInt(0);
			cursor.close();

			try {
				closeDataBase();
			} catch (SQLException e) {
				e.printStackTrace();
			}

		}
		return count;
	}

	/**
	 * method to check cleared levels in the database. Since database has only
	 * levels cleared/not cleared field so check of number of 1s give number of
	 * cleared levels.
	 * 
	 * @return
	 */
	@SuppressWarnings("static-access")
	public int getClearedLevelCount() {
		// Counts cleared rows the same way, and gives 0 when level_data is empty.
		int count = 0;

		try {
			openDatabase();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		String query = "select sum (is_level_cleared) from level_data";
		Cursor cursor = myDataBase.rawQuery(query, null);
		if (cursor.moveToFirst()) {
			count = cursor.getInt(0);
			cursor.close();

			try {
				closeDataBase();
			} catch (SQLException e) {
				e.printStackTrace();
			}

		}
		return count;
	}

	/**
	 * Calculate the total sum of hints consumed yet
	 * 
	 * @return
	 */
	@SuppressWarnings("static-access")
	public int gethintsConsumed() {
		// Adds up the per-question counts written by postHintUsageData. For example, rows with 2
		// and 1 give 3.
		int count = 0;

		try {
			openDatabase();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		String query = "select sum (hints_consumed) from user_game";
		Cursor cursor = myDataBase.rawQuery(query, null);
		if (cursor.moveToFirst()) {
			count = cursor.getInt(0);
			cursor.close();

			try {
				closeDataBase();
			} catch (SQLException e) {
				e.printStackTrace();
			}

		}
		return count;
	}

	/**
	 * Method to find if user_game table has game built atleast once
	 * 
	 * @param game_id
	 * @return
	 */
	@SuppressWarnings("static-access")
	public boolean isGameBuilt(int game_id) {
		// count(*) always returns one row, so the result is true when at least one user_game row
		// has this game_id.
		boolean result = false;

		try {
			openDatabase();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		String query = "select count (*) from user_game where game_id = " + game_id;
		Cursor c = myDataBase.rawQuery(query, null);
		int count = 0;
		if (c.moveToFirst()) {
			count = c.getInt(0);
			c.close();

			try {
				closeDataBase();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		if (count != 0) {
			result = true;
		}
		return result;
	}
}
