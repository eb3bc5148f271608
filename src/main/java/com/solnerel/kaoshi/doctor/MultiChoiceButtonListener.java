/*
 * Click handler that shows a popup with the stored text, anchored to the duoxiang view inside the
 * item view at the stored index.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;

class MultiChoiceButtonListener implements View.OnClickListener {
  private final String content;
  private final int index;
  final Page_Topic topicPage;

  MultiChoiceButtonListener(Page_Topic page_topic, int i, String s) {
    topicPage = page_topic;
    index = i;
    content = s;
  }

  public void onClick(View view) {
    topicPage.showTypeInfoPopup(topicPage, topicPage.itemViews[index].findViewById(R.id.duoxiang),
        content);
  }
}
