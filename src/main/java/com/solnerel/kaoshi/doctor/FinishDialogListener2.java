package com.solnerel.kaoshi.doctor;

import android.content.DialogInterface;

class FinishDialogListener2 implements DialogInterface.OnClickListener {
    final Page_TopicWrong page;

    FinishDialogListener2(Page_TopicWrong page) {
        this.page = page;
    }

    /**
     * Any dialog button closes the page.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        page.finish();
    }
}
