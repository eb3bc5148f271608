/*
 * Click handler that opens the page's font popup, anchored to the view with id fontmode on that
 * same page.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;

class FontModeClickListener implements View.OnClickListener {
  final Page_Topic topicPage;

  FontModeClickListener(Page_Topic page_topic) {
    topicPage = page_topic;
  }

  public void onClick(View view) {
    topicPage.showFontPopup(topicPage, topicPage.findViewById(R.id.fontmode));
  }
}
