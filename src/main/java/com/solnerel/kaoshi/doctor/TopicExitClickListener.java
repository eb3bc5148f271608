/*
 * Back button of Page_Topic: sets a slide transition and closes the page, returning to the screen
 * that started it.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;

class TopicExitClickListener
  implements View.OnClickListener
{
  final Page_Topic topic;

  TopicExitClickListener(Page_Topic paramPage_Topic)
  {
    this.topic = paramPage_Topic;
  }

  public void onClick(View paramView)
  {
    // Sets the slide transition before finish, so the exit animates left to right.
    topic.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    topic.finish();
  }
}
