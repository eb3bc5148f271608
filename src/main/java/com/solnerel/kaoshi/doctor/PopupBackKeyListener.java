/*
 * Key listener for a popup: the back key dismisses the popup.
 */
package com.solnerel.kaoshi.doctor;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

class PopupBackKeyListener
  implements View.OnKeyListener
{
  final Page_Topic topic;
  private final PopupWindow popup;

  PopupBackKeyListener(Page_Topic paramPage_Topic, PopupWindow paramPopupWindow)
  {
    this.topic = paramPage_Topic;
    this.popup = paramPopupWindow;
  }

  public boolean onKey(View paramView, int paramInt, KeyEvent paramKeyEvent)
  {
    switch (paramInt)
    {
    case KeyEvent.KEYCODE_BACK:
      popup.dismiss();
      break;
    default:
      break;
    }
    // Returning true for every key code marks each key event as consumed, including keys other
    // than back.
    return true;
  }
}
