/*
 * Runs Page_TopicFav's UI messages. Message 1 turns the pager. Message 262 finishes loading: it
 * hides the progress bar, finds the count label and sets up the pages at the start position in
 * arg1. Any other what value is ignored.
 */
package com.solnerel.kaoshi.doctor;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

class FavPageHandler extends Handler {
	final Page_TopicFav page;

	FavPageHandler(Page_TopicFav page) {
		this.page = page;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// Sent 500 ms after a right answer; arg1 is the zero-based page to show.
			page.viewPager.setCurrentItem(msg.arg1);
			break;
		// The case has no break, but it is the last one, so nothing falls through.
		case 262: {
			page.pb.setVisibility(View.GONE);
			page.countText = (TextView) page.findViewById(R.id.pages);

			int startPage = msg.arg1;
			// A start page outside 0 to totalCount - 1 leaves the pages uninitialised.
			if (startPage >= 0 && startPage < page.totalCount) {
				// When mode is 3 the start page is ignored and the first question is shown.
				if (page.mode != 3) {
					page.initPages(startPage);
					page.bindQuestion(startPage);
					// Converts to the one-based number shown, so start page 4 reads "5/" followed
					// by totalCount.
					startPage += 1;
					page.countText.setText(startPage + "/" + page.totalCount);
				} else {
					page.initPages(0);
					page.bindQuestion(0);
					page.countText.setText("1/" + page.totalCount);
				}
			}
		}
		}
	}
}
