/*
 * Reacts to a click on Page_Chart3's chart view. It uses the selection the view reports to update
 * the slice renderers, then shows a toast.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;
import android.widget.Toast;

import org.achartengine.model.SeriesSelection;

/**
 * Highlights the tapped slice of Page_Chart3's pie chart and shows its value as a whole number of
 * questions.
 */
class ChartPointClickListener implements View.OnClickListener {
	final Page_Chart3 chart;

    ChartPointClickListener(Page_Chart3 chart) {
        this.chart = chart;
    }
		@Override
		public void onClick(View v) {
			SeriesSelection seriesSelection = chart.chartView
					.getCurrentSeriesAndPoint();
			if (seriesSelection != null) {
				// Each renderer index is compared with the selected point index, so the matching
				// renderer is highlighted and every other one is cleared.
				for (int i = 0; i < chart.series.getItemCount(); i++) {
					chart.renderer
							.getSeriesRendererAt(i)
							.setHighlighted(
									i == seriesSelection.getPointIndex());
				}
				// A repaint is needed for the new highlight flags to appear.
				chart.chartView.repaint();
				
				Toast.makeText(
								chart,
								(int) seriesSelection.getValue() + "题", Toast.LENGTH_SHORT)
						.show();
				
			  
			} else{
				Toast.makeText(chart, "未选择区域！", Toast.LENGTH_SHORT).show();
			}
		}
	};
