/*
 * Switches the preview chrome when the pager settles on a page. On the final page it shows the
 * last-page view with its black background and the notice, and hides the dock icons; any other
 * page reverses this. The page indicator is updated in every case, and the scroll callbacks do
 * nothing.
 */
package com.zenlanor.cma.clauncher.theme;

import android.view.View;

import trend.infinix.theme.space.galaxy.interstellar.R;

final class PageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final ThemePreviewActivity activity;

    PageChangeListener(ThemePreviewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int j) {
    }

    @Override
    public final void onPageSelected(int i) {
    	// The final page is pageCount - 1, so with four pages only index 3 takes this branch.
    	if(i == activity.pageCount -1) {
    		activity.lastPageView.setVisibility(View.VISIBLE);
    		// The background drawable is set again each time the final page is selected.
    		activity.lastPageView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.starpage_black));
    	    activity.dockIconLayout.setVisibility(View.GONE);
    	    activity.findViewById(R.id.last_notice_page).setVisibility(View.VISIBLE);
    	} else{
    	    activity.lastPageView.setVisibility(View.GONE);
    	    activity.dockIconLayout.setVisibility(View.VISIBLE);
    	    activity.findViewById(R.id.last_notice_page).setVisibility(View.GONE);

    	}
        // The indicator is updated after the branch, whichever page was chosen.
        activity.pageIndicator.setCurrentPage(i);
    }
}
