/*
 * A horizontal scroller that pans its first child, the wallpaper, to a fractional offset.
 */
package com.zenlanor.cma.clauncher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

public final class BgScrollView extends HorizontalScrollView {

	public BgScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOffset(float xOffset, float yOffset) {
		View wallpaper = getChildAt(0);
		// Offsets are fractions of the overflow. For a child 1500 px wide in a 1000 px view,
		// xOffset 0.5 scrolls to 250.
		scrollTo((int) (xOffset * (wallpaper.getWidth() - getWidth())), (int) (yOffset * (wallpaper.getHeight() - getHeight())));
	}
}
