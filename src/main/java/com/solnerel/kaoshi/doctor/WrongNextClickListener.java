/*
 * Next-question listener that sets the page's ViewPager to currentIndex + 1. setCurrentItem leaves
 * currentIndex unchanged; WrongPageChangeListener stores the new position when it receives the
 * selection.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;

/**
 * 下一题点击监听
 */
class WrongNextClickListener implements View.OnClickListener {
    final Page_TopicWrong page;

    WrongNextClickListener(Page_TopicWrong page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        // Stops at pageCount - 1 instead of moving past the last page.
        if (page.currentIndex < page.pageCount - 1) {
            page.viewPager.setCurrentItem(page.currentIndex + 1);
        } else {
            page.showToast("这是最后一题！");
        }
    }
}
