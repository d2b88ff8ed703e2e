/*
 * One sort choice: its label, icon resources for the selected and unselected states, and the id
 * reported when picked.
 */
package com.rendalia.filetransfer.modules.app;

public class SortOption {
	public String label;
	public int selectedIcon;
	public int unselectedIcon;
	public int id;

	public SortOption(String name, int selected, int unselected, int sortId) {
		label = name;
		selectedIcon = selected;
		unselectedIcon = unselected;
		id = sortId;
	}
}
