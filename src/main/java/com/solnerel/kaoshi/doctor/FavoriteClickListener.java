package com.solnerel.kaoshi.doctor;

import android.view.View;
import android.widget.ImageView;

/**
 * Toggles the favourite flag of the current question, both in storage and in favFlags.
 */
class FavoriteClickListener
  implements View.OnClickListener
{
  final Page_Topic topic;

  FavoriteClickListener(Page_Topic paramPage_Topic)
  {
    this.topic = paramPage_Topic;
  }

  public void onClick(View paramView)
  {
    // favFlags holds 0 or 1 per question. TopicPageChangeListener reads it to pick the icon when paging
    // back.
    if (topic.favFlags[topic.current] == 0)
    {
      // Persist first, then mirror the value in memory and refresh the icon.
      topic.saveFav(AppConfig.tableName, 1, topic.questionIds[topic.current]);
      topic.favFlags[topic.current] = 1;
      ((ImageView)topic.findViewById(R.id.imageview_fav)).setImageResource(R.drawable.tab_icon0_p);
      topic.showToast("已经加入收藏！");
    }
    else
    {
      topic.saveFav(AppConfig.tableName, 0, topic.questionIds[topic.current]);
      topic.favFlags[topic.current] = 0;
      ((ImageView)topic.findViewById(R.id.imageview_fav)).setImageResource(R.drawable.tab_icon0);
      topic.showToast("已经取消收藏！");
    }
  }
}
