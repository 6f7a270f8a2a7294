/*
 * Shows a paged preview of the theme and leads the user to a launcher that can apply it. onCreate
 * binds views, registers the download-info receiver, and decodes the theme bitmaps off the main
 * thread before posting ThemeLoadRunnable. onPreviewReady asks the server which launchers fit. The
 * bottom button then either opens a chooser of installed launchers or requests download info,
 * whose answer comes back as a broadcast. The static downloadThread is set by startDownload and
 * cleared by resetDownloadState; while it is set, further download requests are ignored.
 */
package com.zenlanor.cma.clauncher.theme;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dolphin.ads.mediation.ad.MediationAdItem;
import com.dolphin.ads.mediation.ad.MediationAdLoader;
import com.google.gson.JsonObject;
import com.zenlanor.cma.clauncher.bean.CheckLauncherBean;
import com.zenlanor.cma.clauncher.bean.CheckLauncherBean.DataBean.ResultBean.CheckApplyBean;
import com.zenlanor.cma.clauncher.common.AppUtils;
import com.zenlanor.cma.clauncher.common.ExitDialogHelper;
import com.zenlanor.cma.clauncher.download.DownloadUtils;
import com.zenlanor.cma.clauncher.net.HttpHelper;
import com.zenlanor.cma.clauncher.net.ServerConfig;
import com.zenlanor.cma.clauncher.prefs.PreferenceHelper;
import com.zenlanor.cma.clauncher.stats.StatsHelper;
import com.zenlanor.cma.clauncher.view.BgScrollView;
import com.zenlanor.cma.clauncher.view.LoadingView;
import com.zenlanor.cma.clauncher.view.PageIndicator;

import java.util.ArrayList;
import java.util.List;

import trend.infinix.theme.space.galaxy.interstellar.R;

