/*
 * Opens PageIntroduce from settings with pagein set to 21, the value for which
 * IntroduceNextListener's button just finishes the intro instead of starting another page; the
 * popup_enter3 and popup_exit3 animations play.
 */
package com.solnerel.kaoshi.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

class IntroduceOpenListener implements OnClickListener {
	final SettingsFragment parent;
	
	IntroduceOpenListener(SettingsFragment parent) { this.parent = parent; }

	@Override
	public void onClick(View v) {
            Intent intent=new Intent();
            intent.setClass(parent.getActivity(),PageIntroduce.class);
            Bundle bundle=new Bundle();
            bundle.putInt("pagein",21);
            intent.putExtras(bundle);
            parent.startActivity(intent);
            parent.getActivity().overridePendingTransition(R.anim.popup_enter3, R.anim.popup_exit3);
	
		 
	}
}
