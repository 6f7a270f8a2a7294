package com.zenlanor.cma.clauncher.theme;

import android.util.Log;

import com.zenlanor.cma.clauncher.bean.CheckLauncherBean;
import com.zenlanor.cma.clauncher.bean.CheckLauncherBean.DataBean.ResultBean.CheckApplyBean;
import com.zenlanor.cma.clauncher.bean.CheckLauncherBean.DataBean.ResultBean.CheckInstallBean;
import com.zenlanor.cma.clauncher.common.AppUtils;
import com.zenlanor.cma.clauncher.net.RequestCallback;

import java.util.Iterator;

import trend.infinix.theme.space.galaxy.interstellar.R;

/**
 * Handles the launcher-check response. It decides whether any supported launcher is installed and
 * updates the bottom bar to match.
 */
final class CheckLauncherCallback extends RequestCallback {
    final ThemePreviewActivity activity;

    CheckLauncherCallback(ThemePreviewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        boolean installed = false;
        activity.checkLauncherBean = (CheckLauncherBean) result;
        // Only server code 100 is acted on. A null bean or any other code leaves the views
        // unchanged.
        if (activity.checkLauncherBean != null && activity.checkLauncherBean.getData().getCode() == 100) {
            // result is reused here: first it holds the install bean, and later the formatted tip
            // text.
            result = activity.checkLauncherBean.getData().getResult().getCheckInstall();
            // A launcher counts as installed if any package in the apply list is installed. An
            // empty list counts as not installed.
            for (Iterator iterator = activity.checkLauncherBean.getData().getResult().getCheckApply().iterator(); iterator.hasNext();) {
                if (AppUtils.isAppInstalled(activity, ((CheckApplyBean) iterator.next()).getPackageName()))
                    installed = true;
            }

            activity.launcherInstalled = installed;
            if (activity.launcherInstalled) {
                // 8 is View.GONE and 0 is View.VISIBLE.
                activity.downloadTipText.setVisibility(8);
                activity.bottomButton.setText(R.string.bottom_btn_text_apply);
            } else {
                activity.downloadTipText.setVisibility(0);
                result = String.format(activity.getString(R.string.dialog_download_text), new Object[] { ((CheckInstallBean) (result)).getAppName() });
                activity.downloadTipText.setText(((CharSequence) (result)));
                activity.bottomButton.setText(R.string.bottom_btn_text_install);
                activity.bottomLayout.setVisibility(0);
            }
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        // String.valueOf turns a null message into "null", because Log.e rejects a null message.
        Log.e(ThemePreviewActivity.TAG, String.valueOf(throwable.getMessage()));
    }
}
