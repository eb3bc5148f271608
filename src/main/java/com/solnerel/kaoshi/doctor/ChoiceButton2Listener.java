/*
 * Handles a click on answer option 2 of the current question in Page_Topic. In modes 3 and 4 it
 * only toggles how the option looks and records nothing. In any other mode it records 2 as the
 * answer and saves it with saveMyAnswer. It then either schedules the next question or reveals the
 * explanation, working through the page's arrays indexed by topicPage.current.
 */
package com.solnerel.kaoshi.doctor;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

class ChoiceButton2Listener implements View.OnClickListener {
  private final int correctValue;
  private final int index;
  private final int mode;
  final Page_Topic topicPage;
  private final LinearLayout layout;

  ChoiceButton2Listener(Page_Topic page_topic, int questionType, int correctAnswer,
      LinearLayout explainLayout, int position) {
    topicPage = page_topic;
    mode = questionType;
    correctValue = correctAnswer;
    layout = explainLayout;
    index = position;
  }

  public void onClick(View view) {
    // Once a question is answered, further clicks are ignored, so the first pick is final.
    if (!topicPage.answered[topicPage.current]) {
      if (mode == 3 || mode == 4) {
        // Multiple choice: toggle the option, long-clickable marks it as checked
        if (((RadioButton) view).isLongClickable()) {
          ((RadioButton) view).setLongClickable(false);
          ((RadioButton) view).setButtonDrawable(topicPage.answerDrawables[1]);
        } else {
          ((RadioButton) view).setLongClickable(true);
          ((RadioButton) view).setButtonDrawable(R.drawable.btn_radio_s);
        }
      } else {
        // The flag is set before saving, so a second click during the delay below changes nothing.
        topicPage.answered[topicPage.current] = true;
        topicPage.selections[topicPage.current] = 2;
        topicPage.saveMyAnswer(AppConfig.tableName, 2, topicPage.questionIds[topicPage.current]);
        if (correctValue == 2) {
          ((RadioButton) view).setButtonDrawable(R.drawable.btn_radio_y);
          // Only a correct pick with a later question posts message 1 for the next index after 500
          // ms. With count 10 and current 9, a toast appears instead.
          if (topicPage.current < topicPage.count - 1) {
            Message message = new Message();
            message.what = 1;
            message.arg1 = topicPage.current + 1;
            topicPage.handler.sendMessageDelayed(message, 500L);
          } else {
            topicPage.showToast("\u5DF2\u7ECF\u662F\u6700\u540E\u4E00\u9875\u4E86");
          }
        } else {
          ((RadioButton) view).setButtonDrawable(R.drawable.btn_radio_n);
          // A wrong pick keeps answered set, shows the explanation layout and scrolls the item
          // view at index to its content.
          layout.setVisibility(View.VISIBLE);
          topicPage.scrollToView((ScrollView) topicPage.itemViews[index]
              .findViewById(R.id.SCROLL), (LinearLayout) topicPage.itemViews[index]
              .findViewById(R.id.contentall));
        }
      }
    }
  }
}
