/*
 * Runs on the worker thread and calls clearCache on the SettingsFragment, reached through the two
 * listener links.
 */
package com.solnerel.kaoshi.doctor;

class ClearDataRunnable implements Runnable {
	final ClearDataConfirmListener parent;
	
	ClearDataRunnable(ClearDataConfirmListener parent) { this.parent = parent; }

    @Override
    public void run()
    {
    	parent.parent.parent.clearCache();
       
    }		
}
