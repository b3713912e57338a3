/*
 * Plain holder of earned and purchased point totals and an own_ticket value.
 */
package com.jaldelio.database.classes;

public class PointCounter {
	
	public int points_earned_total;
	public int earned_available;
	public int points_purchased_total;
	public int purchased_available;
	public int own_ticket;
	
}
