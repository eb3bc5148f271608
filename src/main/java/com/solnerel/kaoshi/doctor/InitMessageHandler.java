/*
 * Shows a short toast on the settings fragment's activity when message code 1 arrives; any other
 * code is ignored.
 */
package com.solnerel.kaoshi.doctor;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class InitMessageHandler extends Handler {
	final SettingsFragment parent;
	
	InitMessageHandler(SettingsFragment parent) { this.parent = parent; }
	@Override
	public void handleMessage(Message msg){
		switch (msg.what) {
         case 1:
        	 Toast.makeText(parent.getActivity(), "初始化数据成功！正在重启应用...", Toast.LENGTH_SHORT).show(); 
             break;
		default:
			break;
		}	
	}
}
