/*
 * Downloads one image off the UI thread for HtmlDrawableGetter. doInBackground takes the local
 * cache path and then the URL, saves the fetched stream to that path and decodes the image from
 * the file. onPostExecute, on the UI thread, swaps the result into the ScaledDrawable that stood
 * in for the image. It then resets the TextView's text so the view lays itself out and draws
 * again.
 */
package com.solnerel.kaoshi.doctor;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import java.io.InputStream;

public class ImageLoadTask extends AsyncTask {

	final HtmlDrawableGetter parent;

	private ScaledDrawable placeholder;

	private String localPath;

	public ImageLoadTask(HtmlDrawableGetter parent, ScaledDrawable placeholder) {
		this.parent = parent;
		this.placeholder = placeholder;
	}

	protected Drawable loadImage(String... params) {

		localPath = params[0];

		InputStream is = HttpStreamFetcher.openStream(params[1]);

		if (is == null) {

			// When the fetch fails, the getter's placeholder is returned and passed to
			// applyDrawable.
			return parent.placeholder;

		}

		FileUtil.saveStream(localPath, is);

		return Drawable.createFromPath(localPath);

	}

	protected void applyDrawable(Drawable result) {

		// set drawable scaled to width
		placeholder.fitBounds(result);

		parent.textView.setText(parent.textView.getText());

	}

	public void onProgress(Integer... params) {
	}

	@Override
	protected Object doInBackground(Object... args) {
		return loadImage((String[]) args);
	}

	@Override
	protected void onPostExecute(Object result) {
		applyDrawable((Drawable) result);
	}

	@Override
	public void onProgressUpdate(Object... values) {
		onProgress((Integer[]) values);
	}
}
