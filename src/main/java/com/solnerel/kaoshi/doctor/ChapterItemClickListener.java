/*
 * Opens one of two practice pages when a chapter row is clicked. The chapter's question count
 * picks the page. Its class id, a mode and the title are passed as extras.
 */
package com.solnerel.kaoshi.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.solnerel.kaoshi.data.ChapterItem;

class ChapterItemClickListener implements AdapterView.OnItemClickListener {

	final DoctorMainFragment fragment;

	ChapterItemClickListener(DoctorMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// The position indexes fragment.chapterList, the same list the adapter shows. A num of
		// 12500 takes this branch. A num of exactly 12000 goes to the else branch.
		if (((ChapterItem) fragment.chapterList.get(position)).getNum() > 12000) {
			Intent intent = new Intent();
			intent.setClass(fragment.getActivity(), Page_ShunXuSub.class);
			Bundle bundle = new Bundle();
			bundle.putInt("mode", 2);
			// In this branch the class id is sent as zhangjie and kemu is fixed at 1.
			bundle.putInt("zhangjie",
					((ChapterItem) fragment.chapterList.get(position)).getClassId());
			bundle.putInt("kemu", 1);
			bundle.putString("name", ((ChapterItem) fragment.chapterList.get(position)).getTitle());
			intent.putExtras(bundle);
			fragment.startActivity(intent);
		} else {
			Intent intent = new Intent();
			intent.setClass(fragment.getActivity(),Page_ZhangjieSLSub2.class);
			Bundle bundle = new Bundle();
			bundle.putInt("mode", 2);
			// In this branch the class id is sent as kemu instead, with fatherclass fixed at 1.
			bundle.putInt("fatherclass", 1);
			bundle.putInt("kemu",
					((ChapterItem) fragment.chapterList.get(position)).getClassId());
			bundle.putString("name", ((ChapterItem) fragment.chapterList.get(position)).getTitle());
			intent.putExtras(bundle);
			fragment.startActivity(intent);
		}
		// Runs after either branch, so both pages open with the same fade.
		fragment.getActivity().overridePendingTransition(
				android.R.anim.fade_in, android.R.anim.fade_out);
	}
}
