/*
 * The ad dialog's close button, which only dismisses the dialog.
 */
package com.zenlanor.cma.clauncher.theme;

import android.view.View;

final class AdCloseClickListener implements View.OnClickListener {
	final AdDialog dialog;

	AdCloseClickListener(AdDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
