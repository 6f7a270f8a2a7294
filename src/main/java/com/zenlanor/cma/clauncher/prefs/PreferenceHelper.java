/*
 * Static access to one private preferences file. init must run before getInt or putInt, because
 * prefs stays null until then.
 */
package com.zenlanor.cma.clauncher.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceHelper {
	private static SharedPreferences prefs;

	public static void init(Context context) {
		prefs = context.getSharedPreferences("clauncher_prefs", Context.MODE_PRIVATE);
	}

	public static int getInt(String key) {
		// A missing key reads as 0, so an unset server flag counts as off.
		return prefs.getInt(key, 0);
	}

	public static void putInt(String key, int value) {
		// apply saves asynchronously and returns at once.
		prefs.edit().putInt(key, value).apply();
	}
}
