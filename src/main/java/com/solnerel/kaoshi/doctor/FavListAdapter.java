package com.solnerel.kaoshi.doctor;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solnerel.kaoshi.data.ChapterItem;

import java.util.List;

/**
 * List adapter showing each ChapterItem title with a 1-based row number.
 */
public class FavListAdapter extends ArrayAdapter
{
  Activity activity;

  public FavListAdapter(Activity paramActivity, List paramList)
  {
    // Resource 0 is passed because getView inflates item_fav itself.
    super(paramActivity, 0, paramList);
    this.activity = paramActivity;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    FavListItem fa = null;
    View rowView = convertView;
    // Inflate and cache the TextViews only for new rows. Recycled rows reuse the holder stored in
    // the tag.
    if (convertView == null)
    {
      rowView = ((Activity)getContext()).getLayoutInflater().inflate(R.layout.item_fav, null);  //此行为绘制列表项自定义界面
      fa = new FavListItem();
      fa.chatpage = ((TextView)rowView.findViewById(R.id.title));
      fa.chatnum = ((TextView)rowView.findViewById(R.id.num));
      rowView.setTag(fa);
    }

    ChapterItem localItem = (ChapterItem)getItem(position);

    fa = (FavListItem)rowView.getTag();
    // Titles may hold HTML markup, so they are rendered through Html.fromHtml.
    fa.chatpage.setText(Html.fromHtml(localItem.getTitle()));  //此行为设置列表项的标题
    // Row numbers are 1-based: position 0 shows "1".
    fa.chatnum.setText(position+1+"");
    return rowView;
  }
}
