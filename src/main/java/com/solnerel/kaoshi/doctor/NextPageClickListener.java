package com.solnerel.kaoshi.doctor;

import android.view.View;

class NextPageClickListener
  implements View.OnClickListener
{
  final Page_Topic topic;

  NextPageClickListener(Page_Topic paramPage_Topic)
  {
    this.topic = paramPage_Topic;
  }

  /**
   * The last valid index is count - 1. Past it, show a toast instead of advancing.
   */
  public void onClick(View paramView)
  {
    if (topic.current < topic.count - 1)
      topic.pager.setCurrentItem(topic.current + 1);
    else
      topic.showToast("这是最后一题！");
  }
}
