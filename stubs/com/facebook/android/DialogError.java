/*
 * Stand-in for the Facebook SDK's dialog error: the stand-in login never fails, so none is made.
 */
package com.facebook.android;

public class DialogError extends Throwable {
}
