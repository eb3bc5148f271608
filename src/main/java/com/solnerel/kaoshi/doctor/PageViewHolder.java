/*
 * Holds a title and a content text view for one list row.
 */
package com.solnerel.kaoshi.doctor;

import android.widget.TextView;

/**
 * ViewHolder 类
 */
class PageViewHolder {
	TextView titleView;
	TextView contentView;
}
