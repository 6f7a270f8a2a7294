/*
 * Handles the launcher check response by storing it on the activity. It sets launcherInstalled
 * when any listed apply package is installed on the device. It then either shows the apply button
 * and hides the tip, or shows an install tip naming the app to install. Errors are only logged.
 */
package com.zenlanor.cma.clauncher.theme;

import android.util.Log;
import android.view.View;

import com.zenlanor.cma.clauncher.bean.CheckLauncherBean;
import com.zenlanor.cma.clauncher.bean.CheckLauncherBean.DataBean.ResultBean.CheckApplyBean;
import com.zenlanor.cma.clauncher.bean.CheckLauncherBean.DataBean.ResultBean.CheckInstallBean;
import com.zenlanor.cma.clauncher.common.AppUtils;
import com.zenlanor.cma.clauncher.net.RequestCallback;

import trend.infinix.theme.space.galaxy.interstellar.R;

final class CheckLauncherCallback extends RequestCallback {
    final ThemePreviewActivity activity;

    CheckLauncherCallback(ThemePreviewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        boolean installed = false;
        // The field is overwritten before the checks below, so even a null result replaces the
        // previous bean.
        activity.checkLauncherBean = (CheckLauncherBean) result;
        // Only data code 100 is acted on. A null bean or any other code leaves launcherInstalled
        // and the views unchanged.
        if (activity.checkLauncherBean != null && activity.checkLauncherBean.getData().getCode() == 100) {
            CheckInstallBean install = activity.checkLauncherBean.getData().getResult().getCheckInstall();
            // The loop does not stop at the first match: one installed package is enough to set
            // the flag, and an empty list leaves it false.
            for (CheckApplyBean apply : activity.checkLauncherBean.getData().getResult().getCheckApply()) {
                if (AppUtils.isAppInstalled(activity, apply.getPackageName()))
                    installed = true;
            }

            activity.launcherInstalled = installed;
            if (activity.launcherInstalled) {
                activity.downloadTipText.setVisibility(View.GONE);
                activity.bottomButton.setText(R.string.bottom_btn_text_apply);
            } else {
                activity.downloadTipText.setVisibility(View.VISIBLE);
                // The install entry's app name is formatted into the download tip string.
                activity.downloadTipText.setText(String.format(activity.getString(R.string.dialog_download_text), install.getAppName()));
                activity.bottomButton.setText(R.string.bottom_btn_text_install);
                // The bottom layout is made visible only in the not-installed branch.
                activity.bottomLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        // String.valueOf turns a null message into the text "null" rather than passing null to the
        // log.
        Log.e(ThemePreviewActivity.TAG, String.valueOf(throwable.getMessage()));
    }
}
