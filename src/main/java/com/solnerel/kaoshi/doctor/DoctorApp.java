/*
 * Collects the activities passed to addActivity in insertion order, and finishAll walks that list
 * and calls finish on each one. getInstance creates the single instance lazily on its first call,
 * without any locking.
 */
package com.solnerel.kaoshi.doctor;

import android.app.Activity;
import android.app.Application;

import java.util.LinkedList;
import java.util.List;

public class DoctorApp extends Application {
	private List activities = new LinkedList();
	private static DoctorApp instance;

	private DoctorApp() {
	}

	// 单例模式中获取唯一的DoctorApp实例
	public static DoctorApp getInstance() {
		if (null == instance) {
			instance = new DoctorApp();
		}
		return instance;
	}

	// 添加Activity到容器中
	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	// 遍历所有Activity并finish
	public void finishAll() {
		for (Object activity : this.activities) {
			((Activity)activity).finish();
		}
	}
}
