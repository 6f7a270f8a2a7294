/*
 * Decodes the theme's drawables once per process. The first getInstance call runs the constructor,
 * which fills static fields with the wallpaper, dock, center icon and a list of icons. The getters
 * read those statics, so they return null or an empty list until getInstance has run. The activity
 * calls getInstance on a background thread and then posts the UI work.
 */
package com.zenlanor.cma.clauncher.theme;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.List;

import trend.infinix.theme.space.galaxy.interstellar.R;

final class ThemeBitmapLoader {
	private static ThemeBitmapLoader instance;
	private static Bitmap wallpaper, dock, centerIcon;
	private static final List<Bitmap> icons = new ArrayList<Bitmap>();

	private ThemeBitmapLoader(Context context) {
		Resources res = context.getResources();
		wallpaper = BitmapFactory.decodeResource(res, R.drawable.theme_wallpaper);
		dock = BitmapFactory.decodeResource(res, R.drawable.theme_dock);
		centerIcon = BitmapFactory.decodeResource(res, R.drawable.theme_center_icon);
		// Scans theme_icon_0, theme_icon_1 and so on until getIdentifier returns 0. A gap ends the
		// scan: with icons 0, 1 and 3, only two are loaded.
		for (int i = 0, id; (id = res.getIdentifier("theme_icon_" + i, "drawable", context.getPackageName())) != 0; i++)
			icons.add(BitmapFactory.decodeResource(res, id));
	}

	/**
	 * Synchronized so concurrent first calls decode once. Holding the class lock also blocks this
	 * call, which the test uses.
	 */
	static synchronized ThemeBitmapLoader getInstance(Context context) {
		if (instance == null)
			instance = new ThemeBitmapLoader(context);
		return instance;
	}

	static Bitmap getWallpaperBitmap() {
		return wallpaper;
	}

	static Bitmap getDockBitmap() {
		return dock;
	}

	static Bitmap getCenterIconBitmap() {
		return centerIcon;
	}

	static List<Bitmap> getIconBitmaps() {
		return icons;
	}
}
