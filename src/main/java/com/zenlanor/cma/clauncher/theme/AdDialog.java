/*
 * A full-screen dialog that is built only through the static create method. create inflates the ad
 * layout and sizes the window to the display's full pixel width and height. Each call replaces the
 * static instance with a new dialog.
 */
package com.zenlanor.cma.clauncher.theme;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.zenlanor.cma.clauncher.common.AppUtils;

import trend.infinix.theme.space.galaxy.interstellar.R;

public final class AdDialog extends Dialog {

	/**
	 * Kept so callers can reach the context, for example for image loading and ad registration.
	 */
	Context context;
	
	private AdDialog(Context context) {
		super(context, R.style.Common_Dialog_Style);
		this.context = context;
		
		Window w = getWindow();
		w.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		             WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
	
	/**
	 * Holds the most recently created dialog and is overwritten on every create call.
	 */
	static AdDialog instance;
	
	public static AdDialog create(Context context) {
		instance =  new AdDialog(context);
		instance.setContentView(R.layout.ad_dialog_layout);
		int width = AppUtils.getScreenWidth(context);
		int height = context == null ? 0 : context.getResources().getDisplayMetrics().heightPixels;
		Window window = instance.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = width;
		lp.height = height;
		window.setAttributes(lp);
		
		return instance;
	}
	
}
