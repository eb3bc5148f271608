/*
 * Each click flips showExp. It shows or hides the exp block in the first pageSize item views and
 * swaps the answer tab icon between tab_icon1_p and tab_icon1.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

class ToggleAnswerClickListener
  implements View.OnClickListener
{
  final Page_Topic topic;

  ToggleAnswerClickListener(Page_Topic paramPage_Topic)
  {
    this.topic = paramPage_Topic;
  }

  public void onClick(View paramView)
  {
    // Only itemViews[0] to itemViews[pageSize - 1] are updated, and showExp keeps the state for later
    // pages.
    if (topic.showExp)
    {
      topic.showExp = false;
      for (int j = 0; j < topic.pageSize; j++)
        ((LinearLayout)topic.itemViews[j].findViewById(R.id.exp)).setVisibility(View.GONE);
      ((ImageView)topic.findViewById(R.id.imageview_answer)).setImageResource(R.drawable.tab_icon1);
      // The return stops the click from falling through to the show branch, which would otherwise
      // re-show the blocks just hidden.
      return;
    }
    topic.showExp = true;
    for (int i = 0; i < topic.pageSize; i++)
      ((LinearLayout)topic.itemViews[i].findViewById(R.id.exp)).setVisibility(View.VISIBLE);
    ((ImageView)topic.findViewById(R.id.imageview_answer)).setImageResource(R.drawable.tab_icon1_p);
  }
}
