/*
 * Connects a seek bar to the wrong-question pager. Moving the thumb rewrites a label and the
 * page's label, and letting go moves the pager to the chosen page.
 */
package com.solnerel.kaoshi.doctor;

import android.widget.SeekBar;
import android.widget.TextView;

class WrongPageSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * The bar whose progress every callback reads, in place of the callback's own seekBar
     * argument.
     */
    private final SeekBar seekBar;
    private final TextView label;
    final Page_TopicWrong page;

    WrongPageSeekBarListener(Page_TopicWrong page, TextView label, SeekBar seekBar) {
        this.page = page;
        this.label = label;
        this.seekBar = seekBar;
    }

    /**
     * Progress is 0-based and the labels are 1-based. For example, progress 4 of 20 pages shows
     * "5/20".
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        label.setText((this.seekBar.getProgress() + 1) + "/" + page.pageCount);
        page.pageNumberView.setText((this.seekBar.getProgress() + 1) + "/" + page.pageCount);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    /**
     * The pager only jumps when the drag ends; while dragging, only the labels change.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Progress is used directly as the pager index, so the bar's maximum has to be pageCount -
        // 1 for the last question to be reachable and nothing past it.
        page.viewPager.setCurrentItem(this.seekBar.getProgress());
        page.pagerAdapter.notifyDataSetChanged();
    }
}
