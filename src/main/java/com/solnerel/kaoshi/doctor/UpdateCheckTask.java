/*
 * Background start-up work for Page_Index. It first opens the database into AppConfig.database,
 * then downloads and parses the update XML from AppConfig.updateUrl. The first SYSINFO element
 * supplies the ad value and a version number. A newer version stores its url, name and notes on
 * the activity and posts what=258 for the upgrade dialog; otherwise the progress bar is set to 100
 * and start-up passes the splash gate. A failed database open posts what=257 and stops, while a
 * network or parse failure goes through the same gate.
 */
package com.solnerel.kaoshi.doctor;

import android.os.Message;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

class UpdateCheckTask implements Runnable {
		final Page_Index activity;
		
		UpdateCheckTask(Page_Index activity) {
			this.activity = activity;
		}
		
		public void run() {
			AppConfig.database = activity.openDatabase();
			if (AppConfig.database == null) {
				activity.handler.sendMessage(activity.handler.obtainMessage(257, "初始化数据失败！"));
				return;
			}

			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// Refuse DOCTYPE declarations where the parser supports this feature
			try {
				// Disallowing DOCTYPE stops the parser from handling document type declarations
				// and the entities they define; a parser without this feature throws here, and the
				// exception is ignored.
				dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			} catch (ParserConfigurationException e) {
			}
			DocumentBuilder db;
			Document doc = null;
			InputStream inputStream = null;
			try {
				URL url = new URL(AppConfig.updateUrl);
				HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();
				httpConn.setDoInput(true);
				// Only the read timeout is set, so connecting uses the platform default.
				httpConn.setReadTimeout(5000);
				httpConn.connect();
				inputStream = httpConn.getInputStream();
				db = dbf.newDocumentBuilder();
				doc = db.parse(inputStream);

				Element element = doc.getDocumentElement();
				inputStream.close();
				Element child = (Element) element.getElementsByTagName("SYSINFO").item(0);
				// For example, SYSINFO with ad="1" and version="5" against versionCode 4 takes the
				// update branch; a missing or non-numeric attribute throws and lands in the catch.
				AppConfig.adValue = Integer.parseInt(child.getAttribute("ad"));
				if (Integer.parseInt(child.getAttribute("version")) > activity.versionCode) {
					activity.downloadPath = child.getAttribute("url");
					activity.updateVersion = child.getAttribute("versionname");
					activity.updateMessage = child.getAttribute("versionintroduce");
					Message msg1 = new Message();
					msg1.what = 258;
					activity.handler.sendMessage(msg1);
				} else {
					// Version check complete
					activity.sendMessage(100, 100, 0, null);
					
					// Same gate as IndexHandler case 333: the first of the two to run clears
					// splashAllowed, and the second schedules what=256.
					if (activity.splashAllowed) {
						activity.splashAllowed = false;
					} else {
						Message msg1 = new Message();
						msg1.what = 256;
						activity.handler.sendMessageDelayed(msg1, 100);
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
				
				// A failed check is handled like "no update", so start-up continues without it.
				if (activity.splashAllowed) {
					activity.splashAllowed = false;
				} else {
					Message msg1 = new Message();
					msg1.what = 256;
					activity.handler.sendMessageDelayed(msg1, 100);
				}
			}
		}
	}
