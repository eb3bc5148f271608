/*
 * Shows the current subject's answer statistics: ChartStatsLoader runs on a worker thread and
 * reports through ChartMessageHandler on the main thread. The count fields, series and renderer
 * are created with the activity and shared with the loader, the handler and the chart's click
 * listener through the reference each receives.
 */
package com.solnerel.kaoshi.doctor;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;

/**
 * Statistics of the current subject: done, right and wrong counts with their rates and a pie
 * chart.
 */
public class Page_Chart3 extends Activity {
	View loadingView;
	int totalCount = 0;
	int rightCount = 0;
	int wrongCount = 0;
	int undoneCount = 0;
	CategorySeries series = new CategorySeries("做题统计");
	DefaultRenderer renderer = new DefaultRenderer();
	GraphicalView chartView;
	Handler handler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_chart3);
		((TextView) findViewById(R.id.fenlei_name)).setText("统计");
		loadingView = findViewById(R.id.loading);
		// Built while series is still empty; what the series later holds shows when the view is
		// redrawn.
		chartView = ChartFactory.getPieChartView(this, series, renderer);
		((LinearLayout) findViewById(R.id.chart)).addView(chartView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		chartView.setOnClickListener(new ChartPointClickListener(this));
		findViewById(R.id.ImageButton_back).setOnClickListener(new ChartCloseListener(this));
		// Created before the thread starts, so the loader always finds a handler to post to.
		handler = new ChartMessageHandler(this);
		new Thread(new ChartStatsLoader(this)).start();
	}
}
