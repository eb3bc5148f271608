/*
 * Ties a seek bar to the question pager. While the bar moves, both the pageInfo label and the
 * page's pages label show the 1-based position out of count. On release, the pager jumps to the
 * chosen index and its adapter is refreshed.
 */
package com.solnerel.kaoshi.doctor;

import android.widget.SeekBar;
import android.widget.TextView;

class ProgressListener
  implements SeekBar.OnSeekBarChangeListener
{
  final Page_Topic topic;
  private final TextView pageInfo;
  private final SeekBar seekBar;

  ProgressListener(Page_Topic paramPage_Topic, TextView paramTextView, SeekBar paramSeekBar)
  {
    this.topic = paramPage_Topic;
    this.pageInfo = paramTextView;
    this.seekBar = paramSeekBar;
  }

  public void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean)
  {
    // Progress is 0-based. Progress 9 with count 30 shows "10/30" in both labels.
    pageInfo.setText(String.valueOf(1 + seekBar.getProgress()) + "/" + topic.count);
    topic.pages.setText(String.valueOf(1 + seekBar.getProgress()) + "/" + topic.count);
  }

  public void onStartTrackingTouch(SeekBar paramSeekBar)
  {
  }

  public void onStopTrackingTouch(SeekBar paramSeekBar)
  {
    topic.pager.setCurrentItem(seekBar.getProgress());
    // TopicPagerAdapter returns POSITION_NONE for every page, so this call rebuilds all pages
    // around the new position.
    topic.pagerAdapter.notifyDataSetChanged();
  }
}
