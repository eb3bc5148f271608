/*
 * Keeps Page_TopicWrong in step with its pager. On each page selection it stores the position in
 * currentIndex, shows the plain or the marked favorite icon from favorites, and rewrites the page
 * label. The scroll callbacks do nothing.
 */
package com.solnerel.kaoshi.doctor;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

public class WrongPageChangeListener implements ViewPager.OnPageChangeListener {
    final Page_TopicWrong page;

    public WrongPageChangeListener(Page_TopicWrong page) {
        this.page = page;
    }

    @Override
    public void onPageSelected(int position) {
        // currentIndex must be updated before the favorite icon reads favorites for the new page.
        page.currentIndex = position;
        if (page.favorites[page.currentIndex] == 0) {
            ((ImageView)page.findViewById(R.id.imageview_fav))
                    .setImageResource(R.drawable.tab_icon0);
        } else {
            ((ImageView)page.findViewById(R.id.imageview_fav))
                    .setImageResource(R.drawable.tab_icon0_p);
        }
        // Positions are 0-based, so position 2 of 5 pages shows "3/5".
        page.pageNumberView.setText((position + 1) + "/" + page.pageCount);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
