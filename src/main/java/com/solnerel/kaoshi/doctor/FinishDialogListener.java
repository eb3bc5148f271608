/*
 * Dialog button handler that finishes the Page_Topic activity, whichever button index is passed.
 */
package com.solnerel.kaoshi.doctor;

import android.content.DialogInterface;

class FinishDialogListener
  implements DialogInterface.OnClickListener
{
  final Page_Topic topic;

  FinishDialogListener(Page_Topic paramPage_Topic)
  {
    this.topic = paramPage_Topic;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    topic.finish();
  }
}
