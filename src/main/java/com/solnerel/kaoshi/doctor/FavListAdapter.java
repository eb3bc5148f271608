/*
 * Binds a list of ChapterItem entries to rows inflated from the item_fav layout, showing each
 * title rendered as HTML and a 1-based row number. Rows are recycled: a FavListItem holding the
 * two TextViews is stored as the row's tag when the row is first inflated.
 */
package com.solnerel.kaoshi.doctor;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solnerel.kaoshi.data.ChapterItem;

import java.util.List;

public class FavListAdapter extends ArrayAdapter
{
  Activity activity;

  public FavListAdapter(Activity activity, List items)
  {
    super(activity, 0, items);
    this.activity = activity;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    FavListItem holder = null;
    View rowView = convertView;
    if (convertView == null)
    {
      rowView = ((Activity)getContext()).getLayoutInflater().inflate(R.layout.item_fav, null);  //此行为绘制列表项自定义界面
      holder = new FavListItem();
      holder.title = ((TextView)rowView.findViewById(R.id.title));
      holder.number = ((TextView)rowView.findViewById(R.id.num));
      rowView.setTag(holder);
    }

    ChapterItem item = (ChapterItem)getItem(position);

    // Reading the holder from the tag covers both new and recycled rows, since a recycled
    // convertView already carries its FavListItem.
    holder = (FavListItem)rowView.getTag();
    holder.title.setText(Html.fromHtml(item.getTitle()));  //此行为设置列表项的标题
    // Evaluated left to right, so position 0 becomes 1 and then the string "1".
    holder.number.setText(position+1+"");
    return rowView;
  }
}
