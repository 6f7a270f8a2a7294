/*
 * Shows a banner-ad dialog, but only when the activity's ad item comes from one of two named ad
 * sources and the activity window has focus. It builds an AdDialog, fills it with the item's
 * banner, icon, title and description, and registers the dialog layout for click and impression
 * callbacks. Those callbacks receive the listener's type, and the same type picks which show event
 * is logged before the dialog appears.
 */
package com.zenlanor.cma.clauncher.theme;

import android.widget.ImageView;
import android.widget.TextView;

import com.zenlanor.cma.clauncher.stats.StatsHelper;
import com.dolphin.ads.mediation.ad.MediationAdItem;
import com.dolphin.ads.mediation.ad.MediationAdViewUtil;
import com.squareup.picasso.Picasso;

import trend.infinix.theme.space.galaxy.interstellar.R;

/**
 * 加载时或退出时展示的 banner 广告弹窗；
 *
 */
final class AdBannerRunnable implements Runnable {
    /**
     * The listener that supplies both the activity holding the ad item and the type code that tags
     * the callbacks and stats.
     */
    final BannerAdLoadListener holder;

    AdBannerRunnable(BannerAdLoadListener listener) {
        holder = listener;
    }

    @Override
    public final void run() {
        // This returns early in two cases: when the ad source matches neither string, or when the
        // activity has lost window focus. Either way no dialog is built.
        if (!("mobopower".equals(holder.activity.adItem.getAdSource()) || "youappi"
                .equals(holder.activity.adItem.getAdSource())) || !holder.activity.hasWindowFocus())
            return;
			AdDialog adDialog = AdDialog.create(holder.activity);
			MediationAdItem item = holder.activity.adItem;
			int type = holder.type;
			ImageView bigBanner = (ImageView) adDialog.findViewById(R.id.ad_big_banner);
			ImageView smallIcon = (ImageView) adDialog.findViewById(R.id.ad_small_icon);
			TextView title = (TextView) adDialog.findViewById(R.id.ad_name);
			TextView content = (TextView) adDialog.findViewById(R.id.ad_desc);
			ImageView closeIcon = (ImageView) adDialog.findViewById(R.id.ad_close_iv);
			closeIcon.setOnClickListener(new AdCloseClickListener(adDialog));
			// Picasso loads the banner and icon asynchronously into the views. It is passed no
			// completion callback, so the dialog can show before the images arrive.
			Picasso.with(adDialog.context).load(item.getBannerUrl()).into(bigBanner, null);
			Picasso.with(adDialog.context).load(item.getIconUrl()).into(smallIcon, null);
			title.setText(item.getTitle());
			content.setText(item.getDescription());
			// The whole dialog layout is registered as the interaction view. Both callbacks
			// receive the dialog and the type so they can act on this dialog instance.
			MediationAdViewUtil.registerInteractionView(adDialog.context,
					adDialog.findViewById(R.id.ad_dialog_layout), item, true,
					new AdClickCallback(adDialog, type), new AdImpressionCallback(adDialog, type));
               // Type 1 logs the load banner and type 2 the quit banner. Any other type still
               // shows the dialog but logs nothing.
               if (holder.type == 1) {
                   StatsHelper.onEvent("Banner", "show", "show_load_banne");
               } else if (holder.type == 2) {
                   StatsHelper.onEvent("Banner", "show", "show_quit_banne");
               }
			adDialog.show();
    }
}
