/*
 * Performs the app's GET requests against the server base URL from resources, parsing each JSON
 * body with Gson into the requested class. The result or failure is handed back through a
 * RequestCallback.
 */
package com.zenlanor.cma.clauncher.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.net.URL;

import trend.infinix.theme.space.galaxy.interstellar.R;

public final class HttpHelper {

	/** Fetches on a new thread and calls the callback on the main thread. */
	public static void get(Context context, String path, final Class<?> type, final RequestCallback callback) {
		// The path is appended as-is, so callers put any query string in it.
		final String url = context.getString(R.string.server_url) + path;
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			try (InputStreamReader reader = new InputStreamReader(new URL(url).openStream(), "UTF-8")) {
				Object result = new Gson().fromJson(reader, type);
				main.post(() -> callback.onSuccess(result));
			} catch (Exception e) {
				// Network, I/O and Gson parse errors all arrive here, posted to the main thread.
				main.post(() -> callback.onError(e));
			}
		}).start();
	}
}
