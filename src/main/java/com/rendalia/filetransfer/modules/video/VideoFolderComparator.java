/*
 * Orders video folders by name, ascending when order is 1 and descending for any other value; the
 * raw Comparator casts both arguments, so non-VideoFolder elements throw ClassCastException.
 */
package com.rendalia.filetransfer.modules.video;

import java.util.Comparator;

public class VideoFolderComparator implements Comparator {
	private int order;

	public VideoFolderComparator(int order) {
		this.order = order;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		VideoFolder objectLHS = (VideoFolder) lhs;
		VideoFolder objectRHS = (VideoFolder) rhs;
		String valueLHS = objectLHS.name;
		String valueRHS = objectRHS.name;

		if (order == 1) {
			return valueLHS.compareTo(valueRHS);
		} else {
			return valueRHS.compareTo(valueLHS);
		}
	}

}
