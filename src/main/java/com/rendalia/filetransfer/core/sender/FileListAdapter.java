/*
 * Backs the file picker list by showing the name and absolute path of each File in files. It also
 * keeps a set of selected positions that tapping toggles and that highlights rows. FilePicActivity
 * assigns files directly and reads the set when it returns its result.
 */
package com.rendalia.filetransfer.core.sender;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.HashSet;

class FileListAdapter extends BaseAdapter {

    final FilePicActivity activity;

    /**
     * Holds indexes into files rather than the files themselves, so they only stay meaningful
     * while files is unchanged.
     */
    HashSet<Integer> selectedPositions = new HashSet<>();

    @Override
    public Object getItem(int position) {
        return getFile(position);
    }

    FileListAdapter(FilePicActivity activity) {
        this.activity = activity;
    }

    void toggleSelection(int position) {
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position);
        } else {
            selectedPositions.add(position);
        }
        // Redraws so the row backgrounds match the new selection.
        notifyDataSetChanged();
    }

    File[] files;

    @Override
    public int getCount() {
        return files == null ? 0 : files.length;
    }

    public File getFile(int position) {
        return files[position];
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).
                    inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        TextView text1 = (TextView)convertView.findViewById(android.R.id.text1);
        TextView text2 = (TextView)convertView.findViewById(android.R.id.text2);
        File file = files[position];
        text1.setText(file.getName());
        text2.setText(file.getAbsolutePath());
        if (selectedPositions.contains(position)) {
            // Selected rows are opaque magenta; the else branch resets to transparent because
            // recycled views keep their previous background.
            convertView.setBackgroundColor(0xFFFF00FF);
        } else {
            convertView.setBackgroundColor(0);
        }
        return convertView;
    }

}
