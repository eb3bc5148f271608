/*
 * Static helpers over java.io.File for a cache folder: make sure a folder exists, test a path,
 * decode a stored image and copy a stream into a file.
 */
package com.solnerel.kaoshi.doctor;

import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * File helpers of the image cache on external storage.
 */
public class FileUtil {

	/**
	 * mkdirs also creates missing parent folders; an existing folder is left as it is.
	 */
	public static void ensureDir(String path) {
		File dir = new File(path);
		if (!dir.exists())
			dir.mkdirs();
	}

	public static boolean exists(String path) {
		return new File(path).exists();
	}

	// 读取缓存的图片，失败时返回 null
	public static Drawable loadDrawable(String path) {
		return Drawable.createFromPath(path);
	}

	// 把下载的内容写入文件
	public static void saveStream(String path, InputStream is) {
		try {
			FileOutputStream out = new FileOutputStream(path);
			byte[] buf = new byte[4096];
			int n;
			// Copies in 4096-byte chunks until read returns -1; errors are printed, not thrown, so
			// the method returns normally either way.
			while ((n = is.read(buf)) != -1)
				out.write(buf, 0, n);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
