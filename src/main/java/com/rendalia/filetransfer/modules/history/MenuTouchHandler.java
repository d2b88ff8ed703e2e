/*
 * Inbox-side listener for SlideListView: it remembers the row whose menu was opened and, when the
 * list dismisses the touchable state, slides that row closed and forgets it.
 */
package com.rendalia.filetransfer.modules.history;

public class MenuTouchHandler implements TouchableListener {
    final InboxFragment fragment;

    private HistoryListLayout openedLayout;

    public MenuTouchHandler(InboxFragment fragment) {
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
        // Cleared after closing, so repeated dismissals do nothing.
        if (openedLayout != null) {
            openedLayout.closeMenu();
            openedLayout = null;
        }
    }
}
