/*
 * Jumps the exam pager to the question picked in a popup list.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

class PopupItemClickListener implements AdapterView.OnItemClickListener {
    final Page_Exam3 exam;
    private final PopupWindow popup;

    PopupItemClickListener(Page_Exam3 exam, PopupWindow popupWindow) {
        this.exam = exam;
        this.popup = popupWindow;
    }
		@Override
		public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
			// The list position is used directly as the page index. notifyDataSetChanged then
			// rebuilds the pages, since the adapter returns POSITION_NONE.
			popup.dismiss();
			exam.viewPager.setCurrentItem(position);
			exam.pagerAdapter.notifyDataSetChanged();
		}
    };
