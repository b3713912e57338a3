/*
 * Stand-in for the Facebook SDK's session store: keeps the local session and the user's name in the
 * app's preferences.
 */
package com.facebook.android;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionStore {

	private static final String KEY = "facebook-session";
	private static final String TOKEN = "access_token";
	private static final String NAME = "name";

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
	}

	public static boolean save(Facebook session, Context context) {
		return preferences(context).edit().putString(TOKEN, session.getAccessToken()).commit();
	}

	public static boolean restore(Facebook session, Context context) {
		session.setAccessToken(preferences(context).getString(TOKEN, null));
		return session.isSessionValid();
	}

	public static void clear(Context context) {
		preferences(context).edit().clear().commit();
	}

	public static boolean saveName(String name, Context context) {
		return preferences(context).edit().putString(NAME, name).commit();
	}

	public static String getName(Context context) {
		return preferences(context).getString(NAME, "");
	}
}
