/*
 * Acts on the server's reply to a download-info request. With an HTTP 2xx status and server code
 * 100, and with a non-empty url, a non-empty md5 and a positive size, it does one of three things.
 * It installs an existing file whose md5 matches, deletes a mismatched file older than two
 * seconds, or starts the download when no file exists. Every other reply shows a toast chosen from
 * the HTTP status and the server code.
 */
package com.zenlanor.cma.clauncher.theme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenlanor.cma.clauncher.common.AppUtils;
import com.zenlanor.cma.clauncher.download.DownloadUtils;

import java.io.File;

import trend.infinix.theme.space.galaxy.interstellar.R;

final class DownloadReceiver extends BroadcastReceiver {
    final ThemePreviewActivity activity;

    DownloadReceiver(ThemePreviewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing extra defaults to 0, and 0 / 100 is 0, so an absent status falls into the
        // HTTP-abnormal message.
        int httpStatus = intent.getIntExtra("http_status_code", 0);
        int serverCode = intent.getIntExtra("server_code", 0);
        // Integer division accepts the whole 200-299 range; for example 204 / 100 = 2 passes,
        // while 302 / 100 = 3 does not.
        if (httpStatus / 100 == 2 && serverCode == 100) {
            String url = intent.getStringExtra("url");
            String md5 = intent.getStringExtra("md5");
            int size = intent.getIntExtra("size", 0);
            boolean isValid;
            File file;
            // All three values are required; missing any one of them gives the server-error toast
            // and no download.
            if (!TextUtils.isEmpty(url) && size > 0 && !TextUtils.isEmpty(md5))
                isValid = true;
            else
                isValid = false;
            if (!isValid) {
                Toast.makeText(activity, R.string.tip_server_response_error, Toast.LENGTH_LONG).show();
            } else {
                // The local file is looked up in the "Download" directory under a name derived
                // from the url.
                file = AppUtils.getFile(context, "Download", DownloadUtils.getFileName(url));
                boolean exists;
                if (file != null && file.exists())
                    exists = true;
                else
                    exists = false;
                if (exists) {
                    if (DownloadUtils.checkMd5(file, md5))
                        AppUtils.installApk(activity.getApplicationContext(), file);
                    else {
                        boolean isRecent;
                        // A mismatched file modified less than 2000 ms ago is left in place, and
                        // older ones are deleted. In both cases no new download starts from this
                        // broadcast.
                        if (file != null && file.exists() && System.currentTimeMillis() - file.lastModified() < 2000L)
                            isRecent = true;
                        else
                            isRecent = false;
                        if (!isRecent)
                            file.delete();
                    }
                } else {
                    // The arguments go in the order md5, size, url.
                    activity.startDownload(md5, size, url);
                }
            }
        } else {
            String message = null;
            // The HTTP status is checked first, so the server code only chooses the message when
            // the status is 2xx.
            if (httpStatus / 100 != 2) {
                message = activity.getString(R.string.tip_http_request_abnormal);
            } else {
                // Codes 101 and 102 have their own messages. Any other code, including the default
                // 0, falls to the generic server-error message.
                switch (serverCode) {
                case 101:
                    message = activity.getString(R.string.tip_upgrade_system_version);
                    break;

                case 102:
                    message = activity.getString(R.string.tip_request_params_error);
                    break;

                default:
                    message = activity.getString(R.string.tip_server_response_error);
                    break;
                }
            }
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
    }
}
