/*
 * Deletes every row of examresult3, since both where arguments are null, then empties the
 * activity's records list, refreshes its adapter and shows the cleared text in the given hint
 * view.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;
import android.widget.TextView;

class ClearRecordsClickListener implements View.OnClickListener {
    final Page_ExamRecord3 activity;
    private final TextView hint;

    ClearRecordsClickListener(Page_ExamRecord3 activity, TextView hint) {
        this.activity = activity;
        this.hint = hint;
    }

    @Override
    public void onClick(View v) {
        AppConfig.database.delete("examresult3", null, null);
        activity.records.clear();
        activity.adapter.notifyDataSetChanged();
        hint.setText("所有内容已经清空！");
    }
}
