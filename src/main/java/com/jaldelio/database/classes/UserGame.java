/*
 * Plain record of a game's level and question progress; hint use is boolean here, unlike Trivia's
 * int flags.
 */
package com.jaldelio.database.classes;

public class UserGame {
	public int game_id;
	public int game_level;
	public int is_level_cleared;
	public int questions_answered;
	public int question_id;
	public int is_answered;
	public boolean is_used_hint_one;
	public boolean is_used_hint_two;
	public boolean is_used_hint_three;

}
