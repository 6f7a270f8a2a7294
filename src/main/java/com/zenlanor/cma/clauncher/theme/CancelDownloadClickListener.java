/*
 * A click listener that asks its ThemePreviewActivity to show the cancel-download dialog, using
 * the top bar title and the cancel-download tip as its texts.
 */
package com.zenlanor.cma.clauncher.theme;

import android.view.View;

import trend.infinix.theme.space.galaxy.interstellar.R;

final class CancelDownloadClickListener implements android.view.View.OnClickListener {
    final ThemePreviewActivity activity;

    CancelDownloadClickListener(ThemePreviewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.showCancelDownloadDialog(activity.getString(R.string.topbar_title), activity.getString(R.string.tip_cancel_download));
    }
}
