/*
 * Supplies the preview pager with activity.pageCount pages. Each page is an empty View added to
 * the container when needed and removed when destroyed; the view itself is the page's key object.
 */
package com.zenlanor.cma.clauncher.theme;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

final class PreviewPagerAdapter extends PagerAdapter {
	final ThemePreviewActivity activity;

	PreviewPagerAdapter(ThemePreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		// Read on each call, so a change to pageCount needs notifyDataSetChanged.
		return activity.pageCount;
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		View page = new View(activity);
		container.addView(page);
		return page;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object page) {
		container.removeView((View) page);
	}

	@Override
	public final boolean isViewFromObject(View view, Object page) {
		// Identity holds because instantiateItem returns the view it adds.
		return view == page;
	}
}
