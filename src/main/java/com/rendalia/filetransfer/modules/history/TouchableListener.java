/*
 * Notified by SlideListView when a row menu opens or is dismissed.
 */
package com.rendalia.filetransfer.modules.history;

public interface TouchableListener {
    void onMenuOpened();
    void onMenuClosed();
}