public final class ThemePreviewActivity extends Activity
		implements View.OnClickListener, DialogInterface.OnClickListener, LauncherSelectListener {
	/**
	 * Log tag also used by DownloadThread for download I/O errors.
	 */
	static final String TAG = "ThemePreview";
	/**
	 * DownloadInfoCallback sends this action and the receiver registered in onCreate listens for
	 * it.
	 */
	static final String ACTION_DOWNLOAD_INFO = "com.zenlanor.cma.clauncher.DOWNLOAD_INFO";
	// The running download, or null.
	static DownloadThread downloadThread;

	/**
	 * Stays null until the launcher check has answered; onClick ignores taps until then.
	 */
	CheckLauncherBean checkLauncherBean;
	/**
	 * Chooses onClick's branch: open the launcher chooser if set, otherwise start the download
	 * path.
	 */
	boolean launcherInstalled;
	int downloadState;
	/**
	 * Number of preview pages, read by the pager adapter and the indicator; index 2 is the last
	 * page.
	 */
	int pageCount = 3;
	/**
	 * Most recently loaded banner ad, stored by BannerAdLoadListener.
	 */
	MediationAdItem adItem;
	/**
	 * Makes the quit banner appear on the first back press only.
	 */
	boolean quitBannerShown;
	/**
	 * Kept so onDestroy can unregister it.
	 */
	DownloadReceiver downloadReceiver;

	View wallpaperLayout, dockLayout, loadingLayout, contentLayout, bottomLayout, lastPageView;
	View cancelDownloadView, downloadProgressFrame;
	ViewGroup dockIconLayout;
	TextView bottomButton, downloadTipText;
	ProgressBar downloadProgressBar;
	PageIndicator pageIndicator;
	BgScrollView bgScrollView;
	LoadingView loadingAnimView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before the config load and any flag read, since PreferenceHelper's prefs is
		// null until init.
		PreferenceHelper.init(this);
		// Asynchronous; the flags are written to preferences when the answer arrives.
		ServerConfig.getInstance().load(this);
		// The layout must be set before any findViewById below.
		setContentView(R.layout.activity_theme_preview);
		wallpaperLayout = findViewById(R.id.wallpaper_layout);
		dockLayout = findViewById(R.id.dock_layout);
		dockIconLayout = findViewById(R.id.dock_icon_layout);
		loadingLayout = findViewById(R.id.loading_layout);
		contentLayout = findViewById(R.id.content_layout);
		bottomLayout = findViewById(R.id.bottom_layout);
		bottomButton = findViewById(R.id.bottom_button);
		downloadTipText = findViewById(R.id.download_tip_text);
		downloadProgressBar = findViewById(R.id.download_progress_bar);
		downloadProgressFrame = findViewById(R.id.download_progress_frame);
		cancelDownloadView = findViewById(R.id.cancel_download_view);
		lastPageView = findViewById(R.id.last_page_view);
		pageIndicator = findViewById(R.id.page_indicator);
		bgScrollView = findViewById(R.id.bg_scroll_view);
		loadingAnimView = findViewById(R.id.loading_anim_view);

		ViewPager viewPager = findViewById(R.id.view_pager);
		viewPager.setAdapter(new PreviewPagerAdapter(this));
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
		// The indicator starts with page 0 marked.
		pageIndicator.setPageCount(pageCount);
		bottomButton.setOnClickListener(this);
		cancelDownloadView.setOnClickListener(new CancelDownloadClickListener(this));
		downloadReceiver = new DownloadReceiver(this);
		// Registered before any download-info request can be made, so no answer is missed.
		registerReceiver(downloadReceiver, new IntentFilter(ACTION_DOWNLOAD_INFO));

		// The spinner runs while the bitmaps decode.
		loadingAnimView.setAnimating(true);
		// Created on the main thread, so the posted runnable runs there.
		final Handler handler = new Handler();
		new Thread() {
			@Override
			public void run() {
				// Only decodes on the first call in the process; later opens return at once.
				ThemeBitmapLoader.getInstance(getApplicationContext());
				handler.post(new ThemeLoadRunnable(ThemePreviewActivity.this));
			}
		}.start();
	}

	@Override
	protected void onDestroy() {
		// Matches the registration in onCreate.
		unregisterReceiver(downloadReceiver);
		super.onDestroy();
	}

	@Override
	public void onClick(View view) {
		// Taps before the launcher check answers, or when it has no result, do nothing.
		if (checkLauncherBean == null || checkLauncherBean.getData().getResult() == null)
			return;
		if (launcherInstalled) {
			// Keeps only the supported launchers that are installed; with one of them installed,
			// the chooser lists one row.
			List<CheckApplyBean> installed = new ArrayList<CheckApplyBean>();
			for (CheckApplyBean launcher : checkLauncherBean.getData().getResult().getCheckApply())
				if (AppUtils.isAppInstalled(this, launcher.getPackageName()))
					installed.add(launcher);
			LauncherChooseDialog dialog = new LauncherChooseDialog(this, installed);
			// The chooser calls back onLauncherSelected.
			dialog.callback = this;
			dialog.show();
		} else if (downloadThread == null) {
			// Reached only when no download is running. It requests download info for the
			// checkInstall package plus the SDK level (for example sdk=28), and
			// DownloadInfoCallback broadcasts the answer.
			HttpHelper.get(this, "download_info?package=" + checkLauncherBean.getData().getResult().getCheckInstall().getPackageName()
					+ "&sdk=" + Build.VERSION.SDK_INT, JsonObject.class, new DownloadInfoCallback(this));
		}
	}

	@Override
	public void onLauncherSelected(CheckApplyBean launcher) {
		// A home intent limited to the chosen launcher's package, carrying this theme's package as
		// theme_package.
		startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
				.setPackage(launcher.getPackageName()).putExtra("theme_package", getPackageName()));
	}

	void showCancelDownloadDialog(String title, String message) {
		// OK goes to onClick(DialogInterface, int), which cancels; Cancel has no listener and only
		// closes the dialog.
		new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, this)
				.setNegativeButton(android.R.string.cancel, null).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only sets the flag. DownloadThread checks it before each read, then reports cancelled
		// and removes the partial file.
		if (downloadThread != null)
			downloadThread.cancelled = true;
	}

	void startDownload(String md5, int size, String url) {
		// The file name is the URL's last segment inside the external Download directory, for
		// example Download/x.apk.
		downloadThread = new DownloadThread(new DownloadStateListener(this), md5, size, url,
				AppUtils.getFile(this, "Download", DownloadUtils.getFileName(url)));
		// The field is set before start, so a tap during the download sees it non-null.
		downloadThread.start();
	}

	static void resetDownloadState() {
		// Clearing it lets the next tap request a new download.
		downloadThread = null;
	}

	/**
	 * Arguments are the visibilities for the cancel view, progress bar and progress frame, in that
	 * order.
	 */
	void setDownloadViewsVisibility(int cancel, int progress, int frame) {
		cancelDownloadView.setVisibility(cancel);
		downloadProgressBar.setVisibility(progress);
		downloadProgressFrame.setVisibility(frame);
	}

	void onDownloadFailed() {
		Toast.makeText(this, R.string.tip_download_failed, Toast.LENGTH_LONG).show();
		// The button goes back to the install text so another attempt is offered.
		bottomButton.setText(R.string.bottom_btn_text_install);
		setDownloadViewsVisibility(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
	}

	void showLoadBanner() {
		// Type 1 selects the load-banner stats labels in the ad callbacks.
		MediationAdLoader.loadAd(this, new BannerAdLoadListener(this, 1));
	}

	void onPreviewReady() {
		// The server's answer goes to CheckLauncherCallback.
		HttpHelper.get(this, "check_launcher?theme=" + getPackageName(), CheckLauncherBean.class, new CheckLauncherCallback(this));
	}

	void onPreviewShown() {
		// Logged through StatsHelper, which only writes the log.
		StatsHelper.onEvent("Theme", "preview_shown", getPackageName());
	}

	@Override
	public void onBackPressed() {
		// The quit banner needs its server flag on and shows once per activity instance; otherwise
		// back opens the exit dialog.
		if (!quitBannerShown && ServerConfig.getInstance().isEnabled("quit_banner")) {
			quitBannerShown = true;
			MediationAdLoader.loadAd(this, new BannerAdLoadListener(this, 2));
		} else {
			ExitDialogHelper.showExitDialog(this);
		}
	}
}
