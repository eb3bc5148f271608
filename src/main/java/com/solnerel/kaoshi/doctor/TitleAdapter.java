/*
 * Feeds a list of ChapterItem entries to a list view, showing each chapter's title and its
 * question count in an item_title row.
 */
package com.solnerel.kaoshi.doctor;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solnerel.kaoshi.data.ChapterItem;

import java.util.List;

class TitleAdapter extends ArrayAdapter {
    public TitleAdapter(Activity context, List objects) {
        // Resource id 0 is never used because getView inflates its own layout.
        super(context, 0, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TitleViewHolder holder;
        View view;
        // Rows are recycled: a new row looks up its text views once and keeps them in a tag.
        if (convertView == null) {
            LayoutInflater inflater = ((Activity)getContext()).getLayoutInflater();
            view = inflater.inflate(R.layout.item_title, null);
            holder = new TitleViewHolder();
            holder.titleView = (TextView)view.findViewById(R.id.title);
            holder.countView = (TextView)view.findViewById(R.id.chapternums);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (TitleViewHolder)view.getTag();
        }
        ChapterItem entry = (ChapterItem)getItem(position);
        holder.titleView.setText(entry.getTitle());
        // A count of 12 shows as [共12题].
        holder.countView.setText("[共" + entry.getNum() + "题]");
        return view;
    }
}
