/*
 * Key listener bound to one popup, which the back key dismisses. All other keys are consumed
 * without any action, so while the listener is attached they never reach the view it sits on.
 */
package com.solnerel.kaoshi.doctor;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

class WrongPopupKeyListener implements View.OnKeyListener {
    private final PopupWindow popup;
    final Page_TopicWrong page;

    WrongPopupKeyListener(Page_TopicWrong page, PopupWindow popup) {
        this.page = page;
        this.popup = popup;
    }

    /**
     * Back dismisses the popup. Every key returns true, so no key event reaches other handlers
     * while this listener is attached.
     */
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            popup.dismiss();
            break;
        }
        return true;
    }
}
