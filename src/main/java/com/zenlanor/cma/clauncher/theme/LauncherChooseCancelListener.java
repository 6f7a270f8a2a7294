/*
 * The launcher chooser's cancel button. It closes the dialog without calling the selection
 * callback.
 */
package com.zenlanor.cma.clauncher.theme;

import android.view.View;

final class LauncherChooseCancelListener implements View.OnClickListener {
	final LauncherChooseDialog dialog;

	LauncherChooseCancelListener(LauncherChooseDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
