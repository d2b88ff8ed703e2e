/*
 * Posted after a folder opens to scroll the breadcrumb bar fully to the right, so the newest
 * breadcrumb is in view.
 */
package com.rendalia.filetransfer.modules.files;

import android.view.View;

class ScrollRunnable implements Runnable {
    final ItemClickListener clickListener;
    ScrollRunnable(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        clickListener.holder.adapter.browser.pathScrollView.fullScroll(View.FOCUS_RIGHT);
    }
}
