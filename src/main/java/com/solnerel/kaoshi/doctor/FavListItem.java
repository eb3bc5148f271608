/*
 * Plain holder of two package-visible TextView fields, with no logic of its own.
 */
package com.solnerel.kaoshi.doctor;

import android.widget.TextView;

/**
 * Holds a favourites row's title and number views.
 */
class FavListItem {
	TextView title;
	TextView number;
}
