/*
 * Close handler for Page_ShunXuSub that sets the slide-in-left and slide-out-right transition and
 * then finishes the page.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;

class SubCloseListener implements View.OnClickListener {
  final Page_ShunXuSub subPage;

  SubCloseListener(Page_ShunXuSub subPage) {
    this.subPage = subPage;
  }

  public void onClick(View view) {
    subPage.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    subPage.finish();
  }
}
