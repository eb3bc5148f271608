/*
 * Stand-in for org.achartengine.model.SeriesSelection (AChartEngine), written for this app.
 * It does only what the app calls: it holds the slice (point) picked by a touch and its value.
 */
package org.achartengine.model;

public class SeriesSelection {
	/**
	 * The series index is stored with no getter, unlike AChartEngine's getSeriesIndex().
	 */
	private final int seriesIndex;
	private final int pointIndex;
	private final double value;

	public SeriesSelection(int seriesIndex, int pointIndex, double value) {
		this.seriesIndex = seriesIndex;
		this.pointIndex = pointIndex;
		this.value = value;
	}

	public int getPointIndex() {
		return pointIndex;
	}

	public double getValue() {
		return value;
	}
}
