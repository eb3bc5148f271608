/*
 * Stand-in for org.achartengine.ChartFactory (AChartEngine), written for this app.
 * It does only what the app calls: make a pie chart view.
 */
package org.achartengine;

import android.content.Context;

import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;

public class ChartFactory {
	private ChartFactory() {
	}

	public static GraphicalView getPieChartView(Context context, CategorySeries series, DefaultRenderer renderer) {
		// Unlike AChartEngine, this stub throws no IllegalArgumentException for null arguments or
		// for item and renderer counts that differ.
		return new GraphicalView(context, series, renderer);
	}
}
