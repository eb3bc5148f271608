package com.solnerel.kaoshi.doctor;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Fetches an HTTP resource through the Apache HttpClient.
 */
public class HttpStreamFetcher {

	private static String tag = "NetWork";

	/**
	 * 解析URL，获得InputStream。
	 */
	public static InputStream openStream(String urlString) {

		Log.d(tag, "get http input:" + urlString);

		// Stays null on any failure or error status, so callers must check for null.
		InputStream is = null;

		try {

			HttpGet httpRequest = new HttpGet(urlString);

			HttpClient httpclient = new DefaultHttpClient();

			HttpResponse response = httpclient.execute(httpRequest);
			// Only a 200 answer carries the resource; an error page is no image to cache.
			if (response.getStatusLine().getStatusCode() != 200)
				return null;

			HttpEntity entity = response.getEntity();

			// BufferedHttpEntity reads the whole body into memory, so large responses cost heap.
			BufferedHttpEntity bufHttpEntity = new BufferedHttpEntity(entity);

			is = bufHttpEntity.getContent();

		} catch (Exception e) {

			// Any exception, including a malformed URL, network or IO error, is swallowed here.
			e.printStackTrace();

		} finally {

			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}
		return is;
	}
}
