/*
 * On a tap in the launcher chooser, it closes the dialog and passes the app at the tapped position
 * to the dialog's callback.
 */
package com.zenlanor.cma.clauncher.theme;

import android.view.View;
import android.widget.AdapterView;

final class LauncherItemClickListener implements AdapterView.OnItemClickListener {
	final LauncherChooseDialog dialog;

	LauncherItemClickListener(LauncherChooseDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		dialog.dismiss();
		// The position indexes dialog.apps, so the list must show apps in that order.
		dialog.callback.onLauncherSelected(dialog.apps.get(position));
	}
}
