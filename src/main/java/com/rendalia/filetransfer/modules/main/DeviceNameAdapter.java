/*
 * Backs a two-line list with the adapter's own list of device name strings; each row shows one
 * name in its first text view. setNames replaces the whole list and notifies the view.
 */
package com.rendalia.filetransfer.modules.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

class DeviceNameAdapter extends BaseAdapter {
    final FileSendActivity activity;

    public DeviceNameAdapter(FileSendActivity activity) {
        this.activity = activity;
    }

    /**
     * Owned by the adapter; setNames copies elements into it, so later changes to the caller's
     * list do not show until setNames is called again.
     */
    List<String> names = new ArrayList<>();

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return getName(position);
    }

    public String getName(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given, inflating the platform two-line layout only
        // when none exists.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_2, parent, false);
        }

        TextView text1 = (TextView) convertView.findViewById(android.R.id.text1);
        TextView text2 = (TextView) convertView.findViewById(android.R.id.text2);
        text1.setText(names.get(position));
        return convertView;
    }

    public void setNames(List<String> names) {
        this.names.clear();
        // A null argument leaves the list empty rather than failing.
        if (names != null) {
            this.names.addAll(names);
        }
        this.notifyDataSetChanged();
    }
}
