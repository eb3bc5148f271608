/*
 * Handles option B for one question page of Page_TopicFav, keeping that page's type, correct code
 * and explanation panel. A single-choice tap sets answered and userAnswers at currentPage and
 * calls saveAnswer with the topic's id and group. It then either schedules the next page through
 * message 1 or opens the explanation. Multi-choice taps only swap the option's icon and its
 * long-clickable flag.
 */
package com.solnerel.kaoshi.doctor;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

// 单选题 B 选项点击
class FavOptionTwoClickListener implements View.OnClickListener {
	final Page_TopicFav page;
	private final int answer;
	private final LinearLayout explainLayout;
	/**
	 * Selects this listener's view in pages for scrolling. currentPage, not this value, indexes
	 * the state arrays.
	 */
	private final int pageIndex;
	/**
	 * 3 and 4 are multi-choice toggles, and other types commit answer 2 on the first tap.
	 */
	private final int type;

	FavOptionTwoClickListener(Page_TopicFav page, int type, int answer,
			LinearLayout explainLayout, int pageIndex) {
		this.page = page;
		this.type = type;
		this.answer = answer;
		this.explainLayout = explainLayout;
		this.pageIndex = pageIndex;
	}

	@Override
	public void onClick(View v) {
		// Once this question is marked answered, every later click on any option does nothing.
		if (!page.answered[page.currentPage]) {
			if (type == 3 || type == 4) {// 多选：以 LongClickable 标记选中状态
				// Multi-choice picks are only toggled here; nothing is saved until the submit
				// button reads them.
				if (((RadioButton) v).isLongClickable()) {// 已选中，取消选中
					((RadioButton) v).setLongClickable(false);
					((RadioButton) v)
							.setButtonDrawable(page.answerImage[1]);
				} else {
					((RadioButton) v).setLongClickable(true);
					((RadioButton) v).setButtonDrawable(R.drawable.btn_radio_s);
				}
				return;
			}

			// The answered flag is set before saving, so a second tap cannot record twice.
			page.answered[page.currentPage] = true;
			// Options are numbered from 1, so B is stored as 2.
			page.userAnswers[page.currentPage] = 2;
			// Keyed by the id and group of the topic at currentPage.
			page.saveAnswer(
					page.topics.get(page.currentPage).getId(),
					2,
					page.topics.get(page.currentPage)
							.getGroup());

			// The right-answer path runs only when the correct code is exactly 2.
			if (answer == 2) {
				((RadioButton) v).setButtonDrawable(R.drawable.btn_radio_y);
				// 延迟显示下一题
				if (page.currentPage < page.totalCount - 1) {
					Message msg = new Message();
					// Message 1 makes the handler move the pager to arg1 after 500 ms.
					msg.what = 1;
					msg.arg1 = page.currentPage + 1;
					page.handler.sendMessageDelayed(msg, 500);
				} else {
					page.showToast("已经是最后一页了");
				}
			} else {
				((RadioButton) v).setButtonDrawable(R.drawable.btn_radio_n);
				// A wrong pick shows the explanation and scrolls it into view; the pager stays on
				// this question.
				explainLayout.setVisibility(View.VISIBLE);
				// Finds both views on this listener's page, and the ids must name a ScrollView and
				// a LinearLayout.
				page.scrollIntoView(
						(ScrollView) page.pages[pageIndex]
								.findViewById(R.id.SCROLL), (LinearLayout) page.pages[pageIndex]
								.findViewById(R.id.contentall));
			}
		}
	}
}
