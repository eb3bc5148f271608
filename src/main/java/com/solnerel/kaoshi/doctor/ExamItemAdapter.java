/*
 * Fills a list of numbered exam cells from Question objects and colours each cell by the user's
 * answer. A cell is plain when unanswered (-1), uses the _r background when the answer matches the
 * correct one, and uses _w otherwise. Views are recycled through an ExamItemViewHolder kept in
 * each view's tag.
 */
package com.solnerel.kaoshi.doctor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnerel.kaoshi.data.Question;

import java.util.List;

public class ExamItemAdapter extends ArrayAdapter{

 Activity activity;
 
	public ExamItemAdapter(Activity context,List objs) {
		super(context,0,objs);
		activity=context;
		
	}
	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ExamItemViewHolder holder;
		
		// Only a new view is inflated and searched with findViewById; a recycled view reuses the
		// holder stored in its tag.
		if (convertView==null) {
			convertView=((Activity) getContext()).getLayoutInflater().inflate(R.layout.item_examitem, null);
			holder=new ExamItemViewHolder();
			holder.numberText=(TextView)convertView.findViewById(R.id.itemnum);
			holder.background=(LinearLayout)convertView.findViewById(R.id.ll);
			convertView.setTag(holder);
		}else {
			holder=(ExamItemViewHolder)convertView.getTag();
		}
		Question obj=(Question)getItem(position);
		// Numbers are 1-based, so position 0 shows "1".
		holder.numberText.setText(position+1+"");
	 
		if (obj.getUserAnswer() == -1) {
			holder.background.setBackgroundResource(R.drawable.bg_examitem);
		} else if (obj.getUserAnswer() == obj.getAnswer()) {
			holder.background.setBackgroundResource(R.drawable.bg_examitem_r);
		} else {
			holder.background.setBackgroundResource(R.drawable.bg_examitem_w);
		}
				

		return convertView;
	}

}
