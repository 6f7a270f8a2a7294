/*
 * Runs when a banner ad is clicked. It logs a Banner click whose label is the load banner for type
 * 1 and the quit banner for any other type, then dismisses the ad dialog.
 */
package com.zenlanor.cma.clauncher.theme;

import com.dolphin.ads.mediation.ad.MediationAdViewUtil;
import com.zenlanor.cma.clauncher.stats.StatsHelper;

final class AdClickCallback implements MediationAdViewUtil.ClickCallback {
	final AdDialog dialog;
	final int type;

	AdClickCallback(AdDialog dialog, int type) {
		this.dialog = dialog;
		this.type = type;
	}

	@Override
	public final void onAdClick() {
		StatsHelper.onEvent("Banner", "click", type == 1 ? "click_load_banner" : "click_quit_banner");
		dialog.dismiss();
	}
}
