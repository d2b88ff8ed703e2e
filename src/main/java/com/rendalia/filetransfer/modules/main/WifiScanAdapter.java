/*
 * Backs a two-line list of Wi-Fi scan results, showing each result's SSID on the first line and
 * BSSID on the second. The adapter keeps its own list, which setResults empties and refills before
 * notifying the view.
 */
package com.rendalia.filetransfer.modules.main;

import android.net.wifi.ScanResult;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

class WifiScanAdapter extends BaseAdapter {
    final FileSendActivity activity;

    public WifiScanAdapter(FileSendActivity activity) {
        this.activity = activity;
    }

    /**
     * Never null; a null argument to setResults just leaves it empty.
     */
    List<ScanResult> results = new ArrayList<>();

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public Object getItem(int position) {
        return getResult(position);
    }

    public ScanResult getResult(int position) {
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused; a new platform two-line row is inflated only when none is
        // supplied.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2,
                    parent, false);
        }

        TextView text1 = (TextView) convertView.findViewById(android.R.id.text1);
        TextView text2 = (TextView) convertView.findViewById(android.R.id.text2);
        text1.setText(results.get(position).SSID);
        text2.setText(results.get(position).BSSID);
        return convertView;
    }

    /**
     * Copies the elements, so later changes to the caller's list need another setResults call to
     * show.
     */
    public void setResults(List<ScanResult> results) {
        this.results.clear();
        if (results != null) {
            this.results.addAll(results);
        }
        this.notifyDataSetChanged();
    }
}
