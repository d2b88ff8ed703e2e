/*
 * Common fragment base whose clearData hook each history page overrides to empty itself.
 */
package com.rendalia.filetransfer.modules.history;

import android.support.v4.app.Fragment;

public class BaseHistoryFragment extends Fragment {
    protected void clearData(){

    }
}
