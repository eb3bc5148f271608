/*
 * On a click, shows a confirmation dialog before all data is wiped; only the positive button goes
 * on, through ClearDataConfirmListener, while the negative one just dismisses the dialog.
 */
package com.solnerel.kaoshi.doctor;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

class ClearDataClickListener implements OnClickListener {
	final SettingsFragment parent;
	
	ClearDataClickListener(SettingsFragment parent) { this.parent = parent; }

	@Override
	public void onClick(View v) 
	{
		AlertDialog dialog = new AlertDialog.Builder(parent.getActivity())
				.setTitle("清除所有数据")
				.setMessage("您将要清除所有数据，恢复到首次安装软件状态，是否确定执行？")
				.setPositiveButton("确定",
						new ClearDataConfirmListener(this)).setNegativeButton(
						"取消", null).create();
		dialog.show();
		
	}
}
