/*
 * Handles the submit click for a question with up to five checkable options. It reads which radios
 * are checked, joins their option numbers into one integer, and records and saves that integer as
 * the answer. It then compares the integer with the stored correct answer. A match schedules the
 * next question, while a mismatch marks each correct option and reveals the explanation. In mode 5
 * it only reveals the explanation and records nothing.
 */
package com.solnerel.kaoshi.doctor;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

class MultiChoiceOptionListener implements View.OnClickListener {

  public void onClick(View view) {
    // Mode 5 picks the item view by current modulo pageSize, whereas the wrong-answer path below
    // uses the stored index.
    if (mode == 5) {
      ((LinearLayout) topicPage.itemViews[topicPage.current % topicPage.pageSize].findViewById(R.id.exp)).setVisibility(View.VISIBLE);
    } else if (!topicPage.answered[topicPage.current]) {
      // Long-clickable marks a checked option; build the answer from their numbers
      String digits = "";
      // Checking options 1 to 5 in order keeps the digits ascending, so checking options 4, 1 and
      // 2 gives "124".
      if (radios[0].isLongClickable()) {
        digits += "1";
      }
      if (radios[1].isLongClickable()) {
        digits += "2";
      }
      if (radios[2].isLongClickable()) {
        digits += "3";
      }
      if (radios[3].isLongClickable()) {
        digits += "4";
      }
      if (radios[4].isLongClickable()) {
        digits += "5";
      }
      if ("".equals(digits)) {
        topicPage.showToast("\u8BF7\u9009\u62E9\u7B54\u6848\u540E\u518D\u63D0\u4EA4\uFF01");
      } else {
        // At most five digits are parsed, so parseInt cannot overflow. Equality below needs the
        // stored answer written with its digits in the same ascending order.
        int chosen = Integer.parseInt(digits);
        topicPage.answered[topicPage.current] = true;
        topicPage.selections[topicPage.current] = chosen;
        topicPage.saveMyAnswer(AppConfig.tableName, chosen, topicPage.questionIds[topicPage.current]);
        if (answer == chosen) {
          if (topicPage.current < topicPage.count - 1) {
            Message message = new Message();
            message.what = 1;
            message.arg1 = topicPage.current + 1;
            topicPage.handler.sendMessageDelayed(message, 500L);
          } else {
            topicPage.showToast("\u5DF2\u7ECF\u662F\u6700\u540E\u4E00\u9875\u4E86");
          }
        } else {
          // Each decimal digit of the answer is the number of a correct option
          int correctDigits[] = {
              answer / 10000, answer % 10000 / 1000, answer % 1000 / 100, answer % 100 / 10,
              answer % 10
          };
          // For answer 135 the digits are 0, 0, 1, 3, 5, so radios 0, 2 and 4 get the correct mark
          // and zeros are skipped. Each nonzero digit must be 1 to 5.
          for (int j = 0; j < 5; j++) {
            if (correctDigits[j] > 0) {
              radios[correctDigits[j] - 1].setButtonDrawable(R.drawable.btn_radio_y);
            }
          }

          // The explanation is shown only on a wrong submission, after the correct options are
          // marked.
          layout.setVisibility(View.VISIBLE);
          topicPage.scrollToView((ScrollView) topicPage.itemViews[index].findViewById(R.id.SCROLL),
              (LinearLayout) topicPage.itemViews[index].findViewById(R.id.contentall));
        }
      }
    }
  }

  /**
   * The correct option numbers, packed as decimal digits, as in 135 for options 1, 3 and 5.
   */
  private final int answer;
  private final int index;
  private final int mode;
  private final RadioButton radios[];
  final Page_Topic topicPage;
  private final LinearLayout layout;

  MultiChoiceOptionListener(Page_Topic page_topic, int questionType, RadioButton radioButtons[],
      int correctAnswer, LinearLayout explainLayout, int position) {
    topicPage = page_topic;
    mode = questionType;
    radios = radioButtons;
    answer = correctAnswer;
    layout = explainLayout;
    index = position;
  }
}
