/*
 * Holds one chooser row's icon and name views for LauncherChooseAdapter.
 */
package com.zenlanor.cma.clauncher.theme;

import android.widget.ImageView;
import android.widget.TextView;

final class LauncherViewHolder {
	final LauncherChooseAdapter adapter;
	ImageView icon;
	TextView name;

	LauncherViewHolder(LauncherChooseAdapter adapter) {
		this.adapter = adapter;
	}
}
