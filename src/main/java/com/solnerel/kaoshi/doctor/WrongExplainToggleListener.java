/*
 * Shows or hides the explanation of the current question on Page_TopicWrong and switches the
 * answer tab icon to match, using the page-wide showExplanation flag as state.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 答案切换监听
 */
class WrongExplainToggleListener implements View.OnClickListener {
    final Page_TopicWrong page;

    WrongExplainToggleListener(Page_TopicWrong page) {
        this.page = page;
    }

    /**
     * showExplanation is one flag for the whole page, not one per question.
     */
    @Override
    public void onClick(View view) {
        // Only the current slot's exp view is changed here, while the flag holds for the whole
        // page.
        if (page.showExplanation) {
            page.showExplanation = false;
            // itemViews is reused in slots of viewCount. For example, currentIndex 7 with
            // viewCount 3 gives slot 1.
            LinearLayout layout = (LinearLayout)page.itemViews[page.currentIndex % page.viewCount].findViewById(R.id.exp);
            layout.setVisibility(View.GONE);
            ((ImageView)page.findViewById(R.id.imageview_answer)).setImageResource(R.drawable.tab_icon1);
        } else {
            page.showExplanation = true;
            LinearLayout layout = (LinearLayout)page.itemViews[page.currentIndex % page.viewCount].findViewById(R.id.exp);
            layout.setVisibility(View.VISIBLE);
            ((ImageView)page.findViewById(R.id.imageview_answer)).setImageResource(R.drawable.tab_icon1_p);
        }
    }
}
