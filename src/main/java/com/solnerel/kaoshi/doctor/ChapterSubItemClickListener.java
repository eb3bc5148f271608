/*
 * Turns a tapped list position into the page's chapterItems entry. It then starts Page_Topic with
 * a bundle holding mode, fatherclass, chapterid and the row's title as name.
 */
package com.solnerel.kaoshi.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.solnerel.kaoshi.data.ChapterItem;

/**
 * Opens the practice page (mode 2) for the tapped row of a chapter's page. The "全部试题" row keeps
 * its title, which TopicLoader reads to add the sub-chapters.
 */
class ChapterSubItemClickListener implements AdapterView.OnItemClickListener {
	final Page_ZhangjieSLSub2 subPage;

	ChapterSubItemClickListener(Page_ZhangjieSLSub2 subPage) {
		this.subPage = subPage;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes chapterItems directly, so the list rows must match that list's order,
		// with no header rows.
		ChapterItem item = (ChapterItem) subPage.chapterItems.get(position);
		Intent intent = new Intent();
		intent.setClass(subPage, Page_Topic.class);
		Bundle bundle = new Bundle();
		bundle.putInt("mode", 2);
		// This page always sends fatherclass 1, whatever row is tapped.
		bundle.putInt("fatherclass", 1);
		bundle.putInt("chapterid", item.getId());
		bundle.putString("name", item.getTitle());
		intent.putExtras(bundle);
		subPage.startActivity(intent);
	}
}
