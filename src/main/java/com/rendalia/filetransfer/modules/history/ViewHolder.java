package com.rendalia.filetransfer.modules.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one history row, kept in the row's tag.
 */
class ViewHolder {
    ImageView icon;
    TextView name;
    TextView size;
    TextView belong;
    TextView form;
    TextView actionDate;
    View cleanupBtn;
    View deleteBtn;
    View openMenuBtn;
}
