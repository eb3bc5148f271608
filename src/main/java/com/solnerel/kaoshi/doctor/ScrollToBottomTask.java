/*
 * When run, scrolls a view so that the bottom of a content view is in sight.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;

// 滚动到底部的任务
class ScrollToBottomTask implements Runnable {
    private final View scrollView;
    private final View contentView;
    final Page_TopicWrong page;

    ScrollToBottomTask(Page_TopicWrong page, View scrollView, View contentView) {
        this.page = page;
        this.scrollView = scrollView;
        this.contentView = contentView;
    }

    @Override
    public void run() {
        if (scrollView != null && contentView != null) {
            // Content 1200 px tall in an 800 px viewport gives offset 400, which bottom-aligns it.
            int offset = contentView.getMeasuredHeight() - scrollView.getHeight();
            // Content shorter than the viewport gives a negative offset, so it is clamped to the
            // top.
            if (offset < 0) {
                offset = 0;
            }
            scrollView.scrollTo(0, offset);
        }
    }
}
