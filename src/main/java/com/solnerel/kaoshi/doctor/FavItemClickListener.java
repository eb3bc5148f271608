/*
 * Opens Page_TopicFav when a favourite is tapped, passing only the list position as "page", not
 * the item's id or type. The activity is reached through the owning FavHandler.
 */
package com.solnerel.kaoshi.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class FavItemClickListener implements AdapterView.OnItemClickListener {
		final FavHandler owner;
		
		FavItemClickListener(FavHandler owner) {
			this.owner = owner;
		}
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
			Intent intent = new Intent();
			intent.setClass(owner.activity, Page_TopicFav.class);
			
			Bundle bundle = new Bundle();
			bundle.putInt("page", pos);		
			intent.putExtras(bundle);
			
			owner.activity.startActivity(intent);
		}
}
