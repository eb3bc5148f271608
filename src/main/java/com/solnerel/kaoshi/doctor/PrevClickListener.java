/*
 * Moves the ViewPager back one question on click, or shows a toast on the first one.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;

/**
 * 上一题点击监听
 */
class PrevClickListener implements View.OnClickListener {
    final Page_TopicWrong page;

    PrevClickListener(Page_TopicWrong page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        // Index 0 has no previous page.
        if (page.currentIndex > 0) {
            page.viewPager.setCurrentItem(page.currentIndex - 1);
        } else {
            page.showToast("这是第一题！");
        }
    }
}
