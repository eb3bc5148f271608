/*
 * Key listener for a settings popup that closes it on the back key and reports every key as
 * handled.
 */
package com.solnerel.kaoshi.doctor;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Popup key listener. Back dismisses the popup.
 */
class SettingsPopupKeyListener
  implements View.OnKeyListener
{
  final Page_Topic topic;
  private final PopupWindow popup;

  SettingsPopupKeyListener(Page_Topic paramPage_Topic, PopupWindow paramPopupWindow)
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
    // True is returned for all key codes, so no key event falls through to default handling while
    // this listener is attached.
    return true;
  }
}
