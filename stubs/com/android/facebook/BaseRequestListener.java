/*
 * Stand-in for the Facebook SDK's request listener: the answer of a request arrives through onComplete.
 */
package com.android.facebook;

public abstract class BaseRequestListener {

	public abstract void onComplete(String response);
}
