/*
 * Handles the exit dialog's more-themes button. It closes the dialog, opens a market search for
 * launcher themes, and logs a more_dialog_new click event labelled with this app's package.
 */
package com.zenlanor.cma.clauncher.common;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenlanor.cma.clauncher.stats.StatsHelper;

final class ExitMoreThemeClickListener implements View.OnClickListener {
	final Dialog dialog;
	final Context context;

	ExitMoreThemeClickListener(Dialog dialog, Context context) {
		this.dialog = dialog;
		this.context = context;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=launcher theme")));
		StatsHelper.onEvent("more_dialog_new", "click", context.getPackageName());
	}
}
