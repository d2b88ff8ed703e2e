/*
 * Positive-button handler for the clear-history dialog: it closes the dialog, then asks each of
 * the two history pages to clear its own data.
 */
package com.rendalia.filetransfer.modules.history;

import android.content.DialogInterface;

class ClearConfirmListener implements DialogInterface.OnClickListener {
    final HistoryActivity activity;

    ClearConfirmListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The bound 2 matches HistoryPagerAdapter.getCount; getItem returns the page instance the
        // adapter cached, creating it first if needed.
        for (int i = 0; i < 2; i++) {
            BaseHistoryFragment fragment = (BaseHistoryFragment) activity.pagerAdapter.getItem(i);
            fragment.clearData();
        }
    }
}
