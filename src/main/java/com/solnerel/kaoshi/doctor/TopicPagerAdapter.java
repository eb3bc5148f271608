package com.solnerel.kaoshi.doctor;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * Pager over count pages, cycling through a fixed list of page views.
 */
public class TopicPagerAdapter extends PagerAdapter
{
  public List items;
  final Page_Topic topic;

  public TopicPagerAdapter(Page_Topic paramPage_Topic, List paramList)
  {
    this.topic = paramPage_Topic;
    this.items = paramList;
  }

  public void destroyItem(View paramView, int paramInt, Object paramObject)
  {
  }

  public void finishUpdate(View paramView)
  {
  }

  public int getCount()
  {
    // The count is the number of questions, not items.size(). Views are reused modulo the list size.
    return topic.count;
  }

  public int getItemPosition(Object paramObject)
  {
    // With POSITION_NONE, notifyDataSetChanged rebuilds every page.
    return POSITION_NONE;
  }

  public Object instantiateItem(View container, int position)
  {
    // addView throws when the view already has a parent. The exception is dropped and the view
    // stays where it is.
    try
    {
      ((ViewPager)container).addView((View)this.items.get(position % this.items.size()));
    }
    catch (Exception localException)
    {
    }
    // Fill the view with the question at position. With 3 views, page 7 reuses items[1].
    topic.showPage(position);
    return this.items.get(position % this.items.size());
  }

  public boolean isViewFromObject(View paramView, Object paramObject)
  {
    // Pages are keyed by the view object itself.
    return paramView == paramObject;
  }

  public void restoreState(Parcelable paramParcelable, ClassLoader paramClassLoader)
  {
  }

  public Parcelable saveState()
  {
    // No state is saved, so nothing is restored.
    return null;
  }

  public void startUpdate(View paramView)
  {
  }
}
