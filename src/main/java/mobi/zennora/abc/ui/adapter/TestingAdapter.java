/*
 * Shows named checks as a progress list, marking each row by where it sits relative to
 * currentPosition. The current row shows an animated running icon, earlier rows show a pass or
 * fail icon from the results map, and later rows keep a hidden icon. setResult moves
 * currentPosition, records an outcome and refreshes, so calls for 0, 1, 2 in turn move the marker
 * down step by step. Rows also fade with their distance from the current row.
 */
package mobi.zennora.abc.ui.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mobi.zennora.abc.ui.model.NameCount;
import mobi.zennora.deluxe.R;

public class TestingAdapter extends BaseAdapter {

    private Context context;
    private List<NameCount> items;
    private LayoutInflater inflater;
    /**
     * Keyed by position. setItems leaves it as it is, so results from an earlier list are read for
     * rows of a new list at the same positions.
     */
    private HashMap<Integer, Boolean> results = new HashMap<Integer, Boolean>();
    private int currentPosition = 0;

    public TestingAdapter(Context c) {
        context = c;
        items = new ArrayList<NameCount>();
        inflater = LayoutInflater.from(context);
    }

    public void setItems(List<NameCount> items) {
        // Empties the list held so far in place, which is the caller's earlier list if one was
        // passed in, and then takes the new reference.
        this.items.clear();
        this.items = items;
        currentPosition = 0;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TestingViewHolder holder;
        if (convertView == null) {
            holder = new TestingViewHolder();
            convertView = inflater.inflate(R.layout.list_item_testinginfo, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.ivIcon);
            holder.text = (TextView) convertView.findViewById(R.id.tvText);

            convertView.setTag(holder);
        } else {
            holder = (TestingViewHolder) convertView.getTag();
        }

        if (position == currentPosition) {
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.testing_going));
            Drawable d = holder.icon.getDrawable();
            // The animation is started only when the drawable is an AnimationDrawable.
            if (d instanceof AnimationDrawable) {
                ((AnimationDrawable) d).start();
            }
        } else if (position < currentPosition) {
            boolean currentResult = true;
            holder.icon.setVisibility(View.VISIBLE);
            try {
                // If no entry exists, unboxing the null result throws a NullPointerException, so
                // currentResult stays true.
                currentResult = results.get(position);
            } catch (Exception e) {
                // no result recorded for this position; treat it as passed
            }
            if (currentResult) {
                holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_testing_ok));
            } else {
                holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_testing_wrong));
            }
        } else {
            // INVISIBLE keeps the row height. The icon is still reset so a recycled view does not
            // carry an old status icon.
            holder.icon.setVisibility(View.INVISIBLE);
            holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_testing_ok));
        }

        int alpha = getAlpha(position);
        // The row's existing colour state list is kept and only its alpha is replaced.
        holder.text.setTextColor(holder.text.getTextColors().withAlpha(alpha));
        holder.icon.setAlpha(alpha);

        NameCount item = items.get(position);
        holder.text.setText(item.name);

        // A nonzero count overrides the status icon chosen above in every state.
        if (item.count != 0) {
            holder.icon.setImageResource(item.count);
        }

        return convertView;
    }

    // fades rows the further they are from the current position
    private int getAlpha(int position) {
        // Integer steps of 127/3 per row: distance 0 gives 255, 1 gives 213, 3 gives 128, 6 gives
        // 1, and 7 or more clamps to 0.
        return Math.max(0, 255 - Math.abs(currentPosition - position) * 127 / 3);
    }

    public void setResult(int pos, boolean r) {
        // The result for pos appears only after a later call moves currentPosition past it; until
        // then that row shows the running icon.
        currentPosition = pos;
        results.put(pos, r);
        this.notifyDataSetChanged();
    }
}
