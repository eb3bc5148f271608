/*
 * One instance is built for each rendered question page, holding that page's question type,
 * correct option and explanation panel. onClick reads Page_Topic's shared state (current,
 * answered, selections, questionIds and count). It writes answered and selections, then saves
 * through saveMyAnswer against AppConfig.tableName. A right answer posts a delayed page change to
 * the page's handler. A wrong one shows the explanation panel.
 */
package com.solnerel.kaoshi.doctor;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

/**
 * Click handler for answer option 4 on a Page_Topic question page. Single-choice taps record the
 * answer; multi-choice taps only toggle a selection.
 */
class ChoiceButton4Listener
  implements View.OnClickListener
{
  final Page_Topic topic;
  /**
   * Modes 3 and 4 are treated as multi-choice, and any other value as single choice.
   */
  private final int choicemode;
  private final int rightOption;
  private final LinearLayout explainLayout;
  /**
   * The position of the page this listener was built for, used only to find that page's views in
   * itemViews. The state arrays are indexed by topic.current instead.
   */
  private final int pageIndex;

  ChoiceButton4Listener(Page_Topic topicPage, int questionType, int correctAnswer, LinearLayout explainLayout, int position)
  {
    this.topic = topicPage;
    this.choicemode = questionType;
    this.rightOption = correctAnswer;
    this.explainLayout = explainLayout;
    this.pageIndex = position;
  }

  public void onClick(View view)
  {
    // Once a question is marked answered, later taps on any of its options do nothing, so a
    // single-choice answer cannot be changed.
    if (topic.answered[topic.current])
      return;
    // Modes 3 and 4 never set answered here, so multi-choice options stay toggleable. The
    // deselected icon is answerDrawables[3], because option 4 maps to array index 3.
    if ((choicemode == 3) || (choicemode == 4))
    {
      // multiple choice: toggle the selection, the long-clickable flag marks a selected option
      if (((RadioButton)view).isLongClickable())
      {
        ((RadioButton)view).setLongClickable(false);
        ((RadioButton)view).setButtonDrawable(topic.answerDrawables[3]);
      }
      else
      {
        ((RadioButton)view).setLongClickable(true);
        ((RadioButton)view).setButtonDrawable(R.drawable.btn_radio_s);
      }
    }
    else
    {
      // Mark the question answered before saving, so a second tap during the save or the 500 ms
      // delay is ignored.
      topic.answered[topic.current] = true;
      // Stores option 4's answer code for the current page.
      topic.selections[topic.current] = 4;
      // The row is keyed by questionIds at current, so questionIds must be parallel to answered
      // and selections.
      topic.saveMyAnswer(AppConfig.tableName, 4, topic.questionIds[topic.current]);
      if (rightOption == 4)
      {
        ((RadioButton)view).setButtonDrawable(R.drawable.btn_radio_y);
        // The last page index is count - 1. With count 20, current 19 gets the last-page
        // toast instead of a jump.
        if (topic.current < topic.count - 1)
        {
          Message message = new Message();
          message.what = 1;
          message.arg1 = topic.current + 1;
          // Sends message 1, which PageHandler turns into setCurrentItem(arg1) half a second
          // later.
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
        // A wrong answer shows the explanation and scrolls this page to it.
        explainLayout.setVisibility(View.VISIBLE);
        // Looks up both views by id on this listener's own page view, so the scroll targets the
        // page that was tapped. SCROLL must be a ScrollView and contentall a LinearLayout, or the
        // casts throw.
        topic.scrollToView((ScrollView)topic.itemViews[pageIndex].findViewById(R.id.SCROLL), (LinearLayout)topic.itemViews[pageIndex].findViewById(R.id.contentall));
      }
    }
  }
}
