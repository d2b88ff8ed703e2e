/*
 * Shows the debug layout's log entries as small text rows in a list, reading them straight from
 * the layout's logItems list.
 */
package mobi.zennora.abc.map.view;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class DebugLogAdapter extends BaseAdapter {
    final MapDebugLayout layout;

    DebugLogAdapter(MapDebugLayout layout) {
        this.layout = layout;
    }

    @Override
    public int getCount() {
        return layout.logItems.size();
    }

    /**
     * Rows are looked up by position in getView, so no item object or stable id is provided.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv;
            // Recycled rows are reused as TextViews; a new one is made only when no view is passed
            // in.
            if (convertView == null) {
                tv = new TextView(layout.getContext());
            }
            else {
                tv = (TextView)convertView;
            }

        tv.setTextSize(7f);
        // Types 0 and 2 are blue and type 1 is red; any other type leaves the color unchanged,
        // which on a recycled row is whatever its previous row set.
        switch (layout.logItems.get(position).type) {
            case 0:
                tv.setTextColor(Color.BLUE);
                break;
            case 1:
                tv.setTextColor(Color.RED);
                break;
            case 2:
                tv.setTextColor(Color.BLUE);
                break;
            default:
                break;

        }
        tv.setText(layout.logItems.get(position).text);
        return tv;
    }
};
