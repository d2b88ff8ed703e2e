/*
 * Handles a tap on a breadcrumb. It trims every breadcrumb after this one, reloads this
 * breadcrumb's folder and restores the scroll position saved when the next breadcrumb was pushed.
 */
package com.rendalia.filetransfer.modules.files;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import java.io.File;

class PathItemClickListener implements View.OnClickListener {
    final FileBrowserFragment browser;
    /**
     * The breadcrumb's own position in pathViews.
     */
    final int index;
    final File file;
    /**
     * Always index + 1: the scroll entry saved just before the following breadcrumb was pushed.
     */
    final int scrollIndex;

    PathItemClickListener(FileBrowserFragment browser, int index, File file, int scrollIndex) {
        this.browser = browser;
        this.index = index;
        this.file = file;
        this.scrollIndex = scrollIndex;
    }

    @Override
    public void onClick(View v) {
        // Tapping the last breadcrumb does nothing.
        if (browser.pathViews.size() - 1 > index) {
            for (int i = browser.pathViews.size() - 1; i > index; --i) {
                browser.pathContainer.removeView(browser.pathViews.get(i));
                browser.pathViews.remove(i);
            }

            v.setBackgroundColor(browser.getResources().getColor(android.R.color.transparent));
            browser.pathContainer.invalidate();

            if (file.isDirectory()) {
                browser.fileAdapter.loadDirectory(file);
                browser.fileAdapter.notifyDataSetChanged();

                ScrollPosition position = browser.scrollPositions.get(scrollIndex);
                ((LinearLayoutManager) browser.fileList.getLayoutManager()).scrollToPositionWithOffset(position.position, position.offset);

                // Drops the restored entry and all later ones, leaving one scroll entry per
                // remaining breadcrumb.
                for (int i = browser.scrollPositions.size() - 1; i >= scrollIndex; --i) {
                    browser.scrollPositions.remove(i);
                }
            }
        }
    }
}
