/*
 * Holds a reference to one GameListAdapter.
 */
package com.cytalor.home;

class AdapterHolder {
	final GameListAdapter adapter;

	AdapterHolder(GameListAdapter adapter) {
		this.adapter = adapter;
	}
}
