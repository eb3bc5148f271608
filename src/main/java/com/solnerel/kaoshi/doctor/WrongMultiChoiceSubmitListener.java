/*
 * Handles the submit button of a multi-choice question on Page_TopicWrong. It reads the picked
 * options from five buttons and records the answer once, in the page's answered and myAnswers
 * arrays and through saveAnswer. It then either marks the right options and shows the explanation,
 * or asks the page's handler to turn the page. It shares currentIndex, answered and myAnswers with
 * the page and its other listeners.
 */
package com.solnerel.kaoshi.doctor;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

/**
 * 多选保存答案 提交按钮 点击监听
 */
class WrongMultiChoiceSubmitListener implements View.OnClickListener {
    /**
     * The right answer written as ascending option digits, the same form onClick builds, so the
     * two compare as plain ints.
     */
    private final int correctAnswer;
    /**
     * Option buttons A to E; indexes 0 to 4 are read, so the array needs at least five entries.
     */
    private final RadioButton buttons[];
    private final LinearLayout explanation;
    /**
     * Item position used to find the scroll view after a wrong answer; the mode 5 path uses
     * currentIndex modulo viewCount instead.
     */
    private final int position;
    private final int mode;
    final Page_TopicWrong page;

    WrongMultiChoiceSubmitListener(Page_TopicWrong page, int mode, RadioButton buttons[],
            int correctAnswer, LinearLayout explanation, int position) {
        this.page = page;
        this.mode = mode;
        this.buttons = buttons;
        this.correctAnswer = correctAnswer;
        this.explanation = explanation;
        this.position = position;
    }

    /**
     * In mode 5 the button only reveals the explanation. This happens before the answered check
     * and saves nothing.
     */
    @Override
    public void onClick(View view) {
        if (mode == 5) {
            LinearLayout layout = (LinearLayout)page.itemViews[page.currentIndex % page.viewCount].findViewById(R.id.exp);
            layout.setVisibility(View.VISIBLE);
            return;
        }
        if (page.answered[page.currentIndex])
            return;
        // Selected options are joined in A–E order, so the answer is always ascending. For
        // example, A and C give "13", and all five give 12345, which fits in an int.
        String selected = "";
        // An option counts as picked when its button is long-clickable, so the code that marks
        // picks has to keep that flag in step.
        if (buttons[0].isLongClickable())
            selected += "1";
        if (buttons[1].isLongClickable())
            selected += "2";
        if (buttons[2].isLongClickable())
            selected += "3";
        if (buttons[3].isLongClickable())
            selected += "4";
        if (buttons[4].isLongClickable())
            selected += "5";
        // With nothing selected there is no number to parse, so the user is asked to choose first.
        if ("".equals(selected)) {
            page.showToast("请选择答案后再提交！");
            return;
        }
        int myAnswer = Integer.parseInt(selected);
        // Marked answered before saving so that later submits stop at the guard above.
        page.answered[page.currentIndex] = true;
        page.myAnswers[page.currentIndex] = myAnswer;
        page.saveAnswer(myAnswer, page.currentIndex);
        if (correctAnswer != myAnswer) {
            // Splits correctAnswer into five digits. For example, 135 gives {0,0,1,3,5}, which
            // marks buttons 0, 2 and 4. Zero digits are skipped.
            int correct[] = {
                    correctAnswer / 10000, correctAnswer % 10000 / 1000,
                    correctAnswer % 1000 / 100, correctAnswer % 100 / 10,
                    correctAnswer % 10
            };
            for (int i = 0; i < 5; i++)
                if (correct[i] > 0)
                    buttons[correct[i] - 1].setButtonDrawable(R.drawable.btn_radio_y);
            explanation.setVisibility(View.VISIBLE);
            // Looked up by position, so position must be the item that these buttons and this
            // explanation belong to.
            ScrollView scrollView = (ScrollView)page.itemViews[position].findViewById(R.id.SCROLL);
            LinearLayout contentView = (LinearLayout)page.itemViews[position].findViewById(R.id.contentall);
            page.postAction(scrollView, contentView);
            return;
        }
        // Only a fully correct answer reaches this point. It moves to the next page after 500 ms,
        // or shows a toast on the last page.
        if (page.currentIndex < page.pageCount - 1) {
            Message msg = new Message();
            // What 1 is handled by WrongPageHandler, which moves the pager to the page in arg1.
            msg.what = 1;
            msg.arg1 = page.currentIndex + 1;
            page.handler.sendMessageDelayed(msg, 500L);
        } else {
            page.showToast("已经是最后一页了");
        }
    }
}
