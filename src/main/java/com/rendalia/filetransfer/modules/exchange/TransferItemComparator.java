/*
 * Orders transfer items by icon resource ascending, so items of one type sit together as the send
 * list's section headers expect.
 */
package com.rendalia.filetransfer.modules.exchange;

import com.rendalia.filetransfer.model.TransferItem;

import java.util.Comparator;

class TransferItemComparator implements Comparator<TransferItem> {
    final DataTransitSendActivity activity;

    TransferItemComparator(DataTransitSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(TransferItem a, TransferItem b) {
        return compareTransferItems(a, b);
    }

    public int compareTransferItems(TransferItem object1, TransferItem object2) {
        // Negative, zero or positive as the Comparator contract needs, e.g. 5 and 3 give 2.
        return object1.getIconRes() - object2.getIconRes();
    }
}
