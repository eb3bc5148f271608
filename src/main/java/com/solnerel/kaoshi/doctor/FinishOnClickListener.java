/*
 * Dialog button handler that ends the Page_TopicFav activity by calling finish, whichever button
 * was pressed.
 */
package com.solnerel.kaoshi.doctor;

import android.content.DialogInterface;

// AlertDialog 按钮点击监听器（退出当前 Activity）
class FinishOnClickListener implements DialogInterface.OnClickListener {
	final Page_TopicFav page;

	FinishOnClickListener(Page_TopicFav page) {
		this.page = page;
	}

	public void onClick(DialogInterface dialog, int which) {
		page.finish();
	}
}
