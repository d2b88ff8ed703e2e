/*
 * Receives the id of the sort choice the user tapped.
 */
package com.rendalia.filetransfer.modules.app;

public interface SortOptionListener {
	public void onSortSelected(int id);
}
