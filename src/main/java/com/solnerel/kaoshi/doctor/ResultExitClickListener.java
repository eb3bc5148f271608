/*
 * Asks for confirmation before exiting from the result screen. The dialog's confirm button is
 * wired to ResultExitOkListener, which calls DoctorApp's finishAll. Its cancel button has a null
 * listener, so it only closes the dialog.
 */
package com.solnerel.kaoshi.doctor;

import android.app.AlertDialog;
import android.view.View;

class ResultExitClickListener implements View.OnClickListener {
		final Page_ExamResult activity;
		
		ResultExitClickListener(Page_ExamResult activity) {
			this.activity = activity;
		}
		
		@Override
		public void onClick(View v) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);  
            builder.setTitle("提示");  
            builder.setMessage("是否退出？");  
            builder.setPositiveButton("确定", new ResultExitOkListener(this));
            
            builder.setNegativeButton("取消", null);  
            builder.show();  
		}
}
