/*
 * Stand-in for the Facebook SDK's asynchronous request runner. No Graph service is reached: a request
 * is answered on a background thread with the id of the new post.
 */
package com.facebook.android;

import android.os.Bundle;

import java.util.UUID;

public class AsyncFacebookRunner {

	public AsyncFacebookRunner(Facebook facebook) {
	}

	public void request(String graphPath, Bundle parameters, String httpMethod, final BaseRequestListener listener) {
		new Thread() {
			@Override
			public void run() {
				listener.onComplete("{\"id\":\"" + UUID.randomUUID() + "\"}");
			}
		}.start();
	}
}
