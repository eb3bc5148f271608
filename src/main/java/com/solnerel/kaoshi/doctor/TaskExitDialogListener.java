/*
 * Dialog button handler that reaches the wrong-topics page through the load task's page field and
 * finishes it.
 */
package com.solnerel.kaoshi.doctor;

import android.content.DialogInterface;

// 题目为空时退出 Activity
class TaskExitDialogListener implements DialogInterface.OnClickListener {

	final LoadWrongTopicsTask task;

	TaskExitDialogListener(LoadWrongTopicsTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		task.page.finish();
	}

}
