/*
 * Finishes the Page_Fav3 activity when the attached view is clicked.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;

class FavCloseClickListener implements View.OnClickListener {
		final Page_Fav3 activity;
		
		FavCloseClickListener(Page_Fav3 activity) {
			this.activity = activity;
		}
		
		@Override
		public void onClick(View v) {
			activity.finish();
		}
}
