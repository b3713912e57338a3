package com.jaldelio.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Utils {

	private static final String TAG = "KeyHash";

	/**
	 * Logs the key hash of each certificate the app is signed with (Base64 of its SHA digest), the
	 * value a Facebook app's settings ask for. A missing package or algorithm is logged, never thrown.
	 */
	public static void printHashKey(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				Log.d(TAG, Base64.encodeToString(md.digest(), Base64.NO_WRAP));
			}
		} catch (NameNotFoundException e) {
			Log.e(TAG, "Package not found", e);
		} catch (NoSuchAlgorithmException e) {
			Log.e(TAG, "No SHA algorithm", e);
		}
	}
}
