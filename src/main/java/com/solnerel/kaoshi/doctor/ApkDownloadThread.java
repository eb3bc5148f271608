/*
 * Downloads a file from a URL on a background thread into the activity's dataDir and reports
 * progress to Page_Index through sendMessage. The saved file name is the last path segment of the
 * trimmed URL. When the loop ends, a what=2 message carries that name so the handler can rebuild
 * the same path for installation. Any exception instead posts a what=-1 message carrying an
 * "error" string to the activity's handler.
 */
package com.solnerel.kaoshi.doctor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import android.os.Message;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class ApkDownloadThread extends Thread {
		final Page_Index activity;
		private final String url;
		
		ApkDownloadThread(Page_Index activity, String url) {
			this.activity = activity;
			this.url = url;
		}
		
		@Override
		public void run() {
			HttpClient client = new DefaultHttpClient();
			HttpGet get = new HttpGet(this.url);
			String filename = this.url.trim();
			filename = filename.substring(filename.lastIndexOf("/")+1);
			try {
				HttpResponse response = client.execute(get);
				HttpEntity entity = response.getEntity();
				// The content length is cast to int and sent as the total with every progress
				// message; HttpEntity reports a negative value when the server gives no length.
				int length = (int) entity.getContentLength();
				InputStream is = entity.getContent();
				FileOutputStream fileOutputStream = null;
				if (is != null) {
					File dir = new File(activity.dataDir);
					if (!dir.exists()) 
						dir.mkdirs();
					File file = new File(activity.dataDir, filename);
					fileOutputStream = new FileOutputStream(file);					
					byte[] buf = new byte[1024];
					int ch = -1;
					int count = 0;
					while ((ch = is.read(buf)) != -1) {
						fileOutputStream.write(buf, 0, ch);
						count += ch;
						// Progress goes out after every chunk of up to 1024 bytes, with the
						// running byte count as arg1 and the total as arg2.
						activity.sendMessage(1, count, length, null);
					}
				}
				// The finished message is sent before the stream is flushed and closed.
				activity.sendMessage(2, 0, 0, filename);
				fileOutputStream.flush();
				if (fileOutputStream != null)
					fileOutputStream.close();
				
			} catch (Exception e) {
				Message msg = activity.handler.obtainMessage(-1);
				msg.getData().putString("error", "下载失败！");
				activity.handler.sendMessage(msg);
			}
		}
}
