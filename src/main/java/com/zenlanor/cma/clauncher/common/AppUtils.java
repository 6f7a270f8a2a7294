/*
 * Static helpers for the preview screen: checking whether a package is present, reading the screen
 * width, placing a file in the app's external files directory, and handing an APK to the system
 * installer.
 */
package com.zenlanor.cma.clauncher.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

public final class AppUtils {

	public static boolean isAppInstalled(Context context, String packageName) {
		try {
			// Flags 0 ask for no extra package details. The lookup is used only to see whether it
			// throws.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static File getFile(Context context, String dir, String name) {
		return new File(context.getExternalFilesDir(dir), name);
	}

	public static void installApk(Context context, File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The package-archive MIME type is what makes the installer handle the file.
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		// NEW_TASK lets a non-Activity context start the installer.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
