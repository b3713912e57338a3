/*
 * Stand-in for the in-app billing helper's inventory: nothing is ever owned here.
 */
package com.android.billing.util;

public class Inventory {

	public Purchase getPurchase(String sku) {
		return null;
	}
}
