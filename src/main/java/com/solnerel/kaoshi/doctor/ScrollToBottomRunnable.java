/*
 * Scrolls a view so the bottom of its content is visible, doing nothing when either view is null.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;

class ScrollToBottomRunnable
  implements Runnable
{
  final Page_Topic topic;
  private final View scrollView;
  private final View content;

  ScrollToBottomRunnable(Page_Topic topicPage, View scrollView, View content)
  {
    this.topic = topicPage;
    this.scrollView = scrollView;
    this.content = content;
  }

  public void run()
  {
    if ((scrollView != null) && (content != null))
    {
      // Example: content 1200 px tall in an 800 px view gives offset 400. Content 500 px tall
      // gives -300, which is clamped to 0.
      int offset = content.getMeasuredHeight() - scrollView.getHeight();
      if (offset < 0)
        offset = 0;
      scrollView.scrollTo(0, offset);
    }
  }
}
