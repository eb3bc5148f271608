/*
 * Keeps Page_TopicFav in step with its ViewPager. On each page selection it stores the position
 * and picks the favourite icon from that topic's fav value. It then rewrites the count label.
 * Scroll and scroll-state callbacks do nothing.
 */
package com.solnerel.kaoshi.doctor;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

// ViewPager 页面切换监听器
public class FavPageChangeListener implements ViewPager.OnPageChangeListener {
	final Page_TopicFav page;

	public FavPageChangeListener(Page_TopicFav page) {
		this.page = page;
	}

	@Override
	public void onPageSelected(int position) {


		// currentPage is kept in step with the pager here; the option, submit and navigation
		// listeners all read it.
		page.currentPage = position;
		// topics needs an entry for every position the pager can select. Any fav other than 0
		// shows the filled icon.
		if (page.topics.get(page.currentPage)
				.getFav() == 0) {
			((ImageView) page.findViewById(R.id.imageview_fav))
					.setImageResource(R.drawable.tab_icon0);
		} else {
			((ImageView) page.findViewById(R.id.imageview_fav))
					.setImageResource(R.drawable.tab_icon0_p);
		}
		// position is zero-based, so it is shown plus one.
		page.countText.setText(position + 1 + "/" + page.totalCount);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
