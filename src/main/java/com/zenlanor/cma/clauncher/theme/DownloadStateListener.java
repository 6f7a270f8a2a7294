/*
 * Feeds DownloadThread's progress into the UI. Each call becomes a LauncherMessageHandler message
 * with what 0, arg1 the state and arg2 the percent.
 */
package com.zenlanor.cma.clauncher.theme;

final class DownloadStateListener {
	final ThemePreviewActivity activity;
	final LauncherMessageHandler handler;

	DownloadStateListener(ThemePreviewActivity activity) {
		this.activity = activity;
		handler = new LauncherMessageHandler(this);
	}

	final void onStateChanged(int state, int percent) {
		handler.obtainMessage(0, state, percent).sendToTarget();
	}
}
