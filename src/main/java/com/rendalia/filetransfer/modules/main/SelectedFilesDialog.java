/*
 * Shows the user's selected transfer items in a list with a summary line, a close button and a
 * clear-all button. The list travels in the fragment arguments, and within onCreateDialog the same
 * list object is given to the adapter, the clear-all listener and the size task, so each sees the
 * others' changes. The size summary is filled asynchronously by FileSizeTask and recomputed
 * whenever loadFileSizes runs again.
 */
package com.rendalia.filetransfer.modules.main;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.rendalia.filetransfer.R;
import com.rendalia.filetransfer.model.TransferItem;

import java.util.ArrayList;

public class SelectedFilesDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Set in onCreateDialog; FileSizeTask writes the count and total size into it.
     */
    TextView infoText;

    public static SelectedFilesDialog newInstance(ArrayList<TransferItem> selectedObjects) {
        SelectedFilesDialog dialog = new SelectedFilesDialog();
        Bundle b = new Bundle();
        b.putSerializable("data", selectedObjects);
        dialog.setArguments(b);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ArrayList<TransferItem> data = (ArrayList<TransferItem>) getArguments().getSerializable("data");

        Dialog infoDialog = new Dialog(getContext());
        infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        infoDialog.setCanceledOnTouchOutside(false);
        infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        infoDialog.setContentView(R.layout.ft_dialog_file_selected);
        infoDialog.findViewById(R.id.btn_close).setOnClickListener(this);

        ListView fileList = (ListView)infoDialog.findViewById(R.id.list);
        SelectedFilesAdapter adapter = new SelectedFilesAdapter(this, data);
        fileList.setAdapter(adapter);

        infoText = (TextView)infoDialog.findViewById(R.id.text_info);

        infoDialog.findViewById(R.id.btn_clear).setOnClickListener(new SendAllClickListener(this, data, adapter));

        // Runs after infoText is assigned, since the task's result writes into it.
        loadFileSizes(data);

        return infoDialog;
    }

    /**
     * Each call starts a new background task; its result lands in infoText, and an empty list
     * dismisses the dialog.
     */
    final void loadFileSizes(ArrayList<TransferItem> files) {
        new FileSizeTask(this, files).execute();
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
