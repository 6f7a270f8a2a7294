/*
 * Robolectric tests drive the preview activity against a local theme server started once for the
 * class from stub data. start launches the activity as the home screen would and polls until the
 * launcher check lands. install registers packages with the shadow package manager so the
 * installed-app checks see them. Some tests write preferences before start to set server flags and
 * open counts. Others call callbacks, broadcasts and DownloadThread.run directly to reach answers
 * the server would not give.
 */
package com.zenlanor.cma.clauncher.theme;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.zenlanor.cma.clauncher.bean.CheckLauncherBean;
import com.zenlanor.cma.clauncher.prefs.PreferenceHelper;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import themeserver.ThemeServer;
import trend.infinix.theme.space.galaxy.interstellar.R;

@RunWith(RobolectricTestRunner.class)
public class ThemePreviewActivityTest {
	/**
	 * Shared by all tests in the class.
	 */
	static HttpServer server;
	Application app = RuntimeEnvironment.getApplication();
	ThemePreviewActivity activity;

	@BeforeClass
	public static void startServer() throws Exception {
		// The same port appears in the download URL built in
		// failedOrCancelledDownloadResetsTheBar.
		server = ThemeServer.start(new File("stubs/themeserver/data"), 8686);
	}

	@AfterClass
	public static void stopServer() {
		// A delay of 0 stops the server without waiting for open exchanges.
		server.stop(0);
	}

	// Starts the app as the launcher does and waits for the launcher check. The bitmap loader is held
	// until the window has focus, as a slow load would be.
	void start() throws Exception {
		// The launch intent makes the activity start as it would from the home screen.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// getInstance is static synchronized, so holding this monitor blocks the activity's decode
		// thread inside it until setup and window focus are done.
		synchronized (ThemeBitmapLoader.class) {
			activity = Robolectric.buildActivity(ThemePreviewActivity.class, launch).setup().windowFocusChanged(true).get();
		}
		// The check answer arrives on the HTTP thread and is posted to the main looper, which
		// waitFor idles.
		waitFor(() -> activity.checkLauncherBean != null);
	}

	static void waitFor(BooleanSupplier done) throws Exception {
		// Polls up to 500 times with 20 ms sleeps, about ten seconds, before failing. Each pass
		// runs the work posted to the main looper.
		for (int i = 0; !done.getAsBoolean(); i++) {
			assertTrue(i < 500);
			idleMainLooper();
			Thread.sleep(20);
		}
	}

