/*
 * Dialog button handler that closes the Page_Topic held by the given TopicLoader by calling its
 * finish method.
 */
package com.solnerel.kaoshi.doctor;

import android.content.DialogInterface;

class ExitDialogListener implements android.content.DialogInterface.OnClickListener {
  final TopicLoader loader;

  ExitDialogListener(TopicLoader topicLoader) {
    loader = topicLoader;
  }

  public void onClick(DialogInterface dialoginterface, int i) {
    loader.topicPage.finish();
  }
}
