/*
 * Holds the Page_TopicWrong it was created for and calls its finish from the dialog callback,
 * ignoring both the dialog and the button index.
 */
package com.solnerel.kaoshi.doctor;

import android.content.DialogInterface;

class WrongFinishDialogListener implements DialogInterface.OnClickListener {
    final Page_TopicWrong page;

    WrongFinishDialogListener(Page_TopicWrong page) {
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
