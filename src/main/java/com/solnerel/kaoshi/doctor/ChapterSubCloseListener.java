/*
 * Click handler that ignores which view was tapped and finishes the Page_ZhangjieSLSub2 it was
 * built with.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;

class ChapterSubCloseListener implements View.OnClickListener {
	final Page_ZhangjieSLSub2 subPage;

	ChapterSubCloseListener(Page_ZhangjieSLSub2 subPage) {
		this.subPage = subPage;
	}

	public void onClick(View view) {
		subPage.finish();
	}
}
