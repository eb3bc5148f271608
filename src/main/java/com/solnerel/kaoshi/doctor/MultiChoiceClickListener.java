package com.solnerel.kaoshi.doctor;

import android.view.View;

/**
 * Shows the multi-choice answer panel for one page of Page_TopicFav.
 */
class MultiChoiceClickListener
  implements View.OnClickListener
{
  final Page_TopicFav fav;
  private final int position;
  private final String answer;

  MultiChoiceClickListener(Page_TopicFav paramPage_TopicFav, int paramInt, String paramString)
  {
    this.fav = paramPage_TopicFav;
    this.position = paramInt;
    this.answer = paramString;
  }

  public void onClick(View paramView)
  {
    // Passes the duoxiang view of page position together with the answer string.
    fav.showTypeInfo(fav, fav.pages[position].findViewById(R.id.duoxiang), answer);
  }
}
