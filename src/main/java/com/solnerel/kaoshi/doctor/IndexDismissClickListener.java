/*
 * Only dismisses Page_Index's download popup when the attached view is clicked.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;

class IndexDismissClickListener implements View.OnClickListener {
		final Page_Index activity;
		
		IndexDismissClickListener(Page_Index activity) {
			this.activity = activity;
		}
		
		@Override
		public void onClick(View v) {
			activity.downloadPopup.dismiss();
		}
	}
