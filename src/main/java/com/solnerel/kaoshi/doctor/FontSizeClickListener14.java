/*
 * Font-size popup entry: calls showfontsize on the Page_Topic with size 14 and second argument 1,
 * then dismisses the popup holding the entry.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;
import android.widget.PopupWindow;

class FontSizeClickListener14
  implements View.OnClickListener
{
  final Page_Topic topic;
  private final PopupWindow popup;

  FontSizeClickListener14(Page_Topic paramPage_Topic, PopupWindow paramPopupWindow)
  {
    this.topic = paramPage_Topic;
    this.popup = paramPopupWindow;
  }

  public void onClick(View paramView)
  {
    topic.showfontsize(14.0F, 1);
    popup.dismiss();
  }
}
