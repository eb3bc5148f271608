/*
 * Stand-in for org.achartengine.GraphicalView (AChartEngine), written for this app.
 * It does only what the app calls: a plain pie chart view with value labels, a one-line legend,
 * and a lookup of the slice under the last touch. There is no zooming or panning.
 */
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import org.achartengine.model.CategorySeries;
import org.achartengine.model.SeriesSelection;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

public class GraphicalView extends View {
	private static final int MISSING_COLOR = Color.GRAY;

	private final CategorySeries series;
	private final DefaultRenderer renderer;

	private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private final RectF square = new RectF();

	private boolean touched = false;
	private float touchX;
	private float touchY;

	/**
	 * The constructor is package-private and takes a series and a renderer. AChartEngine's
	 * GraphicalView has a public constructor that takes a Context and a chart object.
	 */
	GraphicalView(Context context, CategorySeries series, DefaultRenderer renderer) {
		super(context);
		this.series = series;
		this.renderer = renderer;
		float density = context.getResources().getDisplayMetrics().density;
		slicePaint.setStyle(Paint.Style.FILL);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(2 * density);
		borderPaint.setColor(Color.DKGRAY);
		textPaint.setStyle(Paint.Style.FILL);
		setClickable(true);
	}

	/** Asks for the chart to be drawn again, e.g. after a renderer was highlighted. */
	public void repaint() {
		// This stub calls invalidate() directly on the calling thread, while AChartEngine's
		// repaint posts the invalidate through a Handler. Call it from the UI thread here.
		invalidate();
	}

