/*
 * Handles the intro's next button.
 */
package com.solnerel.kaoshi.doctor;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class IntroduceNextListener implements OnClickListener{
	final PageIntroduce activity;
	
	IntroduceNextListener(PageIntroduce activity) { this.activity = activity; }

	@Override
	public void onClick(View v) 
	{
	
		   // A pageIn of 21 only closes the intro; IntroduceOpenListener passes 21 under the key
		   // pagein. Otherwise the button starts the main page or the first-time selection page,
		   // depending on showMain, then fades across and finishes.
		   if(activity.pageIn==21){
	        	
	        	activity.finish();
			
		}else{
			Intent intent=new Intent();
			if(activity.showMain)
				intent.setClass(activity,Page_MainActivity.class);
			else
				intent.setClass(activity,Page_SelectABCfirst.class);
			activity.startActivity(intent);
			activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			activity.finish();
			System.gc();
		}
	}
}
