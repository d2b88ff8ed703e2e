/*
 * Lets the user pick files from the top of external storage and returns their absolute paths.
 * onCreate wires the list to FileListAdapter and loads the non-hidden entries, and tapping a row
 * toggles its selection. The done button returns the selected paths as a string list extra
 * "filePath" with RESULT_OK and finishes.
 */
package com.rendalia.filetransfer.core.sender;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.rendalia.filetransfer.FileTransferLayoutIds;
import com.rendalia.filetransfer.FileTransferViewIds;
import com.rendalia.filetransfer.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;

public class FilePicActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener{

    private FileListAdapter adapter;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(FileTransferLayoutIds.ft_activity_file_pic);
        ListView list = (ListView) findViewById(FileTransferViewIds.list);
        adapter = new FileListAdapter(this);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        loadFiles();
        findViewById(FileTransferViewIds.btn_done).setOnClickListener(this);
    }

    private void loadFiles() {
        File file = Environment.getExternalStorageDirectory();
        // listFiles returns null when the directory cannot be read, which the adapter's getCount
        // treats as an empty list.
        File[] files = file.listFiles(new HiddenFileFilter(this));
        adapter.files = files;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.toggleSelection(position);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == FileTransferViewIds.btn_done) {
            returnSelection();
        }
    }

    private void returnSelection() {
        ArrayList<String> paths = new ArrayList<>();
        // HashSet iteration order is unspecified, so the returned paths need not follow list
        // order.
        for(Integer index : adapter.selectedPositions) {
            paths.add(adapter.files[index].getAbsolutePath());
        }
        Intent data = new Intent();
        // The ArrayList goes into the intent through the Serializable overload of putExtra.
        data.putExtra("filePath", paths);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

}
