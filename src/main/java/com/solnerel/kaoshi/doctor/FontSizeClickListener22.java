/*
 * Font-size popup entry: calls showfontsize on the Page_Topic with size 22 and second argument 1,
 * then dismisses the popup holding the entry.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;
import android.widget.PopupWindow;

class FontSizeClickListener22
  implements View.OnClickListener
{
  final Page_Topic topic;
  private final PopupWindow popup;

  FontSizeClickListener22(Page_Topic paramPage_Topic, PopupWindow paramPopupWindow)
  {
    this.topic = paramPage_Topic;
    this.popup = paramPopupWindow;
  }

  public void onClick(View paramView)
  {
    topic.showfontsize(22.0F, 1);
    popup.dismiss();
  }
}
