/*
 * Clears every favourite listed in Page_Fav3. Each item's type picks the table on which
 * updateFavorite is called with 0 and the item id. The in-memory list is then emptied and the
 * adapter and count text refreshed.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;

class ClearFavClickListener implements View.OnClickListener {
		final Page_Fav3 activity;
		
		ClearFavClickListener(Page_Fav3 activity) {
			this.activity = activity;
		}
		
		@Override
		public void onClick(View v) {
			// Clear favorites based on type
			for (int i=0; i<activity.favItems.size(); i++) {
				// Items with a type other than 1, 2 or 3 leave the list without any table call.
				if (activity.favItems.get(i).getType() == 1) {
					// General quiz
					activity.updateFavorite(AppConfig.tableName, 0, activity.favItems.get(i).getId());
				} else if (activity.favItems.get(i).getType() == 2) {
					// Past exam questions
					activity.updateFavorite("zhenti", 0, activity.favItems.get(i).getId());
				} else if (activity.favItems.get(i).getType() == 3) {
					// Mianshi question
					activity.updateFavorite("mianshi", 0, activity.favItems.get(i).getId());
				}
			}
			// The list is cleared only after the loop, because the loop reads favItems by index.
			activity.favItems.clear();
			activity.adapter.notifyDataSetChanged();
			activity.countText.setText("所有内容已经清空！");
		}
}
