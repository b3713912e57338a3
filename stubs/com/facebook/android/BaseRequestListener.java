/*
 * Stand-in for the Facebook SDK's request listener: the answer of a request arrives through onComplete.
 */
package com.facebook.android;

public abstract class BaseRequestListener {

	public abstract void onComplete(String response);
}
