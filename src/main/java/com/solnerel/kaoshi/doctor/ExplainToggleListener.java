/*
 * Flips the page's showExplanation flag on each click, showing or hiding the exp block of the
 * current page and swapping the answer tab icon to match.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

// 解析切换按钮控制
class ExplainToggleListener implements View.OnClickListener {
	final Page_TopicFav page;

	ExplainToggleListener(Page_TopicFav page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// The page view is picked by currentPage modulo pageCount, so with pageCount 3,
		// currentPage 7 uses pages[1].
		if (page.showExplanation) {
			page.showExplanation = false;
			((LinearLayout) page.pages[page.currentPage % page.pageCount]
					.findViewById(R.id.exp)).setVisibility(View.GONE);
			((ImageView) page.findViewById(R.id.imageview_answer))
					.setImageResource(R.drawable.tab_icon1);

		} else {
			page.showExplanation = true;
			((LinearLayout) page.pages[page.currentPage % page.pageCount]
					.findViewById(R.id.exp)).setVisibility(View.VISIBLE);
			((ImageView) page.findViewById(R.id.imageview_answer))
					.setImageResource(R.drawable.tab_icon1_p);
		}
	}

}
