/*
 * Handles the exit dialog's quit button by closing the dialog and finishing the activity. The
 * context must be an Activity, or the cast throws.
 */
package com.zenlanor.cma.clauncher.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

final class ExitQuitClickListener implements View.OnClickListener {
	final Dialog dialog;
	final Context context;

	ExitQuitClickListener(Dialog dialog, Context context) {
		this.dialog = dialog;
		this.context = context;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
		((Activity) context).finish();
	}
}
