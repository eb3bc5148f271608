/*
 * Each instance belongs to one rendered question page and keeps that page's question type, correct
 * option and explanation panel. A tap reads and updates Page_Topic's shared per-question arrays at
 * topic.current. It saves the pick with saveMyAnswer into AppConfig.tableName. It then either
 * schedules the next page through topic.handler or reveals the explanation.
 */
package com.solnerel.kaoshi.doctor;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

/**
 * Click handler for answer option 5. It works like ChoiceButton4Listener, with answer code 5.
 */
class ChoiceButton5Listener
  implements View.OnClickListener
{
  final Page_Topic topic;
  /**
   * Only the values 3 and 4 select the toggle branch; every other value records an answer
   * immediately.
   */
  private final int choicemode;
  private final int rightOption;
  private final LinearLayout explainLayout;
  /**
   * Used only to find this page's view in itemViews for scrolling. The answered, selections and
   * questionIds arrays use topic.current.
   */
  private final int pageIndex;

  ChoiceButton5Listener(Page_Topic topicPage, int questionType, int correctAnswer, LinearLayout explainLayout, int position)
  {
    this.topic = topicPage;
    this.choicemode = questionType;
    this.rightOption = correctAnswer;
    this.explainLayout = explainLayout;
    this.pageIndex = position;
  }

  public void onClick(View view)
  {
    // Taps on an already answered question are ignored, so the first single-choice answer is
    // final.
    if (topic.answered[topic.current])
      return;
    // Multi-choice modes 3 and 4 only toggle. Option 5 uses answerDrawables[4], the 0-based index for
    // option 5.
    if ((choicemode == 3) || (choicemode == 4))
    {
      // multiple choice: toggle the selection, the long-clickable flag marks a selected option
      if (((RadioButton)view).isLongClickable())
      {
        ((RadioButton)view).setLongClickable(false);
        ((RadioButton)view).setButtonDrawable(topic.answerDrawables[4]);
      }
      else
      {
        ((RadioButton)view).setLongClickable(true);
        ((RadioButton)view).setButtonDrawable(R.drawable.btn_radio_s);
      }
    }
    else
    {
      // Set answered before saving and scheduling, so repeat taps in the delay window are ignored.
      topic.answered[topic.current] = true;
      // 5 is option 5's answer code, kept for the current page.
      topic.selections[topic.current] = 5;
      // The save looks up the question id at the same index, so questionIds has to line up with
      // the other per-question arrays.
      topic.saveMyAnswer(AppConfig.tableName, 5, topic.questionIds[topic.current]);
      if (rightOption == 5)
      {
        ((RadioButton)view).setButtonDrawable(R.drawable.btn_radio_y);
        // Advance only while a later page exists. For count 20, index 19 is the last page.
        if (topic.current < topic.count - 1)
        {
          Message message = new Message();
          message.what = 1;
          message.arg1 = topic.current + 1;
          // Message 1 is handled by PageHandler as a page change to arg1 after 500 ms.
          topic.handler.sendMessageDelayed(message, 500L);
        }
        else
        {
          topic.showToast("已经是最后一页了");
        }
      }
      else
      {
        ((RadioButton)view).setButtonDrawable(R.drawable.btn_radio_n);
        // On a wrong answer, show the explanation and scroll the page down to it.
        explainLayout.setVisibility(View.VISIBLE);
        // SCROLL and contentall are found on the page this listener belongs to, and the casts
        // require a ScrollView and a LinearLayout under those ids.
        topic.scrollToView((ScrollView)topic.itemViews[pageIndex].findViewById(R.id.SCROLL), (LinearLayout)topic.itemViews[pageIndex].findViewById(R.id.contentall));
      }
    }
  }
}
