/*
 * Moves the pager back one item unless currentPage is already zero, in which case it shows a toast
 * instead.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;

//上一题控制器
class PreviousClickListener implements View.OnClickListener {

	final Page_TopicFav page;

	PreviousClickListener(Page_TopicFav page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		if (page.currentPage > 0) {
			page.viewPager.setCurrentItem(page.currentPage - 1);
		} else {
			page.showToast("这是第一题！");
		}
	}
}
