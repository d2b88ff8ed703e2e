/*
 * Caches a row's image view so recycled rows skip lookup.
 */
package com.cytalor.teebikgames;

import com.cytalor.widget.RoundedCornersImage;

class GameViewHolder {

	RoundedCornersImage imageView;
}
