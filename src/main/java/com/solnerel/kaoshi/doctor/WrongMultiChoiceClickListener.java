package com.solnerel.kaoshi.doctor;

import android.view.View;

// 多项选择点击
class WrongMultiChoiceClickListener implements View.OnClickListener {
	final Page_TopicWrong page;
	private final String answer;
	private final int index;

	WrongMultiChoiceClickListener(Page_TopicWrong page, int index,
			String answer) {
		this.page = page;
		this.index = index;
		this.answer = answer;
	}

	@Override
	public void onClick(View v) {
		// Shows the answer info anchored to the option area of the item at index.
		page.showTypeInfo(page, page.itemViews[index].findViewById(R.id.duoxiang),
				answer);
	}
}
