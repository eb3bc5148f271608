/*
 * Handles message 262, the code ChartStatsLoader sends once its counts are stored, and turns the
 * counts held in Page_Chart3's fields into labels and a three-slice pie. The loading view is
 * hidden, and the done, right and wrong figures are written out. One SimpleSeriesRenderer is then
 * added for each slice, in the same order as the series values. Any other message code is ignored.
 */
package com.solnerel.kaoshi.doctor;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import org.achartengine.renderer.SimpleSeriesRenderer;

class ChartMessageHandler extends Handler {
	final Page_Chart3 chart;
	ChartMessageHandler(Page_Chart3 chart) { this.chart = chart; }
	@Override
	public void handleMessage(Message msg){
	
		switch (msg.what) {
         case 262:
        	chart.loadingView.setVisibility(View.GONE);
        	
      		// Undone is what remains after the answered questions; for example, a total of 100
      		// with 30 right and 10 wrong gives 60.
      		chart.undoneCount = chart.totalCount - chart.rightCount - chart.wrongCount;
      		
      		// The guard keeps the two accuracy rates from dividing by zero when nothing has been
      		// answered, and those labels then keep their old text. Integer division truncates: 30
      		// right and 10 wrong out of 100 show 40% done, 75% right and 25% wrong.
      		if (chart.rightCount != 0 || chart.wrongCount != 0) {
				
      			((TextView) chart.findViewById(R.id.practice_done_rate)).setText((100 * (chart.rightCount + chart.wrongCount) / chart.totalCount) + "%");
				((TextView) chart.findViewById(R.id.practice_right_rate)).setText((100 * chart.rightCount / (chart.rightCount + chart.wrongCount)) + "%");
				((TextView) chart.findViewById(R.id.practice_error_rate)).setText((100 * chart.wrongCount / (chart.rightCount + chart.wrongCount)) + "%");
			}

      		((TextView) chart.findViewById(R.id.practice_done_count)).setText((chart.rightCount + chart.wrongCount) + "");
			((TextView) chart.findViewById(R.id.practice_right_count)).setText(chart.rightCount + "");
			((TextView) chart.findViewById(R.id.practice_error_count)).setText(chart.wrongCount + "");


        	 chart.renderer.setZoomButtonsVisible(true);
	         
	  
			 chart.renderer.setStartAngle(180);
			 chart.renderer.setDisplayValues(true);
	
			 // Series values and series renderers pair up by index, so each add is followed by its
			 // own renderer: green for right, red for wrong and blue for undone, all
			 // half-transparent with alpha 0x80.
			 chart.series.add("正确题",chart.rightCount);
			 
			 SimpleSeriesRenderer r = new SimpleSeriesRenderer();
			 r.setColor(0x8000CC00);
			 chart.renderer.addSeriesRenderer(r);
			 
			 chart.series.add("错误题",chart.wrongCount);
			 
			 r = new SimpleSeriesRenderer();
			 r.setColor(0x80CC0000);
			 chart.renderer.addSeriesRenderer(r);
		
			
			 chart.series.add("未做题",chart.undoneCount);
			 
			 r = new SimpleSeriesRenderer();
			 r.setColor(0x806699FF);
			 chart.renderer.addSeriesRenderer(r);
		
			
			 chart.renderer.setLabelsColor(Color.BLACK);
			 // Text sizes are multiplied by AppConfig.density so they stay about 14 dp on any
			 // screen.
			 chart.renderer.setLabelsTextSize(14*AppConfig.density);
			 chart.renderer.setChartTitleTextSize(14*AppConfig.density);
			 chart.renderer.setLegendTextSize(14*AppConfig.density);
			
			 chart.renderer.setZoomButtonsVisible(false);		
         	
         	
            break;
		default:
			break;
		}	
	}
}
