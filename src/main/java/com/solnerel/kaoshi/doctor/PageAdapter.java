package com.solnerel.kaoshi.doctor;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import java.util.List;

// ViewPager 适配器
public class PageAdapter extends PagerAdapter {
    public List views;
    final Page_TopicWrong page;

    /**
     * views must not be empty, because positions are reduced modulo its size.
     */
    public PageAdapter(Page_TopicWrong page, List views) {
        this.page = page;
        this.views = views;
    }

    @Override
    public int getCount() {
        return page.pageCount;
    }

    @Override
    public int getItemPosition(Object obj) {
        return POSITION_NONE;
    }

    /**
     * Views repeat every views.size() positions. If the view is already attached, addView throws
     * and is skipped, but showQuestion still refills it.
     */
    @Override
    public Object instantiateItem(View view, int position) {
        // 添加失败时忽略异常
        try {
            ((ViewPager) view).addView((View) views.get(position % views.size()));
        } catch (Exception ex) {
        }

        //为当前View设置内容
        page.showQuestion(position);
        return views.get(position % views.size());
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    @Override
    public void startUpdate(View view) {
    }

    @Override
    public void destroyItem(View view, int position, Object obj) {
    }

    /**
     * A page object is its own view, so the check is by identity.
     */
    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void finishUpdate(View view) {
    }
}
