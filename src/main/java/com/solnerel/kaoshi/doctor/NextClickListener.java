/*
 * Moves the pager one item forward when a later topic exists; on the last index, totalCount minus
 * one, it shows a toast instead.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;

// 下一题控制器
class NextClickListener implements View.OnClickListener {

	final Page_TopicFav page;

	NextClickListener(Page_TopicFav page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		if (page.currentPage < page.totalCount - 1) {
			page.viewPager.setCurrentItem(page.currentPage + 1);
		} else {
			page.showToast("这是最后一题！");
		}
	}
}
