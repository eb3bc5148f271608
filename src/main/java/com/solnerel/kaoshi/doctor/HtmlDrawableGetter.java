package com.solnerel.kaoshi.doctor;

import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

/**
 * Image getter for Html.fromHtml. It caches images on external storage and returns a placeholder
 * while a download runs.
 */
public class HtmlDrawableGetter implements Html.ImageGetter {
	
	private String baseDir;
	Drawable placeholder;
	private int sizeHint;
	private String tag="HtmlImageGetter";

	TextView textView;
	
	/**
	 * Constructor:
	 * 
	 * @param baseDir:
	 *            The base directory to store cached files
	 * @param placeholder:
	 *            The placeholder drawable to use prior to loading asynchronous
	 *            images
	 * @param sizeHint:
	 *            unused
	 **/
	
	public HtmlDrawableGetter(TextView textView,String baseDir, Drawable placeholder, int sizeHint) {
		this.textView=textView;
		this.baseDir = baseDir;
		this.placeholder = placeholder;
		this.sizeHint = sizeHint;
	}

	@Override
	@SuppressWarnings("deprecation")
	public Drawable getDrawable(String url) {
		// The cache file name is the URL's hashCode, so two URLs with the same hash share one
		// file.
		String name = String.valueOf(url.hashCode());
		Drawable image = null;

		final String diskCacheDir = Environment.getExternalStorageDirectory()
				+ baseDir;
		// The directory must exist before the cache lookup and the later saveStream write.
		FileUtil.ensureDir(diskCacheDir);

		// The extension is whatever follows the last dot of the file name. For "x/a.png" it is
		// "png"; a name with no dot yields the whole name.
		String[] nameParts = url.substring(url.lastIndexOf('/') + 1).split("\\.");

		String ext = nameParts[nameParts.length - 1];

		final String localPath = diskCacheDir + "/" + name + "." + ext;

		if (FileUtil.exists(localPath)) {
			// Have cached
			image = FileUtil.loadDrawable(localPath);
			if(image!=null){
				// Size is the intrinsic size × density × 1.5. At density 2, a 100×50 image becomes
				// 300×150.
				int w=(int)(image.getIntrinsicWidth() * AppConfig.density*1.5);
				int h=(int)(image.getIntrinsicHeight() * AppConfig.density*1.5);
				
				 
				
					// The limit is screenHeight minus 80 × density. With screenHeight 1280 and
					// density 2 the limit is 1120, and a wider image is cut to 400 px with its
					// aspect kept.
					if (w > AppConfig.screenHeight-(int)(80*AppConfig.density)) {
						w=(int)(200*AppConfig.density);
						// Multiply before dividing so that integer division keeps precision.
						h=w*image.getIntrinsicHeight()/image.getIntrinsicWidth();
					}else if (h > AppConfig.screenHeight-(int)(80*AppConfig.density)) {
						h=(int)(200*AppConfig.density);
						w=h*image.getIntrinsicWidth()/image.getIntrinsicHeight();
					}

					
					image.setBounds(0, 0, w, h);
					 
							
					return image;
			}
			else {
				// When the cached file fails to load, control falls through to a fresh download
				// that overwrites it.
				Log.v(tag,"load img:"+localPath+":null");
			}
		}

		ScaledDrawable result = new ScaledDrawable(this, placeholder);

		// Parameter order is local path first, then remote URL. ImageLoadTask reads them in that
		// order.
		new ImageLoadTask(this, result).execute(new String[]{localPath, url});

		return result;
	}

}
