/*
 * Stand-in for the Facebook SDK's service error: the stand-in service never fails, so none is made.
 */
package com.facebook.android;

public class FacebookError extends RuntimeException {
}
