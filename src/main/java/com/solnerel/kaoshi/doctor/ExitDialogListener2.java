package com.solnerel.kaoshi.doctor;

import android.content.DialogInterface;

class ExitDialogListener2 implements DialogInterface.OnClickListener {
    final PageHandler3 handler;

    ExitDialogListener2(PageHandler3 handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        handler.page.finish();
    }
}
