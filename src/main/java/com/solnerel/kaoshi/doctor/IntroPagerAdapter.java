/*
 * Serves a fixed list of prebuilt views as ViewPager pages. instantiateItem adds the view for a
 * position to the pager, and destroyItem removes it again. isViewFromObject matches views by
 * identity, and saveState returns null, so nothing is kept across recreation.
 */
package com.solnerel.kaoshi.doctor;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class IntroPagerAdapter extends PagerAdapter {
	final PageIntroduce activity;

	public List pages;

	public IntroPagerAdapter(PageIntroduce activity, List pages) {
		this.activity = activity;
		this.pages = pages;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) pages.get(position));
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) pages.get(position), 0);
		// Returning the view itself as the page key is what lets isViewFromObject compare with ==.
		return pages.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}

}
