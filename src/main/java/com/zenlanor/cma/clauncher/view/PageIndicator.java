/*
 * Shows pages as a row of circles in its text.
 */
package com.zenlanor.cma.clauncher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public final class PageIndicator extends TextView {
	private int pageCount;

	public PageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPageCount(int count) {
		pageCount = count;
		// Resets the marked page to 0.
		setCurrentPage(0);
	}

	/**
	 * One circle per page, filled for the current page. With 3 pages, page 2 gives hollow, hollow,
	 * filled; an out-of-range page leaves all hollow.
	 */
	public void setCurrentPage(int page) {
		StringBuilder dots = new StringBuilder();
		for (int i = 0; i < pageCount; i++)
			dots.append(i == page ? '\u25CF' : '\u25CB');
		setText(dots);
	}
}
