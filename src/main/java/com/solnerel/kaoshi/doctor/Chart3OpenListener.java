/*
 * Starts Page_Chart3 from the settings fragment's activity on a click and cross-fades between the
 * two screens.
 */
package com.solnerel.kaoshi.doctor;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class Chart3OpenListener implements OnClickListener {
	final SettingsFragment parent;
	
	Chart3OpenListener(SettingsFragment parent) { this.parent = parent; }
	@Override
	public void onClick(View v) {
            Intent intent=new Intent();
            intent.setClass(parent.getActivity(),Page_Chart3.class);
            parent.startActivity(intent); 
            // This call comes right after startActivity so that the fade applies to this launch.
            parent.getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		
	}
}
