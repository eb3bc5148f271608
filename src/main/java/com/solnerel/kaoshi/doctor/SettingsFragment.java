/*
 * Builds the settings page. It shows the app version, hides the recommend row for some channel
 * codes and gives each row its own listener. clearCache empties the app's folder on external
 * storage, queues a message to messageHandler, then restarts the app through restartApp.
 */
package com.solnerel.kaoshi.doctor;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

public class SettingsFragment extends Fragment {
	
	/**
	 * Receives the delayed message that clearCache posts.
	 */
	private Handler messageHandler=new InitMessageHandler(this);

	/**
	 * Finishes the current activity, then starts the package's launch intent with
	 * FLAG_ACTIVITY_CLEAR_TOP.
	 */
	private void restartApp() {
	       getActivity().finish();
	       Intent i = getActivity().getPackageManager().getLaunchIntentForPackage(getActivity().getPackageName());        
	       i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	       startActivity(i);	     
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.page_setting, null);
		
		// Stays empty if the package lookup fails, so the label shows only its prefix.
		String versionName ="";
		try {
			 versionName = getActivity().getPackageManager().getPackageInfo(
					getActivity().getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {			
		}
		((TextView)view.findViewById(R.id.txt_ver)).setText("软件版本："+versionName);
		
		//对象
		LinearLayout btnClear = (LinearLayout) view.findViewById(R.id.btn_clear);	
		// This row is hidden below when channelCode is a multiple of 10. A code of 20 hides it and
		// 23 keeps it. Its listener is attached either way.
		LinearLayout btnRecommend = (LinearLayout) view.findViewById(R.id.btn_recommend);	
		LinearLayout btnAbout = (LinearLayout) view.findViewById(R.id.btn_about);
		LinearLayout btnContact = (LinearLayout) view.findViewById(R.id.btn_contact);	
		LinearLayout btnIntroduce = (LinearLayout) view.findViewById(R.id.btn_introduce);	
		LinearLayout btnShare = (LinearLayout) view.findViewById(R.id.btn_share);	
		LinearLayout btnSelectABC = (LinearLayout) view.findViewById(R.id.btn_selectabc);
		LinearLayout btnFav =  (LinearLayout) view.findViewById(R.id.btn_fav);	
		LinearLayout btnWrong =  (LinearLayout) view.findViewById(R.id.btn_wrong);	
		LinearLayout btnTongji =  (LinearLayout) view.findViewById(R.id.btn_tongji);	
		LinearLayout btnExit =  (LinearLayout) view.findViewById(R.id.btn_exit);	
	
		
	//判断显示情况
	if(AppConfig.channelCode%10==0)
		btnRecommend.setVisibility(View.GONE);
			
		btnSelectABC.setOnClickListener(new SelectAbcOpenListener(this));
		btnFav.setOnClickListener(new FavoriteOpenListener(this));
		btnWrong.setOnClickListener(new TopicWrongOpenListener(this));
		btnTongji.setOnClickListener(new	Chart3OpenListener(this));
		btnShare.setOnClickListener(new       ShareOpenListener(this));
			btnClear.setOnClickListener(new       ClearDataClickListener(this));
			btnRecommend.setOnClickListener(new       RecommendOpenListener(this));
			btnAbout.setOnClickListener(new AboutOpenListener(this));
			btnContact.setOnClickListener(new ContactOpenListener(this));
			btnIntroduce.setOnClickListener(new IntroduceOpenListener(this));
			btnExit.setOnClickListener(new ExitRowClickListener(this));
		 		
		return view;
	}
	
	/**
	 * Deletes everything under filePath, depth first. The path itself is deleted only when
	 * deleteRoot is true, and a directory only once it is empty. An empty or null path does nothing.
	 */
	public void deleteRecursively(String filePath, boolean deleteRoot) {
		 if (TextUtils.isEmpty(filePath))
		 return;
		 File file = new File(filePath);
		 if (file.isDirectory()) {
		 File childrenFiles[] = file.listFiles();
		 // Children always recurse with deleteRoot true, so they remove themselves. The parent's
		 // emptiness check depends on that. A folder that can't be listed gives null and is skipped.
		 if (childrenFiles != null)
		 for (int i = 0; i < childrenFiles.length; i++)
		 deleteRecursively(childrenFiles[i].getAbsolutePath(),true);
		 }
		 // clearCache passes false here, so the top folder stays and only its contents go.
		 if (deleteRoot)
			 if (!file.isDirectory()) // 如果是文件，删除
			     file.delete();
			 else if (file.list() != null && file.list().length == 0) // 目录，没有子目录即可删除
			     file.delete();
		}
	
	 
	 public void clearCache() { 
			// The folder path is built on the external storage root.
			String path = Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/data/kaoshi/doctor";
			deleteRecursively(path,false);
			// The message has what = 1 and is handled 50 ms later by messageHandler, after
			// restartApp has already run.
			Message message = new Message();
			message.what = 1;
			messageHandler.sendMessageDelayed(message,50);
			restartApp();	
	}

}
