/*
 * Opens Page_Share from the settings fragment's activity on a click, then sets the popup_enter and
 * popup_exit animations, which follow startActivity directly so they apply to this launch.
 */
package com.solnerel.kaoshi.doctor;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.solnerel.kaoshi.share.Page_Share;

class ShareOpenListener implements OnClickListener {
	final SettingsFragment parent;
	
	ShareOpenListener(SettingsFragment parent) { this.parent = parent; }

	@Override
	public void onClick(View v) {
            Intent intent=new Intent();
            intent.setClass(parent.getActivity(), Page_Share.class);
            parent.startActivity(intent);
            parent.getActivity().overridePendingTransition(R.anim.popup_enter, R.anim.popup_exit);
        
	}
}
