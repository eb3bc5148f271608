/*
 * Reuses the parent's layout and marks, then replaces all six of its listeners with the first-use
 * versions.
 */
package com.solnerel.kaoshi.doctor;

import android.os.Bundle;

/**
 * Subject choice on first use: the same page, whose save goes on to the main screen.
 */
public class Page_SelectABCfirst extends Page_SelectABC {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must run first: the parent sets its own listeners there, and the lines below override
		// them.
		super.onCreate(savedInstanceState);
		findViewById(R.id.panel1).setOnClickListener(new FirstAbcPanel1Listener(this));
		findViewById(R.id.panel2).setOnClickListener(new FirstAbcPanel2Listener(this));
		findViewById(R.id.panel3).setOnClickListener(new FirstAbcPanel3Listener(this));
		findViewById(R.id.panel4).setOnClickListener(new FirstAbcPanel4Listener(this));
		findViewById(R.id.panel5).setOnClickListener(new FirstAbcPanel5Listener(this));
		findViewById(R.id.save).setOnClickListener(new SaveFirstAbcSelectionListener(this));
	}
}
