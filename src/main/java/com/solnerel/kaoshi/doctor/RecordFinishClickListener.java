/*
 * Dialog listener that finishes Page_ExamRecord3 whichever button it is attached to; the which
 * argument is ignored.
 */
package com.solnerel.kaoshi.doctor;

import android.content.DialogInterface;

class RecordFinishClickListener implements DialogInterface.OnClickListener {
    final Page_ExamRecord3 activity;

    RecordFinishClickListener(Page_ExamRecord3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
