/*
 * Keeps the popup's progress label and the page's count label in step with the seek bar while
 * sliding, then jumps the pager when the finger lifts.
 */
package com.solnerel.kaoshi.doctor;

import android.widget.SeekBar;
import android.widget.TextView;

// 进度条 SeekBar 滑动监听器
class PageSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final Page_TopicFav page;
	private final TextView progressText;
	private final SeekBar seekBar;

	PageSeekBarListener(Page_TopicFav page, TextView progressText,
			SeekBar seekBar) {
		this.page = page;
		this.progressText = progressText;
		this.seekBar = seekBar;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Progress is zero-based, so adding one gives a one-based label: progress 4 with
		// totalCount 20 reads 5/20.
		progressText.setText(this.seekBar.getProgress() + 1 + "/" + page.totalCount);
		page.countText
				.setText(this.seekBar.getProgress() + 1 + "/" + page.totalCount);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		page.viewPager.setCurrentItem(this.seekBar.getProgress());
		page.adapter.notifyDataSetChanged();
	}
}
