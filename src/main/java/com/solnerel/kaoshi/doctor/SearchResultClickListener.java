/*
 * Opens Page_Topic for a tapped search result. It passes mode 6, the current keyword as key, a
 * title made from a fixed prefix plus the keyword, and the tapped position as page.
 */
package com.solnerel.kaoshi.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class SearchResultClickListener implements AdapterView.OnItemClickListener {
  final SearchHandler owner;

  SearchResultClickListener(SearchHandler owner) {
    this.owner = owner;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Intent intent = new Intent();
    intent.setClass(owner.activity, Page_Topic.class);
    Bundle bundle = new Bundle();
    bundle.putInt("mode", 6);
    bundle.putString("key", owner.activity.keyword);
    bundle.putString("name", "\u641C\u7D22\uFF1A" + owner.activity.keyword);
    // The list position is passed as the page to open, so the result list must keep the order of
    // the mode 6 query. TopicLoader reads no saved page in that mode.
    bundle.putInt("page", position);
    intent.putExtras(bundle);
    owner.activity.startActivity(intent);
    owner.activity.overridePendingTransition(R.anim.popup_enter, R.anim.popup_exit);
  }
}
