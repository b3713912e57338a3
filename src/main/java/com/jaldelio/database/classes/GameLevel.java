/*
 * Mutable holder of a game id and a level number, plus a question_id field that has no accessor.
 */
package com.jaldelio.database.classes;

public class GameLevel {

	public int game_level;
	public int game_id;
	public int question_id;

	public int getGameId(int id) {
		return this.game_id;
	}

	public int getGameLevel() {
		return game_level;
	}

	public void setGameId(int game_id) {
		this.game_id = game_id;
	}

	public void setGameLevel(int game_level) {
		this.game_level = game_level;
	}

}
