/*
 * Toggles the favourite state of the question on the current page. It writes the new value through
 * saveFavorite with the topic's id and group, mirrors it on the topic, swaps the toolbar icon and
 * shows a toast.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;
import android.widget.ImageView;

//收藏点击
class FavPageFavoriteClickListener implements View.OnClickListener {
	final Page_TopicFav page;

	FavPageFavoriteClickListener(Page_TopicFav page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {

		// fav 0 means not saved as a favourite; each click stores the opposite value.
		if (page.topics.get(page.currentPage).getFav() == 0) {
			page.saveFavorite(
					page.topics.get(page.currentPage).getId(),
					1,
					page.topics.get(page.currentPage)
							.getGroup());
			// The in-memory topic is updated too, so the page change listener picks the matching
			// icon when the user returns.
			page.topics.get(page.currentPage).setFav(1);
			((ImageView) page.findViewById(R.id.imageview_fav))
					.setImageResource(R.drawable.tab_icon0_p);
			page.showToast("已经加入收藏！");
		} else {
			// Any non-zero fav counts as saved, so this branch always writes 0.
			page.saveFavorite(
					page.topics.get(page.currentPage).getId(),
					0,
					page.topics.get(page.currentPage)
							.getGroup());
			page.topics.get(page.currentPage).setFav(0);
			((ImageView) page.findViewById(R.id.imageview_fav))
					.setImageResource(R.drawable.tab_icon0);
			page.showToast("已经取消收藏！");
		}
	}
}
