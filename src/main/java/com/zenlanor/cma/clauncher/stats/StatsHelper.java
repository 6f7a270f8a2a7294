/*
 * Records each event only as a category/action/label line in the info log.
 */
package com.zenlanor.cma.clauncher.stats;

import android.util.Log;

public final class StatsHelper {

	public static void onEvent(String category, String action, String label) {
		Log.i("StatsHelper", category + "/" + action + "/" + label);
	}
}
