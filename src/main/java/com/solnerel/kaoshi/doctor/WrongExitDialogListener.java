/*
 * Dialog button that finishes the wrong-question page held by the WrongPageHandler; which button
 * was pressed is ignored.
 */
package com.solnerel.kaoshi.doctor;

import android.content.DialogInterface;

class WrongExitDialogListener implements DialogInterface.OnClickListener {
    final WrongPageHandler handler;

    WrongExitDialogListener(WrongPageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.page.finish();
    }
}
