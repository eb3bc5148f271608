/*
 * Closes the Page_TopicWrong screen when its back button is clicked, swapping the default exit
 * animation for the platform's slide-left-in, slide-right-out pair.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;

/**
 * 返回按钮 点击监听
 */
class BackClickListener implements View.OnClickListener {
    final Page_TopicWrong page;

    BackClickListener(Page_TopicWrong page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        page.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        page.finish();
    }
}
