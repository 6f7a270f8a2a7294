package com.zenlanor.cma.clauncher.theme;

import android.util.Log;

import com.zenlanor.cma.clauncher.download.DownloadUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads the launcher's APK into its file. It reports 1 when it starts, 2 with the percent as
 * bytes arrive, then 4 (whole, MD5 matches), 3 (cancelled) or 6 (failed or mismatched), and 0 once
 * it has ended.
 */
final class DownloadThread extends Thread {
	final DownloadStateListener listener;
	final String md5;
	final int size;
	final String url;
	final File file;
	volatile boolean cancelled;

	DownloadThread(DownloadStateListener listener, String md5, int size, String url, File file) {
		this.listener = listener;
		this.md5 = md5;
		this.size = size;
		this.url = url;
		this.file = file;
	}

	@Override
	public final void run() {
		listener.onStateChanged(1, 0);
		try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
			byte[] buffer = new byte[8192];
			long done = 0;
			for (int n; !cancelled && (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
				done += n;
				listener.onStateChanged(2, (int) (done * 100 / size));
			}
		} catch (IOException e) {
			Log.e(ThemePreviewActivity.TAG, String.valueOf(e.getMessage()));
		}
		int state = cancelled ? 3 : DownloadUtils.checkMd5(file, md5) ? 4 : 6;
		// A partial or mismatched file is removed, so that the next request downloads it again.
		if (state != 4)
			file.delete();
		listener.onStateChanged(state, 100);
		listener.onStateChanged(0, 0);
	}
}
