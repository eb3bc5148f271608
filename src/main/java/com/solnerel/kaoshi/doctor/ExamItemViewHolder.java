/*
 * Caches a cell's number text and background layout so ExamItemAdapter avoids repeated lookups.
 */
package com.solnerel.kaoshi.doctor;

import android.widget.LinearLayout;
import android.widget.TextView;

class ExamItemViewHolder {
  TextView numberText;
  LinearLayout background;
}
