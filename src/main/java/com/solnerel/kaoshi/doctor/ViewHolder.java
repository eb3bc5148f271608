/*
 * Holds two text views, a title and a detail, for one list row.
 */
package com.solnerel.kaoshi.doctor;

import android.widget.TextView;

class ViewHolder {

  TextView detailView;
  TextView titleView;
}
