/*
 * Logs a Banner impression when the ad reports being shown. Type 1 gets the load-banner label and
 * any other type gets the quit-banner label.
 */
package com.zenlanor.cma.clauncher.theme;

import com.dolphin.ads.mediation.ad.MediationAdViewUtil;
import com.zenlanor.cma.clauncher.stats.StatsHelper;

final class AdImpressionCallback implements MediationAdViewUtil.ImpressionCallback {
	final AdDialog dialog;
	final int type;

	AdImpressionCallback(AdDialog dialog, int type) {
		this.dialog = dialog;
		this.type = type;
	}

	@Override
	public final void onAdImpression() {
		// The dialog is not touched, so an impression leaves it open.
		StatsHelper.onEvent("Banner", "impression", type == 1 ? "impression_load_banner" : "impression_quit_banner");
	}
}
