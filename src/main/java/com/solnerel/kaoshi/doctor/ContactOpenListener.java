/*
 * Opens PageContact from the settings fragment's host activity when clicked, with the popup_enter3
 * and popup_exit3 animations set straight after the start so they apply to it.
 */
package com.solnerel.kaoshi.doctor;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class ContactOpenListener implements OnClickListener {
	final SettingsFragment parent;
	
	ContactOpenListener(SettingsFragment parent) { this.parent = parent; }
	@Override
	public void onClick(View v) {            
            Intent intent=new Intent();
            intent.setClass(parent.getActivity(),PageContact.class);
            parent.startActivity(intent);
            parent.getActivity().overridePendingTransition(R.anim.popup_enter3, R.anim.popup_exit3);
	}
}
