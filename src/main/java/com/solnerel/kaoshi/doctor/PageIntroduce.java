/*
 * Builds the introduction pager: one inflated page per string in R.array.intro_pages, with the
 * hint and enter button made visible only on the last page. IntroPagerAdapter serves the page
 * views and IntroPageChangeListener follows swipes. The fields pageIn, showMain, currentPage, the
 * dots and hintView are the state this activity shares with its listeners through the reference
 * they receive.
 */
package com.solnerel.kaoshi.doctor;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Four introduction pages with indicator dots. The last page holds the hint and the enter button.
 */
public class PageIntroduce extends Activity {
	// 21 when opened from the settings, so the enter button only closes the page
	int pageIn;
	int currentPage = 0;
	// 已选择科目时进入主界面，否则先选择科目
	boolean showMain;
	boolean animateHint = true;
	ImageView dot1, dot2, dot3, dot4;
	TextView hintView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_introduce);
		// pagein defaults to 0 when the caller sends none.
		pageIn = getIntent().getIntExtra("pagein", 0);
		// The same "myflag" preference and setabc key that the launch screen reads.
		showMain = getSharedPreferences("myflag", MODE_PRIVATE).getBoolean("setabc", false);
		dot1 = (ImageView) findViewById(R.id.dot1);
		dot2 = (ImageView) findViewById(R.id.dot2);
		dot3 = (ImageView) findViewById(R.id.dot3);
		dot4 = (ImageView) findViewById(R.id.dot4);

		List pages = new ArrayList();
		String[] texts = getResources().getStringArray(R.array.intro_pages);
		for (int i = 0; i < texts.length; i++) {
			View page = getLayoutInflater().inflate(R.layout.item_intro, null);
			((TextView) page.findViewById(R.id.text)).setText(texts[i]);
			pages.add(page);
		}
		// The string array must not be empty, or pages.size() - 1 is -1 and get throws.
		View last = (View) pages.get(pages.size() - 1);
		hintView = (TextView) last.findViewById(R.id.hint);
		hintView.setVisibility(View.VISIBLE);
		View enter = last.findViewById(R.id.enter);
		enter.setVisibility(View.VISIBLE);
		enter.setOnClickListener(new IntroduceNextListener(this));

		ViewPager pager = (ViewPager) findViewById(R.id.vPager);
		pager.setAdapter(new IntroPagerAdapter(this, pages));
		pager.setOnPageChangeListener(new IntroPageChangeListener(this));
	}
}
