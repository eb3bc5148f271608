/*
 * Click handler that ignores the tapped view, sets slide-in and slide-out animations, and finishes
 * the Page_TopicFav it was built with.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;

// 退出 Activity 按钮监听器
class FavExitClickListener implements View.OnClickListener {
	final Page_TopicFav page;

	FavExitClickListener(Page_TopicFav page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// Slides the screen out to the right as the activity closes.
		page.overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);
		page.finish();
	}

}
