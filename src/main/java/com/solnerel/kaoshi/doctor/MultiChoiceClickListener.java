package com.solnerel.kaoshi.doctor;

import android.view.View;

/**
 * Shows the question type popup for one page of Page_TopicFav.
 */
class MultiChoiceClickListener
  implements View.OnClickListener
{
  final Page_TopicFav fav;
  private final int pageIndex;
  private final String typeName;

  MultiChoiceClickListener(Page_TopicFav fav, int pageIndex, String typeName)
  {
    this.fav = fav;
    this.pageIndex = pageIndex;
    this.typeName = typeName;
  }

  public void onClick(View v)
  {
    // Passes the duoxiang view of page pageIndex together with the question type name.
    fav.showTypeInfo(fav, fav.pages[pageIndex].findViewById(R.id.duoxiang), typeName);
  }
}
