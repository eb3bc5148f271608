/*
 * Leaves the Page_Chart3 screen on a click, setting the slide transition before finish, in the
 * reverse order of the other close listeners.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;
import android.view.View.OnClickListener;

class ChartCloseListener implements OnClickListener {
	final Page_Chart3 chart;
	ChartCloseListener(Page_Chart3 chart) { this.chart = chart; }
	@Override
	public void onClick(View v) {
		
        chart.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
		chart.finish();
		 
	}
}
