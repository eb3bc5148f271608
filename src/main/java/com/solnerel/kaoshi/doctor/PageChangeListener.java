package com.solnerel.kaoshi.doctor;

import android.support.v4.view.ViewPager;

/**
 * Keeps exam.currentPage equal to the shown page, which all answer listeners use as the question
 * index.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {
     final Page_Exam3 exam;

     public PageChangeListener(Page_Exam3 exam) {
         this.exam = exam;
     }
			@Override
			public void onPageScrollStateChanged(int state) {
			}
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}
			@Override
			public void onPageSelected(int position) {
					exam.currentPage=position;
					// Saves the current position under "save3" and updates the "n/total" counter.
					exam.updatePageId("save3", exam.currentPage, exam.zhangjieId); 
					exam.pageLabel.setText((position+1)+"/"+exam.questionCount);
								
			}
				
	};
