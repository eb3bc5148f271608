/*
 * Sends what=256 to the Page_Index handler on click, running the same next-screen choice as the
 * automatic start path.
 */
package com.solnerel.kaoshi.doctor;

import android.os.Message;
import android.view.View;

class IndexStartClickListener implements View.OnClickListener {
		final Page_Index activity;
		
		IndexStartClickListener(Page_Index activity) {
			this.activity = activity;
		}
		
		public void onClick(View v) {
			Message msg = new Message();
			msg.what = 256;
			activity.handler.sendMessage(msg);//开启下一个intent
		}
	}
