/*
 * Callback for row button clicks, given the clicked view and the row position.
 */
package com.rendalia.filetransfer.modules.history;

import android.view.View;

public interface ItemActionListener {
    void onItemAction(View v, int position);
}
