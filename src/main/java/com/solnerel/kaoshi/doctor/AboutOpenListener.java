/*
 * Opens PageAbout from the settings fragment's host activity when clicked, using the popup_enter3
 * and popup_exit3 animations.
 */
package com.solnerel.kaoshi.doctor;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class AboutOpenListener implements OnClickListener {
	final SettingsFragment parent;
	
	AboutOpenListener(SettingsFragment parent) { this.parent = parent; }
	@Override
	public void onClick(View v) {            
            Intent intent=new Intent();
            intent.setClass(parent.getActivity(),PageAbout.class);
            parent.startActivity(intent);
            // This call comes straight after startActivity so that the transition applies to the
            // launch just made.
            parent.getActivity().overridePendingTransition(R.anim.popup_enter3, R.anim.popup_exit3);     
		
	}
}
