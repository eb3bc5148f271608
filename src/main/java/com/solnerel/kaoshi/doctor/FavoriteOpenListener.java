/*
 * Opens Page_Fav3 from the settings fragment's activity on a click, passing mode 5 and a display
 * name in the extras bundle.
 */
package com.solnerel.kaoshi.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

class FavoriteOpenListener implements OnClickListener {
	final SettingsFragment parent;
	
	FavoriteOpenListener(SettingsFragment parent) { this.parent = parent; }

	@Override
	public void onClick(View v) {
            Intent intent=new Intent();
            intent.setClass(parent.getActivity(),Page_Fav3.class);
            Bundle bundle=new Bundle();
            bundle.putInt("mode",5);
            bundle.putString("name", "难点考题收藏");
            intent.putExtras(bundle);
            parent.startActivity(intent);
            // This call comes right after startActivity so that the cross-fade covers this launch.
            parent.getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            
	}
}
