/*
 * On confirmation, starts a new thread running ClearDataRunnable, which keeps the clearing work
 * off the UI thread.
 */
package com.solnerel.kaoshi.doctor;

import android.content.DialogInterface;

class ClearDataConfirmListener implements android.content.DialogInterface.OnClickListener {
	final ClearDataClickListener parent;
	
	ClearDataConfirmListener(ClearDataClickListener parent) { this.parent = parent; }

	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		new Thread(new ClearDataRunnable(this)).start();
		
	}
}
