/*
 * Reacts only to page selection and ignores scroll events. Each selection writes Page_Topic's
 * shared fields and widgets, so other listeners see the new page through topic.current.
 */
package com.solnerel.kaoshi.doctor;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

/**
 * Keeps current, the saved position, the favourite icon and the page label in step with the pager.
 */
public class TopicPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final Page_Topic topic;

  public TopicPageChangeListener(Page_Topic paramPage_Topic)
  {
    this.topic = paramPage_Topic;
  }

  public void onPageScrollStateChanged(int paramInt)
  {
  }

  public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
  {
  }

  public void onPageSelected(int position)
  {
    // Update current first. The lines below and other listeners all index by topic.current.
    topic.current = position;
    // Stores the new position in the save3 table under topic.chapterId on every swipe.
    topic.updatePageId("save3", topic.current, topic.chapterId);
    // favFlags must have an entry for every page index; 0 shows the plain icon and any other value
    // the marked one.
    if (topic.favFlags[topic.current] == 0)
      ((ImageView)topic.findViewById(R.id.imageview_fav)).setImageResource(R.drawable.tab_icon0);
    else
      ((ImageView)topic.findViewById(R.id.imageview_fav)).setImageResource(R.drawable.tab_icon0_p);
    // The label is 1-based: page index 4 of 30 shows "5/30".
    topic.pages.setText(String.valueOf(1 + position) + "/" + topic.count);
  }
}
