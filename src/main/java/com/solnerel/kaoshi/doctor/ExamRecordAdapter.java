/*
 * Renders ExamRecord items as rows of R.layout.item_examrecord using a view holder. A new row is
 * inflated once and its two TextViews are cached in the view's tag; a recycled row reuses that
 * holder. The title numbers the attempt by list position and shows the score, and the detail line
 * shows the record's date and time.
 */
package com.solnerel.kaoshi.doctor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solnerel.kaoshi.data.ExamRecord;

import java.util.List;

/**
 * The raw ArrayAdapter makes getItem return Object, which is why getView casts it to ExamRecord.
 */
public class ExamRecordAdapter extends ArrayAdapter{


    public ExamRecordAdapter(Activity context, List<ExamRecord> objects) {
        // Resource id 0 is passed because getView inflates its own layout and never uses the
        // default one.
        super(context, 0, objects);
    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            // The cast holds because the constructor only accepts an Activity as context.
            view = ((Activity)getContext()).getLayoutInflater().inflate(R.layout.item_examrecord, null);
            holder = new ViewHolder();
            holder.titleView = (TextView) view.findViewById(R.id.title);
            holder.detailView = (TextView) view.findViewById(R.id.times);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ExamRecord record = (ExamRecord) getItem(pos);
        // Position 0 with a score of 85 gives "第1次考试（85分）".
        holder.titleView.setText("第"+(pos+1)+"次考试（"+record.getScore()+"分）");
        holder.detailView.setText(record.getDateTime());
        return view;
    }
    
}
