package com.solnerel.kaoshi.doctor;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * Pager over prebuilt views. Each view is both the page and the key returned from instantiateItem.
 */
public class IntroPagerAdapter extends PagerAdapter {
	final PageIntroduce activity;

	public List pages;

	public IntroPagerAdapter(PageIntroduce activity, List pages) {
		this.activity = activity;
		this.pages = pages;
	}

	@Override
	public void destroyItem(View arg0, int arg1, Object arg2) {
		((ViewPager) arg0).removeView((View) pages.get(arg1));
	}

	@Override
	public void finishUpdate(View arg0) {
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public Object instantiateItem(View arg0, int arg1) {
		((ViewPager) arg0).addView((View) pages.get(arg1), 0);
		// Returning the view itself is what lets isViewFromObject compare by identity.
		return pages.get(arg1);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {
	}

	@Override
	public Parcelable saveState() {
		// No state is saved, so nothing is restored after recreation.
		return null;
	}

	@Override
	public void startUpdate(View arg0) {
	}

}
