/*
 * Activity with no layout. onCreate sends a plain-text ACTION_SEND carrying the share_text string
 * through a chooser titled 分享到, then finishes at once, so only the chooser stays on screen.
 */
package com.solnerel.kaoshi.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.solnerel.kaoshi.doctor.R;

/**
 * Shares the app through the system's share chooser, then closes.
 */
public class Page_Share extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text));
		startActivity(Intent.createChooser(send, "分享到"));
		finish();
	}
}
