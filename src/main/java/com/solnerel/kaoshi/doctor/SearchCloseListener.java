/*
 * Close handler for Page_Search that sets the slide-in-left and slide-out-right transition and
 * then finishes the page.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;

class SearchCloseListener implements View.OnClickListener {
  final Page_Search search;

  SearchCloseListener(Page_Search search) {
    this.search = search;
  }

  public void onClick(View view) {
    search.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    search.finish();
  }
}
