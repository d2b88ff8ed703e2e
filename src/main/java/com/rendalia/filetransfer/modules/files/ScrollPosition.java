/*
 * Saved list scroll state: the first visible adapter position and the top offset of its row, as
 * recorded by pushPath.
 */
package com.rendalia.filetransfer.modules.files;

public class ScrollPosition {
    public int position = 0;
    public int offset = 0;
    final FileBrowserFragment browser;

    public ScrollPosition(FileBrowserFragment browser, int position, int offset) {
        this.browser = browser;
        this.position = position;
        this.offset = offset;
    }
}
