/*
 * An image that spins while loading.
 */
package com.zenlanor.cma.clauncher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public final class LoadingView extends ImageView {

	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * False clears any animation. True starts a new endless spin about the center, one turn per
	 * second, replacing any earlier one.
	 */
	public void setAnimating(boolean animating) {
		if (!animating) {
			clearAnimation();
			return;
		}
		RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
		spin.setDuration(1000L);
		spin.setRepeatCount(Animation.INFINITE);
		startAnimation(spin);
	}
}
