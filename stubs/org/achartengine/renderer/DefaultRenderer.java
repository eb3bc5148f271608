/*
 * Stand-in for org.achartengine.renderer.DefaultRenderer (AChartEngine), written for this app.
 * It does only what the app calls: pie settings (start angle, value labels, text sizes, colours)
 * and the list of per-slice renderers. There are no zoom buttons; that flag is only stored.
 */
package org.achartengine.renderer;

import java.util.ArrayList;

public class DefaultRenderer {
	private boolean zoomButtonsVisible = false;
	private float startAngle = 0;
	private boolean displayValues = false;
	private int labelsColor = 0xFF444444;
	private float labelsTextSize = 10;
	/**
	 * The title text size is only stored, since this stub's view draws no chart title.
	 * AChartEngine's pie chart draws its title in this size.
	 */
	private float chartTitleTextSize = 15;
	private float legendTextSize = 12;
	private final ArrayList<SimpleSeriesRenderer> renderers = new ArrayList<SimpleSeriesRenderer>();

	public void setZoomButtonsVisible(boolean visible) {
		zoomButtonsVisible = visible;
	}

	public boolean isZoomButtonsVisible() {
		return zoomButtonsVisible;
	}

	/** Start of the first slice, in degrees, clockwise from 3 o'clock (Canvas convention). */
	public void setStartAngle(float startAngle) {
		this.startAngle = startAngle;
	}

	public float getStartAngle() {
		return startAngle;
	}

	public void setDisplayValues(boolean display) {
		displayValues = display;
	}

	public boolean isDisplayValues() {
		return displayValues;
	}

	public synchronized void addSeriesRenderer(SimpleSeriesRenderer renderer) {
		renderers.add(renderer);
	}

	public synchronized SimpleSeriesRenderer getSeriesRendererAt(int index) {
		return renderers.get(index);
	}

	public synchronized int getSeriesRendererCount() {
		return renderers.size();
	}

	public void setLabelsColor(int color) {
		labelsColor = color;
	}

	public int getLabelsColor() {
		return labelsColor;
	}

	public void setLabelsTextSize(float textSize) {
		labelsTextSize = textSize;
	}

	public float getLabelsTextSize() {
		return labelsTextSize;
	}

	public void setChartTitleTextSize(float textSize) {
		chartTitleTextSize = textSize;
	}

	public float getChartTitleTextSize() {
		return chartTitleTextSize;
	}

	public void setLegendTextSize(float textSize) {
		legendTextSize = textSize;
	}

	public float getLegendTextSize() {
		return legendTextSize;
	}
}
