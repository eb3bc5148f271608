/*
 * Supplies the exam's ViewPager with pages and fills the shared view for a position through
 * exam.bindQuestion. It reports every item as changed, so refreshes rebuild the pages.
 */
package com.solnerel.kaoshi.doctor;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * Pager over exam.questionCount pages that reuses a fixed set of views, chosen by position modulo
 * their count.
 */
public class ExamPagerAdapter extends PagerAdapter {
    final Page_Exam3 exam;
    public List pageViews;

    public ExamPagerAdapter(Page_Exam3 exam, List list) {
        this.exam = exam;
        this.pageViews = list;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
    }

    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public int getCount() {
        // The page count follows exam.questionCount, which QuestionLoadTask sets from the loaded
        // list.
        return this.exam.questionCount;
    }

    @Override
    public Object instantiateItem(View container, int position) {
            // addView throws when the view still has a parent, as a reused view may; the exception
            // is ignored and the view is rebound in place. Example: with 3 views, positions 1 and
            // 4 share view 1.
            try {
    			((ViewPager) container).addView((View) this.pageViews.get(position % this.pageViews.size()));
    		} catch (Exception e) {
    		}
            this.exam.bindQuestion(position);
            return this.pageViews.get(position % this.pageViews.size());
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged re-instantiate pages, which rebinds the shown
        // question.
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View container) {
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }
   
}
