/*
 * Click listener that holds a page, an item position and a type name, and on each click passes
 * them to the page's showTypeInfo.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;

// 多项选择点击
class WrongMultiChoiceClickListener implements View.OnClickListener {
	final Page_TopicWrong page;
	private final String typeName;
	/**
	 * Position into page.itemViews; it has to lie inside that array when a click arrives.
	 */
	private final int index;

	WrongMultiChoiceClickListener(Page_TopicWrong page, int index,
			String typeName) {
		this.page = page;
		this.index = index;
		this.typeName = typeName;
	}

	@Override
	public void onClick(View v) {
		// Shows the description of typeName anchored to the type button of the item at index.
		page.showTypeInfo(page, page.itemViews[index].findViewById(R.id.duoxiang),
				typeName);
	}
}
