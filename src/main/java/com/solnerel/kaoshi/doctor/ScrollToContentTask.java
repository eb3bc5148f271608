/*
 * Scrolls the scroll view so its bottom meets the content's bottom; null views are skipped.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;

// 滚动到内容底部的 Runnable
class ScrollToContentTask implements Runnable {
	final Page_TopicFav page;
	private final View scrollView;
	private final View contentView;

	ScrollToContentTask(Page_TopicFav page, View scrollView,
			View contentView) {
		this.page = page;
		this.scrollView = scrollView;
		this.contentView = contentView;
	}

	public void run() {
		if (this.scrollView != null) {
			if (this.contentView != null) {
				// Content 800 tall in a 500-tall view gives 300; shorter content goes negative and
				// is clamped to 0.
				int mScrollY = this.contentView.getMeasuredHeight()
						- this.scrollView.getHeight();
				if (mScrollY < 0) {
					mScrollY = 0;
				}
				this.scrollView.scrollTo(0, mScrollY);
			}
		}
	}
}
