/*
 * Builds and shows a centred exit dialog whose size comes from the screen width. The quit and
 * more-themes buttons get listeners that hold both the dialog and the context, and a show event is
 * logged once the dialog is on screen.
 */
package com.zenlanor.cma.clauncher.common;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlanor.cma.clauncher.stats.StatsHelper;

import trend.infinix.theme.space.galaxy.interstellar.R;

/**
 * 退出弹窗工具类
 */
public final class ExitDialogHelper {

	public static void showExitDialog(final Context context) {
		AlertDialog dialog = new AlertDialog.Builder(context).create();
		View v = View.inflate(context, R.layout.exit_dialog, null);
		int width = AppUtils.getScreenWidth(context);
		ImageView image = (ImageView) v.findViewById(R.id.iv_background);
		TextView quit = (TextView) v.findViewById(R.id.bt_quit);
		TextView moreThemes = (TextView) v.findViewById(R.id.bt_get_more_theme);
		// The cast to int happens before the halving, so the division is integer division: a 720
		// px screen gives (int)(698.4) = 698, then 698 / 2 = 349 px for the background image.
		image.getLayoutParams().height = (int) (width * 0.97f) / 2;
		quit.setOnClickListener(new ExitQuitClickListener(dialog, context));
		moreThemes.setOnClickListener(new ExitMoreThemeClickListener(dialog, context));

		// 获取Dialog的window窗口
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.gravity = Gravity.CENTER;
		// Width and height both use the same 97% of the screen width, so the window is square (698
		// x 698 on a 720 px screen).
		lp.width = (int) (width * 0.97f);
		lp.height = (int) (width * 0.97f);
		window.setAttributes(lp);
		dialog.show();
		// AlertDialog installs its own layout when it is first shown, so the custom view is set
		// after show() to replace that layout.
		dialog.setContentView(v);
		StatsHelper.onEvent("more_dialog_new", "show", context.getPackageName());
	}
}
