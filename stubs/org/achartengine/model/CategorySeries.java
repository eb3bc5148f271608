/*
 * Stand-in for org.achartengine.model.CategorySeries (AChartEngine), written for this app.
 * It does only what the app calls: a titled list of (category, value) pairs for a pie chart.
 */
package org.achartengine.model;

import java.util.ArrayList;

public class CategorySeries {
	/**
	 * The title is stored but never read here, unlike AChartEngine's CategorySeries, which returns
	 * it from getTitle().
	 */
	private final String title;
	private final ArrayList<String> categories = new ArrayList<String>();
	private final ArrayList<Double> values = new ArrayList<Double>();

	public CategorySeries(String title) {
		this.title = title;
	}

	public synchronized void add(String category, double value) {
		categories.add(category);
		values.add(Double.valueOf(value));
	}

	public synchronized int getItemCount() {
		return values.size();
	}

	public synchronized double getValue(int index) {
		return values.get(index).doubleValue();
	}

	public synchronized String getCategory(int index) {
		return categories.get(index);
	}
}
