/*
 * Toggles the favourite mark of the current question on Page_TopicWrong: it stores the new value
 * through saveFavorite, keeps favorites in step and swaps the icon, with a toast each way.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;
import android.widget.ImageView;

class WrongFavoriteClickListener implements View.OnClickListener {
    final Page_TopicWrong page;

    WrongFavoriteClickListener(Page_TopicWrong page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        // favorites holds 0 for a question that is not a favorite and 1 for one that is. The
        // stored value and the icon are switched together.
        if (page.favorites[page.currentIndex] == 0) {
            // Stored before the array is changed; both use currentIndex, which must lie within
            // favorites.
            page.saveFavorite(1, page.currentIndex);
            page.favorites[page.currentIndex] = 1;
            ((ImageView)page.findViewById(R.id.imageview_fav))
                    .setImageResource(R.drawable.tab_icon0_p);
            page.showToast("已经加入收藏！");
        } else {
            // Saves 0 to remove the favorite before the local state is cleared.
            page.saveFavorite(0, page.currentIndex);
            page.favorites[page.currentIndex] = 0;
            ((ImageView)page.findViewById(R.id.imageview_fav))
                    .setImageResource(R.drawable.tab_icon0);
            page.showToast("已经取消收藏！");
        }
    }
}
