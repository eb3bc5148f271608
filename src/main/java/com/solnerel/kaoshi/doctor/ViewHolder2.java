package com.solnerel.kaoshi.doctor;

import android.widget.TextView;

/**
 * Holds a title row's title and count views.
 */
class ViewHolder2 {
	TextView titleView;
	TextView countView;
}
