/*
 * Turns download-state messages into the bottom-button look on the activity reached through the
 * DownloadStateListener. arg1 carries the state code and arg2 the percent. The state is stored on
 * the activity first, and then the switch picks the button text, colours, progress and the
 * visibility of the three download views.
 */
package com.zenlanor.cma.clauncher.theme;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import trend.infinix.theme.space.galaxy.interstellar.R;

final class LauncherMessageHandler extends Handler {
    final DownloadStateListener host;

    LauncherMessageHandler(DownloadStateListener listener) {
        super();
        host = listener;
    }

    @Override
    public final void handleMessage(Message message) {
        // The state is recorded before the switch, so unknown codes and state 0 are stored too.
        host.activity.downloadState = message.arg1;
        int percent = message.arg2;
        // Although default is written first, Java still matches the listed cases before it.
        // Default therefore runs only for codes other than 0, 1, 2, 4, 5 and 6, such as 3, and
        // restores the plain download button.
        switch (host.activity.downloadState) {
        default:
            host.activity.bottomButton.setText(host.activity.getString(R.string.bottom_btn_text_download));
            host.activity.bottomButton.setTextColor(host.activity.getResources().getColor(R.color.light_green));
            host.activity.bottomButton.setBackgroundResource(R.drawable.customize_button_frame);
            host.activity.setDownloadViewsVisibility(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
            break;

        // State 0 hands the reset to the static resetDownloadState and changes no views here.
        case 0:
            ThemePreviewActivity.resetDownloadState();
            return;

        // State 1 shows the percent on the button: arg2 = 42 gives "Download 42%". It also sets
        // the progress bar and shows only the second and third download views.
        case 1:
            host.activity.bottomButton.setText("Download " + percent + "%");
            host.activity.bottomButton.setTextColor(host.activity.getResources().getColor(R.color.brown));
            host.activity.bottomButton.setBackgroundResource(R.drawable.customize_button_frame);
            host.activity.downloadProgressBar.setProgress(percent);
            host.activity.setDownloadViewsVisibility(View.INVISIBLE, View.VISIBLE, View.VISIBLE);
            return;

        // State 4 switches to the apply label on a solid blue background colour instead of the
        // frame drawable.
        case 4:
            host.activity.bottomButton.setText(host.activity.getString(R.string.bottom_btn_text_apply));
            host.activity.bottomButton.setTextColor(host.activity.getResources().getColor(R.color.white));
            host.activity.bottomButton.setBackgroundColor(host.activity.getResources().getColor(R.color.blue));
            host.activity.setDownloadViewsVisibility(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
            return;

        // State 6 delegates entirely to onDownloadFailed.
        case 6:
            host.activity.onDownloadFailed();
            return;

        // States 2 and 5 look like state 1, except that the first of the three download views is
        // visible as well.
        case 2:
        case 5:
            host.activity.bottomButton.setText("Download " + percent + "%");
            host.activity.bottomButton.setTextColor(host.activity.getResources().getColor(R.color.brown));
            host.activity.bottomButton.setBackgroundResource(R.drawable.customize_button_frame);
            host.activity.downloadProgressBar.setProgress(percent);
            host.activity.setDownloadViewsVisibility(View.VISIBLE, View.VISIBLE, View.VISIBLE);
            return;
        }
    }
}
