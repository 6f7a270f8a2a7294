/*
 * Stand-in for the ad network's loader: it answers every load with one stand-in ad on the main
 * thread, whose images are the app's own icon. No ad is fetched.
 */
package com.dolphin.ads.mediation.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MediationAdLoader {

	public interface Listener {
		void onAdLoaded(MediationAdItem item);
	}

	public static void loadAd(Context context, final Listener listener) {
		String icon = "android.resource://" + context.getPackageName() + "/" + context.getApplicationInfo().icon;
		final MediationAdItem item = new MediationAdItem("mobopower", icon, icon, "Stand-in ad", "An ad from the ad network stand-in");
		new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(item));
	}
}