	void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		// Once installed here, the activity's installed-package checks find this package.
		shadowOf(app.getPackageManager()).installPackage(info);
	}

	String button() {
		return activity.bottomButton.getText().toString();
	}

	@Test
	public void previewLoads() throws Exception {
		start();
		assertNotNull(activity.wallpaperLayout.getBackground());
		assertNotNull(activity.dockLayout.getBackground());
		// Five dock icons are expected from the theme's resources.
		assertEquals(5, activity.dockIconLayout.getChildCount());
		assertEquals(View.GONE, activity.loadingLayout.getVisibility());
		assertEquals(View.VISIBLE, activity.contentLayout.getVisibility());
	}

	@Test
	public void lastPageHidesDockIcons() throws Exception {
		start();
		ViewPager pager = activity.findViewById(R.id.view_pager);
		// Page index 2 is the last of the three pages.
		pager.setCurrentItem(2);
		assertEquals(View.VISIBLE, activity.lastPageView.getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.last_notice_page).getVisibility());
		assertEquals(View.GONE, activity.dockIconLayout.getVisibility());
		// Third circle filled, first two hollow.
		assertEquals("\u25CB\u25CB\u25CF", activity.pageIndicator.getText().toString());
		pager.setCurrentItem(1);
		assertEquals(View.GONE, activity.lastPageView.getVisibility());
		assertEquals(View.VISIBLE, activity.dockIconLayout.getVisibility());
	}

	@Test
	public void installedLauncherAppliesTheTheme() throws Exception {
		// Installed before start so the launcher check already sees it and the button reads Apply.
		install("org.standin.launcher.beta");
		start();
		assertEquals("Apply", button());
		activity.bottomButton.performClick();
		// Cancel must close the chooser without applying anything.
		getLatestDialog().findViewById(R.id.dialog_cancel).performClick();
		assertFalse(getLatestDialog().isShowing());
		activity.bottomButton.performClick();
		ListView list = getLatestDialog().findViewById(R.id.launchList);
		// Only the installed supported launcher is listed.
		assertEquals(1, list.getAdapter().getCount());
		shadowOf(list).performItemClick(0);
		Intent applied = shadowOf(app).getNextStartedActivity();
		// The apply intent targets the chosen launcher and names this theme.
		assertEquals("org.standin.launcher.beta", applied.getPackage());
		assertEquals(app.getPackageName(), applied.getStringExtra("theme_package"));
	}

	@Test
	public void noLauncherAsksToInstallAndOtherCodesChangeNothing() throws Exception {
		start();
		// With no supported launcher installed, the activity offers the install path.
		assertEquals("Install", button());
		assertEquals("Download Alpha Launcher to use this theme", activity.downloadTipText.getText().toString());
		install("org.standin.launcher.alpha");
		// A code-102 answer, even after a launcher is installed, must leave the button unchanged.
		new CheckLauncherCallback(activity).onSuccess(new Gson().fromJson("{data:{code:102}}", CheckLauncherBean.class));
		assertEquals("Install", button());
	}

	@Test
	public void downloadsThenInstallsTheLauncher() throws Exception {
		start();
		// The tap requests download info; the stub server answers and the download runs on its own
		// thread.
		activity.bottomButton.performClick();
		// The button switching to Apply marks the verified download as finished.
		waitFor(() -> "Apply".equals(button()));
		assertEquals(100, activity.downloadProgressBar.getProgress());
		// A finished download clears the static thread so another can start.
		assertNull(ThemePreviewActivity.downloadThread);
		// This tap is expected to hand the downloaded APK to the installer.
		activity.bottomButton.performClick();
		waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		// The APK is saved under the external Download directory, named after the URL's last
		// segment.
		assertTrue(install.getData().getPath().endsWith("Download/org.standin.launcher.alpha.apk"));
	}

	@Test
	public void errorAnswersToastTheirOwnMessages() throws Exception {
		start();
		// Each row holds an HTTP status, a server code and the expected toast. Status 0 is what a
		// failed request produces, since its broadcast has no status extra.
		int[][] answers = { { 0, 0, R.string.tip_http_request_abnormal }, { 200, 101, R.string.tip_upgrade_system_version },
				{ 200, 102, R.string.tip_request_params_error }, { 200, 100, R.string.tip_server_response_error } };
		for (int[] answer : answers) {
			activity.sendBroadcast(new Intent(ThemePreviewActivity.ACTION_DOWNLOAD_INFO).putExtra("http_status_code", answer[0])
					.putExtra("server_code", answer[1]));
			// Idling lets the receiver handle the broadcast before the toast is read.
			idleMainLooper();
			assertEquals(app.getString(answer[2]), ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void failedOrCancelledDownloadResetsTheBar() throws Exception {
		start();
		// The digest cannot match, so the run ends in the failed state.
		DownloadThread download = new DownloadThread(new DownloadStateListener(activity), "bad md5", 1,
				"http://127.0.0.1:8686/files/org.standin.launcher.alpha.apk", new File(app.getCacheDir(), "launcher.apk"));
		// Called directly, so the download runs on the test thread.
		download.run();
		idleMainLooper();
		assertEquals(app.getString(R.string.tip_download_failed), ShadowToast.getTextOfLatestToast());
		// Gives the cancel dialog's OK button a running thread to flag.
		ThemePreviewActivity.downloadThread = download;
		activity.cancelDownloadView.performClick();
		((AlertDialog) getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idleMainLooper();
		assertTrue(download.cancelled);
		// With the flag already set, no bytes are read and the run reports cancelled.
		download.run();
		idleMainLooper();
		assertEquals("Download", button());
		// Both the failed and the cancelled ends must clear the static thread.
		assertNull(ThemePreviewActivity.downloadThread);
	}

	@Test
	public void loadBannerShowsFromTheThirdOpen() throws Exception {
		PreferenceHelper.init(app);
		// Turns the load-banner flag on, as a server answer would.
		PreferenceHelper.putInt("load_banner", 1);
		start();
		// On the first open, no banner dialog is expected.
		assertNull(getLatestDialog());
		// With open_num stored as 2, the next start is expected to show the load banner.
		PreferenceHelper.putInt("open_num", 2);
		start();
		assertEquals("Stand-in ad", ((TextView) getLatestDialog().findViewById(R.id.ad_name)).getText().toString());
	}

	@Test
	public void backShowsQuitBannerOnceThenTheExitDialog() throws Exception {
		PreferenceHelper.init(app);
		// Turns the quit-banner flag on, as a server answer would.
		PreferenceHelper.putInt("quit_banner", 1);
		start();
		activity.onBackPressed();
		idleMainLooper();
		// The first back press loads and shows the quit banner.
		assertTrue(getLatestDialog() instanceof AdDialog);
		activity.onBackPressed();
		// The second back press opens the exit dialog; its more-themes button must start a market
		// search.
		getLatestDialog().findViewById(R.id.bt_get_more_theme).performClick();
		assertEquals("market", shadowOf(app).getNextStartedActivity().getData().getScheme());
		activity.onBackPressed();
		// The third back press reaches the exit dialog again, and quit must finish the activity.
		getLatestDialog().findViewById(R.id.bt_quit).performClick();
		assertTrue(activity.isFinishing());
	}
}
