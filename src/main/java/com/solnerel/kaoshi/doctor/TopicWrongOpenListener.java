/*
 * Opens Page_TopicWrong from the settings fragment's activity, passing a display name under "name"
 * in the extras bundle. Unlike the other open listeners, it sets no transition, so the system's
 * default animation plays.
 */
package com.solnerel.kaoshi.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

class TopicWrongOpenListener implements OnClickListener {
	final SettingsFragment parent;
	
	TopicWrongOpenListener(SettingsFragment parent) { this.parent = parent; }

	@Override
	public void onClick(View v) {
            Intent intent=new Intent();
            intent.setClass(parent.getActivity(),Page_TopicWrong.class);
            Bundle bundle=new Bundle();
            bundle.putString("name", "错题练习");
            intent.putExtras(bundle);
            parent.startActivity(intent);
		  
		
	}
}
