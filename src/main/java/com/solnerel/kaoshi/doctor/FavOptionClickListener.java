package com.solnerel.kaoshi.doctor;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

import com.solnerel.kaoshi.data.Question;

/**
 * Click handler for option 1 on a favourites page. Multi-choice taps toggle; single-choice taps
 * record the answer.
 */
class FavOptionClickListener
  implements View.OnClickListener
{
  final Page_TopicFav fav;
  private final int choicemode;
  private final int rightOption;
  private final LinearLayout explainLayout;
  private final int pageIndex;

  FavOptionClickListener(Page_TopicFav fav, int choicemode, int rightOption, LinearLayout explainLayout, int pageIndex)
  {
    this.fav = fav;
    this.choicemode = choicemode;
    this.rightOption = rightOption;
    this.explainLayout = explainLayout;
    this.pageIndex = pageIndex;
  }

  public void onClick(View v)
  {
    // Taps on an answered page are ignored, so the first single-choice answer is final.
    if (fav.answered[fav.currentPage])
      return;
    // Modes 3 and 4 only toggle. Option 1's deselected icon is answerImage[0], the 0-based
    // index.
    if ((choicemode == 3) || (choicemode == 4))
    {
      // multiple choice: toggle the selection, the long-clickable flag marks a selected option
      if (((RadioButton)v).isLongClickable())
      {
        ((RadioButton)v).setLongClickable(false);
        ((RadioButton)v).setButtonDrawable(fav.answerImage[0]);
      }
      else
      {
        ((RadioButton)v).setLongClickable(true);
        ((RadioButton)v).setButtonDrawable(R.drawable.btn_radio_s);
      }
    }
    else
    {
      // Mark answered before saving, so repeat taps during the 500 ms delay are ignored.
      fav.answered[fav.currentPage] = true;
      fav.userAnswers[fav.currentPage] = 1;
      // Saved by question id and group, as the other option listeners do.
      fav.saveAnswer(fav.topics.get(fav.currentPage).getId(), 1, fav.topics.get(fav.currentPage).getGroup());
      if (rightOption == 1)
      {
        ((RadioButton)v).setButtonDrawable(R.drawable.btn_radio_y);
        // The last index is totalCount - 1. With 5 favourites, page 4 shows the last-page toast.
        if (fav.currentPage < fav.totalCount - 1)
        {
          Message msg = new Message();
          msg.what = 1;
          msg.arg1 = fav.currentPage + 1;
          // Message 1 with arg1 set to the next page, sent through fav.handler after half a
          // second.
          fav.handler.sendMessageDelayed(msg, 500L);
        }
        else
        {
          fav.showToast("已经是最后一页了");
        }
      }
      else
      {
        ((RadioButton)v).setButtonDrawable(R.drawable.btn_radio_n);
        // A wrong answer reveals the explanation and scrolls to it.
        explainLayout.setVisibility(View.VISIBLE);
        fav.scrollIntoView((ScrollView)fav.pages[pageIndex].findViewById(R.id.SCROLL), (LinearLayout)fav.pages[pageIndex].findViewById(R.id.contentall));
      }
    }
  }
}
