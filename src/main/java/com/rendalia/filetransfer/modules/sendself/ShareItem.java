package com.rendalia.filetransfer.modules.sendself;

/**
 * One cell of the share grid: its type (what a tap does), icon and title. Type -1 is an empty
 * padding cell.
 */
class ShareItem {
	private final int type;
	private final int iconRes;
	private final String title;

	ShareItem(int type, int iconRes, String title) {
		this.type = type;
		this.iconRes = iconRes;
		this.title = title;
	}

	int getType() {
		return type;
	}

	int getIconRes() {
		return iconRes;
	}

	String getTitle() {
		return title;
	}
}
