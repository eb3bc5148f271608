/*
 * Opens Page_SelectABC from the settings fragment's activity on a click, using the popup_enter2
 * and popup_exit2 animations, which are set straight after startActivity so they apply to this
 * launch.
 */
package com.solnerel.kaoshi.doctor;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class SelectAbcOpenListener implements OnClickListener {
	final SettingsFragment parent;
	
	SelectAbcOpenListener(SettingsFragment parent) { this.parent = parent; }

	@Override
	public void onClick(View v) {
            Intent intent=new Intent();
            intent.setClass(parent.getActivity(),Page_SelectABC.class);
            parent.startActivity(intent);
            parent.getActivity().overridePendingTransition(R.anim.popup_enter2, R.anim.popup_exit2);
		  
	}
}
