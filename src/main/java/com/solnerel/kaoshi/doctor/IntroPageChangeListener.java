/*
 * Tracks the selected intro page on PageIntroduce and redraws its four indicator dots. The
 * selected page's dot gets its own highlighted image and the rest get the plain one. On reaching
 * the last page, it fades in the hint view.
 */
package com.solnerel.kaoshi.doctor;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;

public class IntroPageChangeListener implements OnPageChangeListener {
    final PageIntroduce activity;
    public IntroPageChangeListener(PageIntroduce activity) { this.activity = activity; }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}
	
	@Override
	public void onPageSelected(int position) {
		
		// Positions outside 0 to 3 still update currentPage but leave the dots unchanged.
		activity.currentPage=position;
		
		switch(position){
		case 0:
			activity.dot1.setImageResource(R.drawable.og1);
			activity.dot2.setImageResource(R.drawable.ow);
			activity.dot3.setImageResource(R.drawable.ow);
			activity.dot4.setImageResource(R.drawable.ow);
			break;
		case 1:
			activity.dot1.setImageResource(R.drawable.ow);
			activity.dot2.setImageResource(R.drawable.og2);
			activity.dot3.setImageResource(R.drawable.ow);
			activity.dot4.setImageResource(R.drawable.ow);
			break;
		case 2:
			activity.dot1.setImageResource(R.drawable.ow);
			activity.dot2.setImageResource(R.drawable.ow);
			activity.dot3.setImageResource(R.drawable.og3);
			activity.dot4.setImageResource(R.drawable.ow);
			break;
		case 3:
			activity.dot1.setImageResource(R.drawable.ow);
			activity.dot2.setImageResource(R.drawable.ow);
			activity.dot3.setImageResource(R.drawable.ow);
			activity.dot4.setImageResource(R.drawable.og4);
			
			// animateHint is cleared after the first run, so coming back to page 3 does not replay
			// the five-second fade from transparent to opaque.
			if (activity.animateHint) {
				AnimationSet set = new AnimationSet(true);
				AlphaAnimation animation = new AlphaAnimation(0f, 1.0f);
				set.setDuration(5000);
				set.addAnimation(animation);
				activity.hintView.startAnimation(set);
				activity.animateHint =false;	
			}
			

			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		 
		
	}
}
