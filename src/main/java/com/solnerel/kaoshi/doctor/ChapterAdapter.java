/*
 * Shows one row for each chapter in the practice list. Each row gets a numbered icon, the chapter
 * title and its question count.
 */
package com.solnerel.kaoshi.doctor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnerel.kaoshi.data.ChapterItem;

import java.util.List;

/**
 * The list passed in is the fragment's chapterList. Rows are read from it by position, so
 * onResume's rebuild of that list changes what is shown.
 */
class ChapterAdapter extends ArrayAdapter {

	final DoctorMainFragment fragment;
	/**
	 * The five icons repeat in a cycle. Position 7 gives 7 % 5 = 2, which is ico_num3.
	 */
	private int[] iconResIds = { R.drawable.ico_num1,
			R.drawable.ico_num2, R.drawable.ico_num3, R.drawable.ico_num4,
			R.drawable.ico_num5 };

	public ChapterAdapter(DoctorMainFragment fragment,Activity context, List items) {
		// The resource id is 0 because getView inflates its own layout and never uses
		// ArrayAdapter's default row.
		super(context, 0, items);
		this.fragment = fragment;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		View v = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.item_chapters, null);
		TextView textViewTitle = (TextView) v.findViewById(R.id.title);
		TextView textViewNums = (TextView) v.findViewById(R.id.chapternums);
		ImageView mIcon = (ImageView) v.findViewById(R.id.num);
		mIcon.setImageResource(iconResIds[position % 5]);
		ChapterItem m = (ChapterItem) getItem(position);
		textViewTitle.setText(m.getTitle());
		// Shows the item's num field wrapped in the bracketed label text.
		textViewNums.setText("[共"+m.getNum()+"题]");
		return v;
	}
}
