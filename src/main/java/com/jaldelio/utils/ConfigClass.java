/*
 * Compile-time constants for point purchase amounts, ticket ids and ticket point costs, and
 * per-action point rewards.
 */
package com.jaldelio.utils;

public class ConfigClass {
	
	public static final int POINTS_FOR_SINGLE_PURCHASE=200;
	public static final int POINTS_FOR_SOME_MORE_PURCHASE=460;
	public static final int POINTS_FOR_MAXIMUM_PURCHASE=760;
	
	public static final int SILVER_TICKET=2;
	public static final int BRONZE_TICKET=1;
	public static final int GOLD_TICKET=3;
	
	/**
	 * Evaluates to 1080.
	 */
	public static final int TOTAL_HINTS=180*6;
	public static final int POINTS_FOR_SILVER_TICKET=800;
	public static final int POINTS_FOR_BRONZE_TICKET=300;
	public static final int POINTS_FOR_GOLD_TICKET=1500;
	
	public static final int POINTS_PER_FB_SHARE = 30;
	public static final int POINTS_PER_ANSWER=5;
	public static final int POINTS_PER_RESOLVE=50;
	/**
	 * Twice POINTS_PER_ANSWER, so 10 points.
	 */
	public static final int POINTS_PER_HINT_USAGE=(POINTS_PER_ANSWER*2);
	/**
	 * Same value as POINTS_FOR_SINGLE_PURCHASE, 200.
	 */
	public static final int POINTS_FOR_MINIMUM_PURCHASE=POINTS_FOR_SINGLE_PURCHASE;

}
