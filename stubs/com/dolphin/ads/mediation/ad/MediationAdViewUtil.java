/*
 * Stand-in for the ad network's view helper: a click on the view calls the click callback, and
 * the impression callback is called once on registering.
 */
package com.dolphin.ads.mediation.ad;

import android.content.Context;
import android.view.View;

public final class MediationAdViewUtil {

	public interface ClickCallback {
		void onAdClick();
	}

	public interface ImpressionCallback {
		void onAdImpression();
	}

	public static void registerInteractionView(Context context, View view, MediationAdItem item, boolean clickable,
			final ClickCallback click, ImpressionCallback impression) {
		view.setOnClickListener(v -> click.onAdClick());
		impression.onAdImpression();
	}
}
