/*
 * Starts the recommend activity from the settings fragment's activity on a click, with the
 * popup_enter3 and popup_exit3 transition set right after the start so it applies to this launch.
 */
package com.solnerel.kaoshi.doctor;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.solnerel.recommend.recommend;

class RecommendOpenListener implements OnClickListener {
	final SettingsFragment parent;
	
	RecommendOpenListener(SettingsFragment parent) { this.parent = parent; }

	@Override
	public void onClick(View v) {
            Intent intent=new Intent();
            intent.setClass(parent.getActivity(), recommend.class);
            parent.startActivity(intent);
            parent.getActivity().overridePendingTransition(R.anim.popup_enter3, R.anim.popup_exit3);
	}
}
