/*
 * Moves the pager one question back, or shows a toast when current is already 0.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;

class PrevPageClickListener
  implements View.OnClickListener
{
  final Page_Topic topic;

  PrevPageClickListener(Page_Topic paramPage_Topic)
  {
    this.topic = paramPage_Topic;
  }

  public void onClick(View paramView)
  {
    if (topic.current > 0)
      topic.pager.setCurrentItem(topic.current - 1);
    else
      topic.showToast("这是第一题！");
  }
}
