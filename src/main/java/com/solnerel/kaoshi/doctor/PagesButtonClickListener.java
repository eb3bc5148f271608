/*
 * Opens the Page_Topic's jump popup, anchored at its btn_pages view, when that button is clicked.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;

class PagesButtonClickListener
  implements View.OnClickListener
{
  final Page_Topic topic;

  PagesButtonClickListener(Page_Topic paramPage_Topic)
  {
    this.topic = paramPage_Topic;
  }

  public void onClick(View paramView)
  {
    topic.showJumpPopup(topic, topic.findViewById(R.id.btn_pages));
  }
}
