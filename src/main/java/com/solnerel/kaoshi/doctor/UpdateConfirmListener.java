/*
 * Confirm action of the upgrade dialog. When UpdateCheckTask stored a download path, it opens the
 * download popup for that URL. Otherwise it shows a toast, opens Page_MainActivity directly and
 * finishes the start screen; unlike the cancel path, it does not check setAbcMode.
 */
package com.solnerel.kaoshi.doctor;

import android.content.DialogInterface;
import android.content.Intent;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
		final IndexHandler owner;
		
		UpdateConfirmListener(IndexHandler owner) {
			this.owner = owner;
		}
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			if (owner.activity.downloadPath != null)
				owner.activity.showDownloadPopup(owner.activity.downloadPath);
			else {
				owner.activity.showToast("获取升级地址失败！！");
				Intent intent = new Intent();
				intent.setClass(owner.activity, Page_MainActivity.class);
				owner.activity.startActivity(intent);
				owner.activity.finish();
				System.gc();
			}
		}
}
