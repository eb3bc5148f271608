/*
 * Stand-in for org.achartengine.renderer.SimpleSeriesRenderer (AChartEngine), written for this app.
 * It does only what the app calls: the colour of one pie slice and whether it is highlighted.
 */
package org.achartengine.renderer;

import android.graphics.Color;

public class SimpleSeriesRenderer {
	private int color = Color.BLUE;
	private boolean highlighted = false;

	public void setColor(int color) {
		this.color = color;
	}

	public int getColor() {
		return color;
	}

	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
	}

	public boolean isHighlighted() {
		return highlighted;
	}
}
