/*
 * Click listener that holds one Page_TopicWrong and forwards every click to that page's
 * showPagePopup, whichever view was clicked.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;

class WrongPagesButtonListener implements View.OnClickListener {
    final Page_TopicWrong page;

    WrongPagesButtonListener(Page_TopicWrong page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        // Opens the page-jump popup anchored to the pages button.
        page.showPagePopup(page, page.findViewById(R.id.btn_pages));
    }
}
