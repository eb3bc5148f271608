/*
 * Opens Page_Topic for a tapped chapter in the Page_ShunXuSub list. It passes the page's mode,
 * subject and chapter, plus the id of the tapped ChapterItem as chapterid. The title passed as
 * name depends only on whether mode is 2.
 */
package com.solnerel.kaoshi.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.solnerel.kaoshi.data.ChapterItem;

class SubListItemClickListener implements AdapterView.OnItemClickListener {
  final Page_ShunXuSub subPage;

  SubListItemClickListener(Page_ShunXuSub subPage) {
    this.subPage = subPage;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Intent intent = new Intent();
    intent.setClass(subPage, Page_Topic.class);
    Bundle bundle = new Bundle();
    bundle.putInt("mode", subPage.mode);
    bundle.putInt("kemu", subPage.subject);
    bundle.putInt("zhangjie", subPage.chapter);
    // position indexes questionItems, so the list must show those items in the same order.
    bundle.putInt("chapterid", ((ChapterItem) subPage.questionItems.get(position)).getId());
    // The mode 2 title equals the string TopicLoader checks to choose its paged query by chapter.
    // Every other mode gets a different fixed title.
    if (subPage.mode == 2) {
      bundle.putString("name", "\u5176\u4ED6\u8BD5\u9898");
    } else {
      bundle.putString("name", "\u4E60\u9898\u7EC3\u4E60");
    }
    intent.putExtras(bundle);
    subPage.startActivity(intent);
    subPage.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
  }
}
