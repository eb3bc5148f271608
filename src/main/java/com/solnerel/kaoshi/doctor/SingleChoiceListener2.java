package com.solnerel.kaoshi.doctor;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

/**
 * 单选按钮 选项B点击监听
 */
class SingleChoiceListener2 implements View.OnClickListener {
    private final LinearLayout explanation;
    private final int correctAnswer;
    private final int mode;
    private final int position;
    final Page_TopicWrong page;

    /**
     * correctAnswer is compared with 2, the number this listener records for option B. position
     * indexes page.itemViews for the explanation scroll.
     */
    SingleChoiceListener2(Page_TopicWrong page, int mode, int correctAnswer,
            LinearLayout explanation, int position) {
        this.page = page;
        this.mode = mode;
        this.correctAnswer = correctAnswer;
        this.explanation = explanation;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A question takes one answer; once it is marked answered, clicks on any option are
        // ignored.
        if (page.answered[page.currentIndex])
            return;
        if (mode == 3 || mode == 4) {
            // The long-clickable flag doubles as the selection mark that
            // WrongMultiChoiceSubmitListener reads, so the flag and the icon must change together.
            if (((RadioButton)view).isLongClickable()) {
                ((RadioButton)view).setLongClickable(false);
                ((RadioButton)view).setButtonDrawable(page.optionDrawables[1]);
            } else {
                ((RadioButton)view).setLongClickable(true);
                ((RadioButton)view).setButtonDrawable(R.drawable.btn_radio_s);
            }
        } else {
            // Mark the question answered first so that later clicks stop at the guard above.
            page.answered[page.currentIndex] = true;
            page.myAnswers[page.currentIndex] = 2;
            page.saveAnswer(2, page.currentIndex);
            if (correctAnswer == 2) {
                ((RadioButton)view).setButtonDrawable(R.drawable.btn_radio_y);
                // On a correct answer, WrongPageHandler message 1 moves to the next page after 500 ms.
                // The last page only gets a toast.
                if (page.currentIndex < page.pageCount - 1) {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.arg1 = page.currentIndex + 1;
                    page.handler.sendMessageDelayed(msg, 500L);
                } else {
                    page.showToast("已经是最后一页了");
                }
            } else {
                ((RadioButton)view).setButtonDrawable(R.drawable.btn_radio_n);
                // A wrong answer reveals the explanation and scrolls it into view.
                explanation.setVisibility(View.VISIBLE);
                ScrollView scrollView = (ScrollView)page.itemViews[position].findViewById(R.id.SCROLL);
                LinearLayout contentView = (LinearLayout)page.itemViews[position].findViewById(R.id.contentall);
                page.postAction(scrollView, contentView);
            }
        }
    }
}
