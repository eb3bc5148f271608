/*
 * Toggles night mode. It flips AppConfig.nightMode, stores the new value under "nightmode" in the
 * private "myflag" preferences, then calls restartWithState so the page is rebuilt with the new
 * setting.
 */
package com.solnerel.kaoshi.doctor;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class NightModeClickListener
  implements View.OnClickListener
{
  final Page_Topic topic;

  NightModeClickListener(Page_Topic paramPage_Topic)
  {
    this.topic = paramPage_Topic;
  }

  public void onClick(View paramView)
  {
    SharedPreferences settings = topic.getSharedPreferences("myflag", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = settings.edit();
    if (AppConfig.nightMode)
    {
      editor.putBoolean("nightmode", false);
      AppConfig.nightMode = false;
    }
    else
    {
      editor.putBoolean("nightmode", true);
      AppConfig.nightMode = true;
    }
    // commit writes synchronously, so the stored value is in place before restartWithState runs.
    editor.commit();
    topic.restartWithState();
  }
}
