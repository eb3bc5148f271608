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
  private final int choicemode;
  private final int rightOption;
  private final LinearLayout explainLayout;
  private final int pageIndex;

  ChoiceButton5Listener(Page_Topic paramPage_Topic, int paramInt1, int paramInt2, LinearLayout paramLinearLayout, int paramInt3)
  {
    this.topic = paramPage_Topic;
    this.choicemode = paramInt1;
    this.rightOption = paramInt2;
    this.explainLayout = paramLinearLayout;
    this.pageIndex = paramInt3;
  }

  public void onClick(View paramView)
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
      if (((RadioButton)paramView).isLongClickable() == true)
      {
        ((RadioButton)paramView).setLongClickable(false);
        ((RadioButton)paramView).setButtonDrawable(topic.answerDrawables[4]);
      }
      else
      {
        ((RadioButton)paramView).setLongClickable(true);
        ((RadioButton)paramView).setButtonDrawable(R.drawable.btn_radio_s);
      }
    }
    else
    {
      // Set answered before saving and scheduling, so repeat taps in the delay window are ignored.
      topic.answered[topic.current] = true;
      topic.selections[topic.current] = 5;
      topic.saveMyAnswer(AppConfig.tableName, 5, topic.questionIds[topic.current]);
      if (rightOption == 5)
      {
        ((RadioButton)paramView).setButtonDrawable(R.drawable.btn_radio_y);
        // Advance only while a later page exists. For count 20, index 19 is the last page.
        if (topic.current < -1 + topic.count)
        {
          Message localMessage2 = new Message();
          localMessage2.what = 1;
          localMessage2.arg1 = (1 + topic.current);
          // Message 1 is handled by PageHandler as a page change to arg1 after 500 ms.
          topic.handler.sendMessageDelayed(localMessage2, 500L);
        }
        else
        {
          topic.showToast("已经是最后一页了");
        }
      }
      else
      {
        ((RadioButton)paramView).setButtonDrawable(R.drawable.btn_radio_n);
        // On a wrong answer, show the explanation and scroll the page down to it.
        explainLayout.setVisibility(View.VISIBLE);
        topic.scrollToView((ScrollView)topic.itemViews[pageIndex].findViewById(R.id.SCROLL), (LinearLayout)topic.itemViews[pageIndex].findViewById(R.id.contentall));
      }
    }
  }
}
