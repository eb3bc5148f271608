/*
 * Holds the title and count views of one list row.
 */
package com.solnerel.kaoshi.doctor;

import android.widget.TextView;

/**
 * Holds a title row's title and count views.
 */
class TitleViewHolder {
	TextView titleView;
	TextView countView;
}