	/**
	 * The slice under the last touch, or null when there was no touch, the touch is outside the
	 * pie circle, or the values add up to 0. Series index is always 0.
	 */
	public SeriesSelection getCurrentSeriesAndPoint() {
		if (!touched) {
			return null;
		}
		double total = total();
		if (total <= 0) {
			return null;
		}
		float[] pie = pieGeometry();
		float r = pie[2];
		if (r <= 0) {
			return null;
		}
		float dx = touchX - pie[0];
		float dy = touchY - pie[1];
		if (dx * dx + dy * dy > r * r) {
			return null;
		}
		// Screen y grows downwards, so atan2(dy, dx) goes clockwise from 3 o'clock like Canvas.
		double angle = Math.toDegrees(Math.atan2(dy, dx));
		double rel = (angle - renderer.getStartAngle()) % 360.0;
		if (rel < 0) {
			rel += 360.0;
		}
		double end = 0;
		int last = -1;
		int count = series.getItemCount();
		for (int i = 0; i < count; i++) {
			double v = sliceValue(i);
			if (v <= 0) {
				continue;
			}
			last = i;
			end += v / total * 360.0;
			if (rel < end) {
				return new SeriesSelection(0, i, series.getValue(i));
			}
		}
		if (last >= 0) {
			// Rounding left a sliver at the very end; it belongs to the last slice.
			return new SeriesSelection(0, last, series.getValue(last));
		}
		return null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
			touchX = event.getX();
			touchY = event.getY();
			touched = true;
		}
		if (action == MotionEvent.ACTION_UP) {
			performClick();
		}
		return true;
	}

	@Override
	public boolean performClick() {
		return super.performClick();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float[] pie = pieGeometry();
		double total = total();
		int count = series.getItemCount();
		if (total > 0 && pie[2] > 0) {
			float r = pie[2];
			float angle = renderer.getStartAngle();
			for (int i = 0; i < count; i++) {
				double v = sliceValue(i);
				if (v <= 0) {
					continue;
				}
				float sweep = (float) (v / total * 360.0);
				double mid = Math.toRadians(angle + sweep / 2);
				float cx = pie[0];
				float cy = pie[1];
				boolean highlighted = isHighlighted(i);
				if (highlighted) {
					float offset = r * 0.08f;
					cx += (float) (Math.cos(mid) * offset);
					cy += (float) (Math.sin(mid) * offset);
				}
				oval.set(cx - r, cy - r, cx + r, cy + r);
				slicePaint.setColor(colorAt(i));
				canvas.drawArc(oval, angle, sweep, true, slicePaint);
				if (highlighted) {
					canvas.drawArc(oval, angle, sweep, true, borderPaint);
				}
				if (renderer.isDisplayValues()) {
					drawSliceLabel(canvas, i, cx, cy, r, mid);
				}
				angle += sweep;
			}
		}
		drawLegend(canvas, pie);
	}

	private void drawSliceLabel(Canvas canvas, int index, float cx, float cy, float r, double mid) {
		float size = renderer.getLabelsTextSize();
		textPaint.setTextSize(size);
		textPaint.setColor(renderer.getLabelsColor());
		double cos = Math.cos(mid);
		double sin = Math.sin(mid);
		float x = cx + (float) (cos * r * 1.1);
		float y = cy + (float) (sin * r * 1.1) + size * 0.35f;
		textPaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
		canvas.drawText(labelText(index), x, y, textPaint);
		textPaint.setTextAlign(Paint.Align.LEFT);
	}

	/** One line under the pie: a colour square and "label value" for each item, centred. */
	private void drawLegend(Canvas canvas, float[] pie) {
		int count = series.getItemCount();
		if (count == 0) {
			return;
		}
		float size = renderer.getLegendTextSize();
		textPaint.setTextSize(size);
		textPaint.setTextAlign(Paint.Align.LEFT);
		float box = size * 0.8f;
		float gap = size * 0.4f;
		float spacing = size;
		float lineWidth = 0;
		for (int i = 0; i < count; i++) {
			if (i > 0) {
				lineWidth += spacing;
			}
			lineWidth += box + gap + textPaint.measureText(labelText(i));
		}
		float x = (getWidth() - lineWidth) / 2;
		if (x < gap) {
			x = gap;
		}
		float baseline = pie[3] + size * 1.3f;
		for (int i = 0; i < count; i++) {
			slicePaint.setColor(colorAt(i));
			square.set(x, baseline - box, x + box, baseline);
			canvas.drawRect(square, slicePaint);
			x += box + gap;
			String text = labelText(i);
			textPaint.setColor(renderer.getLabelsColor());
			canvas.drawText(text, x, baseline, textPaint);
			x += textPaint.measureText(text) + spacing;
		}
	}

	/**
	 * Pie geometry shared by drawing and hit-testing:
	 * {centre x, centre y, radius, top of the legend area}.
	 */
	private float[] pieGeometry() {
		float width = getWidth();
		float height = getHeight();
		float legendRoom = renderer.getLegendTextSize() * 2;
		float pieHeight = height - legendRoom;
		if (pieHeight < 0) {
			pieHeight = 0;
		}
		float r = 0.35f * Math.min(width, pieHeight);
		if (r < 0) {
			r = 0;
		}
		return new float[] { width / 2, pieHeight / 2, r, pieHeight };
	}

	/** A slice's size; negative values count as empty slices. */
	private double sliceValue(int index) {
		double v = series.getValue(index);
		return v > 0 ? v : 0;
	}

	private double total() {
		double total = 0;
		int count = series.getItemCount();
		for (int i = 0; i < count; i++) {
			total += sliceValue(i);
		}
		return total;
	}

	private int colorAt(int index) {
		if (index < renderer.getSeriesRendererCount()) {
			SimpleSeriesRenderer r = renderer.getSeriesRendererAt(index);
			if (r != null) {
				return r.getColor();
			}
		}
		return MISSING_COLOR;
	}

	private boolean isHighlighted(int index) {
		if (index < renderer.getSeriesRendererCount()) {
			SimpleSeriesRenderer r = renderer.getSeriesRendererAt(index);
			return r != null && r.isHighlighted();
		}
		return false;
	}

	private String labelText(int index) {
		String category = series.getCategory(index);
		if (category == null) {
			category = "";
		}
		return category + " " + formatValue(series.getValue(index));
	}

	private static String formatValue(double v) {
		if (v == Math.rint(v) && Math.abs(v) < 1e15) {
			return String.valueOf((long) v);
		}
		return String.valueOf(v);
	}
}
