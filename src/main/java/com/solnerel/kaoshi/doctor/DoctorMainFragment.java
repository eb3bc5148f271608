/*
 * Builds the main practice page. onCreateView restores the saved subject index into
 * AppConfig.tableId. initViews then fills chapterList from the class table, binds it through
 * ChapterAdapter and hands each row and button a listener that keeps this fragment. The listeners
 * read the fragment's package fields chapterList, kemuIds, kemuNames and rootView. onResume
 * relabels the subject button and reloads the chapters, so the page follows the current tableId.
 */
package com.solnerel.kaoshi.doctor;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.solnerel.kaoshi.data.ChapterItem;
import com.solnerel.kaoshi.data.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class DoctorMainFragment extends Fragment {
	View rootView;	
	/**
	 * A raw list of ChapterItem. The adapter and ChapterItemClickListener share this same
	 * instance.
	 */
	List chapterList;
	ImageButton menuButton;
	NoScrollListView itemList;
	private ImageButton searchButton;
	private Button selectButton;
	 /**
	  * These names and kemuIds are parallel arrays, both indexed by tableId - 1.
	  */
	 String[] kemuNames = { "临床执业资格", "口腔执业资格", "中西医执业资格", "中医执业资格",
			 "公共卫生执业资格" };

	 int[] kemuIds = {1,2,3,4,5};
	 /**
	  * Stays null until initViews runs.
	  */
	 ChapterAdapter adapter=null;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {	
		 rootView = inflater.inflate(R.layout.page_main, null);
		 //记忆科目
		 SharedPreferences preferences  = getActivity().getSharedPreferences("myflag", Context.MODE_PRIVATE);
		 // Restores the remembered subject index, defaulting to 1 when nothing was saved. The
		 // practice listeners read it as tableId - 1.
		 AppConfig.tableId = preferences.getInt("tableid", 1);
		
		 // Must run here. onActivityCreated uses menuButton, and onResume uses selectButton,
		 // chapterList and adapter, and the lifecycle calls both later.
		 initViews();
		
		 return rootView;
	}
	
	 /**
	  * Opens a focusable popup centred on the parent's window. The parent view only supplies the
	  * window. The text fills the content view.
	  */
	 public void showPopupWindow(Context context,View parent,final String text,int mode) {
			LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = layoutInflater.inflate(R.layout.popup_select, null, false);
			//创建PopupWindow实例
			final PopupWindow popupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
			//设置动画
			popupWindow.setAnimationStyle(R.style.PopupAnimation);
			//设置背景
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			//设置好参数之后再show
			popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

			// Each button and the close icon get the popup so they can dismiss it. OK starts the
			// exam in mode 1 and Back starts it in mode 2.
			Button btnOk = (Button) view.findViewById(R.id.btnOk);
			btnOk.setOnClickListener(new 	ExamStartClickListener(this,popupWindow));
			
			Button btnBack = (Button) view.findViewById(R.id.btnBack);
			btnBack.setOnClickListener(new ExamBackClickListener(this,popupWindow));
		
			ImageView ivCancel = (ImageView) view.findViewById(R.id.ivCancel);
			ivCancel.setOnClickListener(new PopupDismissClickListener(this,popupWindow));
			
			// A mode of 1 shows the Back button and 2 hides it. Any other value leaves the
			// visibility set in the layout.
			TextView content = (TextView) view.findViewById(R.id.content);
			content.setText(text);

			if (mode == 1)
				btnBack.setVisibility(View.VISIBLE);
			else if (mode == 2) {
				btnBack.setVisibility(View.GONE);
			}
		}
	 
	 public void showToast(String msg) {
			Toast.makeText(this.getActivity(), msg, Toast.LENGTH_LONG).show();
		}
	 
	 @Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// menuButton was found in initViews during onCreateView, so it is set by this point.
		menuButton.setOnClickListener(new MenuToggleClickListener(this));
	}
	
	@Override
	public void onResume() {
	
		super.onResume();
		// tableId is 1-based and must be 1..5 to index kemuNames.
		selectButton.setText(kemuNames[AppConfig.tableId-1]);
		//刷新章节
		chapterList.clear();
		// loadChapters only appends, so the clear above stops rows from doubling. On the first
		// resume it replaces the rows initViews loaded.
		loadChapters();
		// Redraws the list from the rebuilt rows.
		adapter.notifyDataSetChanged();

	}
	
	/**
	 * Appends the class rows of the current tableId to chapterList in id order, without
	 * clearing it first. On any exception the list keeps the rows added before it.
	 */
	public void loadChapters()
	{
		 try
		 {
	 	// tableId is an int, so concatenating it into the SQL gives a plain number such as
	 	// fatherclassid=2.
	 	Cursor cursor = AppConfig.database.rawQuery("select * from class where fatherclassid="+AppConfig.tableId+" order by id asc",null);
		// moveToFirst is false for an empty result, so no rows are added and the list stays empty.
		if(cursor.moveToFirst()){
			do {
				ChapterItem m =new ChapterItem();
				m.setTitle(cursor.getString(cursor.getColumnIndex("title")));
				m.setClassId(cursor.getInt(cursor.getColumnIndex("classid")));
				m.setNum(cursor.getInt(cursor.getColumnIndex("num")));
				m.setBankId(cursor.getInt(cursor.getColumnIndex("bankid")));
				chapterList.add(m);
			} while (cursor.moveToNext());
			
		}
		if(cursor!=null)
			cursor.close();
	
		 }
     	 catch(Exception e)
     	 {
     	 }
	
	}
	
	public void initViews()
	{
		// The list is created before the adapter and the click listener, so both hold this same
		// instance.
		chapterList = new ArrayList();
		loadChapters();
		// This font is applied to the three practice labels and the exam button at the end of the
		// method.
		Typeface face = Typeface.createFromAsset(getActivity().getAssets(),"light.otf");
		itemList =(NoScrollListView)rootView.findViewById(R.id.itemlist);
		// A transparent selector removes the highlight on pressed rows.
		itemList.setSelector(new ColorDrawable(Color.TRANSPARENT)); //透明 背景色
		adapter =new ChapterAdapter(this,getActivity(),chapterList);
		itemList.setAdapter(adapter);
		itemList.setOnItemClickListener(new ChapterItemClickListener(this));
		menuButton  =(ImageButton)rootView.findViewById(R.id.Button_menu);
		//搜索
		searchButton = (ImageButton)rootView
				.findViewById(R.id.Button_search);
		searchButton.setOnClickListener(new SearchClickListener(this));
		selectButton =(Button)rootView.findViewById(R.id.Button_select);
		selectButton.setOnClickListener(new SelectAbcClickListener(this));
		
		LinearLayout mywrong = (LinearLayout)rootView.findViewById(R.id.mywrong);
		LinearLayout shunxu = (LinearLayout)rootView.findViewById(R.id.shunxu);
		LinearLayout suiji = (LinearLayout)rootView.findViewById(R.id.suiji);	
		shunxu.setOnClickListener(new SequentialPracticeClickListener(this));
		suiji.setOnClickListener(new RandomPracticeClickListener(this));
		//收藏
		LinearLayout mFav = (LinearLayout)rootView.findViewById(R.id.Button_fav);
		//考试记录
		LinearLayout mRecord = (LinearLayout)rootView.findViewById(R.id.record);
		//图表统计
		LinearLayout mTongji = (LinearLayout)rootView.findViewById(R.id.tongji);
		mFav.setOnClickListener(new FavoriteListClickListener(this));
		mRecord.setOnClickListener(new ExamRecordClickListener(this));
		mywrong.setOnClickListener(new WrongTopicClickListener(this));
		mTongji.setOnClickListener(new ChartClickListener(this));
		Button examButton = (Button)rootView.findViewById(R.id.exam);
		examButton.setOnClickListener(new ExamInfoClickListener(this));
		
	
		((TextView)rootView.findViewById(R.id.lianxitxt1)).setTypeface(face);
		((TextView)rootView.findViewById(R.id.lianxitxt2)).setTypeface(face);
		((TextView)rootView.findViewById(R.id.lianxitxt3)).setTypeface(face);
		examButton.setTypeface(face);

	}

  

}
