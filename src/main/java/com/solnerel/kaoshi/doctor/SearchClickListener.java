/*
 * Opens the search page with the text typed in the search box. At least two characters are
 * required.
 */
package com.solnerel.kaoshi.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

class SearchClickListener implements View.OnClickListener {

	final DoctorMainFragment fragment;

	SearchClickListener(DoctorMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		String key = ((EditText) fragment.rootView.findViewById(R.id.text)).getText().toString();
		// The text is not trimmed, so "a" shows the toast, while "ab" and " a" both search.
		if (key.length() < 2) {
			fragment.showToast("关键字不能小于2个字符！");
		} else {
			Intent intent = new Intent();
			intent.setClass(fragment.getActivity(), Page_Search.class);
			Bundle bundle = new Bundle();
			bundle.putString("key", key);
			intent.putExtras(bundle);
			fragment.startActivity(intent);
			// Uses this listener's own enter and exit animations instead of a fade.
			fragment.getActivity().overridePendingTransition(
					R.anim.popup_enter3, R.anim.popup_exit3);

		}
	}
}
