/*
 * On click, opens the page's progress popup anchored to the btn_pages view, whichever view was
 * clicked.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;

// 页数按钮控制
class PagesClickListener implements View.OnClickListener {
	final Page_TopicFav page;

	PagesClickListener(Page_TopicFav page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.showProgressPopup(page, page.findViewById(R.id.btn_pages));
	}
}
