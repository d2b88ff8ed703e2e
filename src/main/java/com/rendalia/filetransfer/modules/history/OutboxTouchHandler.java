/*
 * Outbox counterpart of MenuTouchHandler: it holds the row whose menu is open, and when
 * SlideListView reports the menu closed it slides that row closed and forgets it.
 */
package com.rendalia.filetransfer.modules.history;

public class OutboxTouchHandler implements TouchableListener {
	final OutboxFragment fragment;

	private HistoryListLayout openedLayout;

	public OutboxTouchHandler(OutboxFragment fragment) {
		this.fragment = fragment;
	}

	public void setOpenedLayout(HistoryListLayout layout) {
		this.openedLayout = layout;
	}

	@Override
	public void onMenuOpened() {
	}

	@Override
	public void onMenuClosed() {
		if (openedLayout != null) {
			openedLayout.closeMenu();
			openedLayout = null;
		}
	}
}
