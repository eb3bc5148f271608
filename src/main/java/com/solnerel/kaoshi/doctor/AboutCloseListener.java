/*
 * Closes the PageAbout screen on a click, then sets a slide-left-in, slide-right-out transition
 * for leaving it.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;
import android.view.View.OnClickListener;

class AboutCloseListener implements OnClickListener {
	final PageAbout activity;
	
	AboutCloseListener(PageAbout activity) { this.activity = activity; }

	@Override
	public void onClick(View v) 
	{
		activity.finish();
		activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}
}
