/*
 * Returns the browser to the storage root when the root label is tapped, clearing breadcrumbs and
 * saved scroll positions.
 */
package com.rendalia.filetransfer.modules.files;

import android.view.View;

class RootPathClickListener implements View.OnClickListener {
    final FileBrowserFragment browser;

    RootPathClickListener(FileBrowserFragment browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {
        browser.resetToRoot();
    }
}
