/*
 * Key listener for a view inside a PopupWindow. It dismisses the popup when back is pressed and
 * reports every key as handled, so no key event passes on to other handlers while that view has
 * focus.
 */
package com.solnerel.kaoshi.doctor;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

// PopupWindow 按键监听器（处理返回键）
class FavPopupKeyListener implements View.OnKeyListener {
	final Page_TopicFav page;
	private final PopupWindow popup;

	FavPopupKeyListener(Page_TopicFav page, PopupWindow popup) {
		this.page = page;
		this.popup = popup;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: // 点击返回键时关闭弹出窗口
			popup.dismiss();
			break;
		}
		// Every key is consumed while this view has focus; only back closes the popup.
		return true;
	}
}
