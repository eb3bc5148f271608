/*
 * Feeds Page_TopicFav's ViewPager from a short list of reused views. The page count comes from the
 * activity's totalCount, and each position takes items at position modulo the list size.
 * destroyItem removes nothing, so added views stay in the pager.
 */
package com.solnerel.kaoshi.doctor;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

// ViewPager 页面适配器
public class FavPagerAdapter extends PagerAdapter {
	final Page_TopicFav activity;
	public List items;

	public FavPagerAdapter(Page_TopicFav activity, List items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		// The count comes from the activity, not from items, so positions can outnumber the views.
		return activity.totalCount;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		try {
			ViewPager vp = ((ViewPager) container);
			// Views are reused by position modulo the item count; any exception from addView is
			// ignored.
			vp.addView((View) this.items.get(position % items.size()));
		} catch (Exception e) {
		}
		// The question is rebound every time, since a reused view still holds an earlier question.
		activity.bindQuestion(position);
		// With 3 items, positions 0, 3 and 6 all return the same view, which isViewFromObject
		// matches by identity.
		return this.items.get(position % items.size());
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes notifyDataSetChanged treat every page as changed, so pages are
		// instantiated and bound again.
		return POSITION_NONE;
	}

	@Override
	public void startUpdate(View arg0) {

	}

	@Override
	public void finishUpdate(View arg0) {

	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {

	}
}
