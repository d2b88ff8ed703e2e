/*
 * Supplies navigation grid cells from ItemTag entries, each showing a title, an icon and an
 * optional "new" badge. getView reuses recycled cells through a NavigationViewHolder kept in the
 * view tag. setItems swaps the list and notifies observers at once, so the grid redraws without
 * further calls.
 */
package mobi.zennora.abc.ui.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mobi.zennora.abc.ui.model.ItemTag;
import mobi.zennora.deluxe.R;

public class NavigationGridAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final FragmentActivity activity;
    /**
     * Starts empty, so the grid shows nothing until setItems is called.
     */
    private List<ItemTag> items = new ArrayList<ItemTag>();

    public NavigationGridAdapter(FragmentActivity activity) {
        this.activity = activity;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        NavigationViewHolder holder;
        if (convertView == null) {
            holder = new NavigationViewHolder(this);
            convertView = inflater.inflate(R.layout.grid_item_navigation, parent, false);
            holder.title = (TextView) convertView.findViewById(R.id.exchange_title);
            holder.icon = (ImageView) convertView.findViewById(R.id.exchange_img);
            holder.newBadge = (ImageView) convertView.findViewById(R.id.exchange_new);

            convertView.setTag(holder);
        } else {
            holder = (NavigationViewHolder) convertView.getTag();
        }

        ItemTag item = items.get(position);

        // The enabled flag is a Boolean; comparing against Boolean.TRUE treats null like false and
        // avoids an unboxing error.
        if (Boolean.TRUE.equals(item.enabled)) {
            holder.newBadge.setVisibility(View.VISIBLE);
        } else {
            holder.newBadge.setVisibility(View.INVISIBLE);
        }

        // startIndex supplies the title text and endIndex the icon resource id.
        holder.title.setText(item.startIndex);
        holder.icon.setImageResource(item.endIndex);

        return convertView;
    }

    public void setItems(List<ItemTag> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }
}
