/*
 * Stands in for an inline image and draws whatever drawable it currently wraps, so swapping the
 * wrapped drawable through fitBounds changes what is shown without replacing this object.
 */
package com.solnerel.kaoshi.doctor;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class ScaledDrawable extends BitmapDrawable {
	final HtmlDrawableGetter parent;
	
	private Drawable source;
	public ScaledDrawable(HtmlDrawableGetter parent,Drawable source) {
		this.parent=parent;
		fitBounds(source);
		
		
			
	}
	
	/**
	 * The size is 1.5 times the intrinsic size in density units. If the width, or failing that the
	 * height, exceeds screenHeight minus 80 dp, that side is capped at 200 dp and the other side
	 * keeps the aspect ratio. For example, density 2 and 400x100 give 1200x300; the limit on a
	 * 1280 screen is 1120, so the result is 400x100.
	 */
	final void fitBounds(Drawable source) {
		this.source = source;
		int w=(int)(this.source.getIntrinsicWidth() *AppConfig.density *1.5);
		int h=(int)(this.source.getIntrinsicHeight() *AppConfig.density *1.5);

		
		
			if (w> AppConfig.screenHeight-(int)(80*AppConfig.density)) {
				w=(int)(200*AppConfig.density);
				h=w*(this.source).getIntrinsicHeight()/(this.source).getIntrinsicWidth();
			}else if (h>AppConfig.screenHeight-(int)(80*AppConfig.density)) {
				h=(int)(200*AppConfig.density);
				w=h*(this.source).getIntrinsicWidth()/(this.source).getIntrinsicHeight();
			}

			(this.source).setBounds(0, 0, w , h );
			setBounds(0, 0, w,  h );
	}
	@Override
	public void draw(Canvas c) {
		// draw the wrapped drawable
			source.draw(c);
	}
}
