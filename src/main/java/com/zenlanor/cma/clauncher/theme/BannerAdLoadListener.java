/*
 * Receives a loaded mediation ad for a banner type: 1 for the load banner and 2 for the quit
 * banner. It hands the ad to the activity and continues on the UI thread.
 */
package com.zenlanor.cma.clauncher.theme;

import com.dolphin.ads.mediation.ad.MediationAdItem;
import com.dolphin.ads.mediation.ad.MediationAdLoader;

final class BannerAdLoadListener implements MediationAdLoader.Listener {
	final ThemePreviewActivity activity;
	final int type;

	BannerAdLoadListener(ThemePreviewActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}

	@Override
	public final void onAdLoaded(MediationAdItem item) {
		// Stored on the activity before the runnable is posted, so the runnable can read it.
		activity.adItem = item;
		activity.runOnUiThread(new AdBannerRunnable(this));
	}
}
