package com.zenlanor.cma.clauncher.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.net.URL;

import trend.infinix.theme.space.galaxy.interstellar.R;

public final class HttpHelper implements Runnable {
	private final String url;
	private final Class<?> type;
	private final RequestCallback callback;
	private Object result;
	private Exception error;
	private boolean done;

	private HttpHelper(String url, Class<?> type, RequestCallback callback) {
		this.url = url;
		this.type = type;
		this.callback = callback;
	}

	public static void get(Context context, String path, Class<?> type, RequestCallback callback) {
		new Thread(new HttpHelper(context.getString(R.string.server_url) + path, type, callback)).start();
	}

	/** Runs on the request thread first, then once more on the main thread to call the callback. */
	@Override
	public void run() {
		if (done) {
			if (error == null)
				callback.onSuccess(result);
			else
				callback.onError(error);
			return;
		}
		try (InputStreamReader reader = new InputStreamReader(new URL(url).openStream(), "UTF-8")) {
			result = new Gson().fromJson(reader, type);
		} catch (Exception e) {
			error = e;
		}
		done = true;
		new Handler(Looper.getMainLooper()).post(this);
	}
}
