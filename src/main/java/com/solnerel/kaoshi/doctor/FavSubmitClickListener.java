/*
 * Submit button handler for one question page. Type 5 only reveals the explanation. For other
 * types, the options marked by the long-clickable flag, which the option listeners toggle, are
 * packed into a digit code. The code is saved through saveAnswer and compared with the correct
 * code. A match schedules the next page, and a mismatch marks the right options and shows the
 * explanation.
 */
package com.solnerel.kaoshi.doctor;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

// 多选题提交答案事件监听器
class FavSubmitClickListener implements View.OnClickListener {
	final Page_TopicFav page;
	private final int answer;
	/**
	 * Read at indexes 0 to 4 as options A to E, so it must hold five buttons in that order.
	 */
	private final RadioButton[] options;
	private final LinearLayout explainLayout;
	private final int pageIndex;
	private final int type;

	FavSubmitClickListener(Page_TopicFav page, int type,
			RadioButton[] options, int answer,
			LinearLayout explainLayout, int pageIndex) {
		this.page = page;
		this.type = type;
		this.options = options;
		this.answer = answer;
		this.explainLayout = explainLayout;
		this.pageIndex = pageIndex;
	}

	@Override
	public void onClick(View v) {
		if (type == 5) {// 类型 5 点击直接显示解析
			((LinearLayout) page.pages[page.currentPage
					% page.pageCount].findViewById(R.id.exp))
					.setVisibility(View.VISIBLE);
			// Type 5 never records an answer; it only reveals the explanation.
			return;
		}
		// Submits on a question already marked answered do nothing.
		if (!page.answered[page.currentPage]) {
			// Options picked via the long-clickable flag add their digits in option order, so
			// picking A, C and D gives "134".
			String picks = "";
			if (options[0].isLongClickable()) {
				picks += "1";
			}
			if (options[1].isLongClickable()) {
				picks += "2";
			}
			if (options[2].isLongClickable()) {
				picks += "3";
			}
			if (options[3].isLongClickable()) {
				picks += "4";
			}
			if (options[4].isLongClickable()) {
				picks += "5";
			}
			// With nothing picked, the question stays open and unanswered.
			if ("".equals(picks)) {
				page.showToast("请选择答案后再提交！");
				return;
			} else {
				// At most five digits, so the value always fits an int, e.g. 12345.
				int userAnswer = Integer.parseInt(picks);
				// answered is set only after a non-empty pick, so an empty submit can be retried.
				page.answered[page.currentPage] = true;
				page.userAnswers[page.currentPage] = userAnswer;
				page.saveAnswer(
						page.topics
								.get(page.currentPage).getId(),
						userAnswer,
						page.topics
								.get(page.currentPage)
								.getGroup());

				// answer uses the same digit code, so only the exact set counts; picking 13 when
				// 134 is right is wrong.
				if (answer != userAnswer) {
					// 按位拆出正确答案并标出对应选项
					int[] ans = new int[5];
					// Splits the code into five digits; 134 gives 0, 0, 1, 3, 4, and the zeros are
					// skipped.
					ans[0] = answer / 10000;
					ans[1] = answer % 10000 / 1000;
					ans[2] = answer % 1000 / 100;
					ans[3] = answer % 100 / 10;
					ans[4] = answer % 10;

					for (int i = 0; i < 5; i++) {
						if (ans[i] > 0) {
							// Digit n marks option n - 1, so every digit must be between 0 and 5.
							options[ans[i] - 1]
									.setButtonDrawable(R.drawable.btn_radio_y);
						}
					}
					explainLayout.setVisibility(View.VISIBLE);
					page.scrollIntoView(
							(ScrollView) page.pages[pageIndex]
									.findViewById(R.id.SCROLL),
							(LinearLayout) page.pages[pageIndex]
									.findViewById(R.id.contentall));
					return;
				} else {
					// 延迟显示下一题
					if (page.currentPage < page.totalCount - 1) {
						Message msg = new Message();
						msg.what = 1;
						msg.arg1 = page.currentPage + 1;
						page.handler.sendMessageDelayed(msg, 500);
					} else {
						page.showToast("已经是最后一页了");
					}
				}
			}
		}
	}
}
