package com.rendalia.filetransfer.modules.app;

import android.view.View;
import android.widget.AdapterView;

/**
 * Toggles an app when its grid cell is tapped. The position is mapped through getSortedIndex, then
 * the app is released with setSelected(false), which calls removeTransfer, or added with
 * addTransfer. The cell's overlay is flipped directly instead of refreshing the whole grid.
 */
class AppItemClickListener implements AdapterView.OnItemClickListener {
    final AppFragment fragment;


    AppItemClickListener(AppFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int sortedPosition = fragment.getSortedIndex(position);
        AppViewHolder holder = (AppViewHolder)view.getTag();
        boolean selected = fragment.isSelected(fragment.apps.get(sortedPosition));
        if(selected) {
            fragment.setSelected(fragment.apps.get(sortedPosition), false);
            holder.select.setVisibility(View.INVISIBLE);
        }
        else {
            fragment.addTransfer(fragment.apps.get(sortedPosition));
            holder.select.setVisibility(View.VISIBLE);
        }
    }

}
