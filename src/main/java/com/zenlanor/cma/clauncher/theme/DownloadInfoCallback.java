/*
 * Turns the server's download_info answer into an ACTION_DOWNLOAD_INFO broadcast for the
 * activity's receiver. A success carries status 200 and the server's code, and adds url, md5 and
 * size when the answer has a url. Any request failure sends the action with no extras.
 */
package com.zenlanor.cma.clauncher.theme;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.zenlanor.cma.clauncher.net.RequestCallback;

// Sends the download answer to the DownloadReceiver; with no answer, http_status_code stays 0.
final class DownloadInfoCallback extends RequestCallback {
	final ThemePreviewActivity activity;

	DownloadInfoCallback(ThemePreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object result) {
		JsonObject answer = (JsonObject) result;
		Intent intent = new Intent(ThemePreviewActivity.ACTION_DOWNLOAD_INFO).putExtra("http_status_code", 200);
		// Expects a code field in every answer; without one, get returns null and getAsInt throws.
		intent.putExtra("server_code", answer.get("code").getAsInt());
		// A present url means md5 and size are expected as well.
		if (answer.has("url"))
			intent.putExtra("url", answer.get("url").getAsString()).putExtra("md5", answer.get("md5").getAsString())
					.putExtra("size", answer.get("size").getAsInt());
		// The package limits delivery to this app's own receiver.
		activity.sendBroadcast(intent.setPackage(activity.getPackageName()));
	}

	@Override
	public final void onError(Throwable throwable) {
		activity.sendBroadcast(new Intent(ThemePreviewActivity.ACTION_DOWNLOAD_INFO).setPackage(activity.getPackageName()));
	}
}
