/*
 * Shows the contact text in the shared text layout under a fixed heading, with the back button
 * handled by ContactCloseListener.
 */
package com.solnerel.kaoshi.doctor;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class PageContact extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_text);
		((TextView) findViewById(R.id.fenlei_name)).setText("联系我们");
		((TextView) findViewById(R.id.text)).setText(R.string.contact_text);
		// The listener receives this activity, so it can act on this page when back is tapped.
		findViewById(R.id.ImageButton_back).setOnClickListener(new ContactCloseListener(this));
	}
}
