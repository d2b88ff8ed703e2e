/*
 * Builds navigation drawer rows from DrawerMenuItem entries, each with a title string resource, an
 * icon and an optional count badge. It starts with an empty list until setItems replaces it.
 * getView reuses recycled rows through a DrawerListViewHolder kept in the view tag and resolves
 * the title through the context's resources.
 */
package mobi.zennora.abc.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mobi.zennora.abc.ui.model.DrawerMenuItem;
import mobi.zennora.deluxe.R;

public class DrawerListAdapter extends BaseAdapter {

    private Context context;
    private List<DrawerMenuItem> items;
    private LayoutInflater inflater;

    public DrawerListAdapter(Context c) {
        context = c;
        items = new ArrayList<DrawerMenuItem>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the reference without notifying observers, so the caller must refresh the list.
     */
    public void setItems(List<DrawerMenuItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * Row ids come from each DrawerMenuItem's own id, not its position.
     */
    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DrawerListViewHolder holder;
        if (convertView == null) {
            holder = new DrawerListViewHolder(this);
            // With a null root, the layout params declared on the item layout's root are not
            // applied against the list.
            convertView = inflater.inflate(R.layout.drawerleft_list_item, null);
            holder.text = (TextView) convertView.findViewById(R.id.tvText);
            holder.icon = (ImageView) convertView.findViewById(R.id.ivIcon);
            holder.dot = (TextView) convertView.findViewById(R.id.tvDot);

            convertView.setTag(holder);
        } else {
            holder = (DrawerListViewHolder) convertView.getTag();
        }
        DrawerMenuItem item = items.get(position);
        int content = item.getTitleResId();
        int iconId = item.getIconResId();
        // getTitleResId is a string resource id, so a value that is not a string resource makes
        // getString throw.
        final String drawerItem = context.getResources().getString(content);
        holder.text.setText(drawerItem);

        holder.icon.setImageResource(iconId);

        // A count of zero or less hides the badge as INVISIBLE, which keeps its space so titles
        // stay aligned. Because recycled rows reach this line, both branches set the visibility.
        if (item.getBadgeCount() > 0) {
            holder.dot.setText(String.valueOf(item.getBadgeCount()));
            holder.dot.setVisibility(View.VISIBLE);
        } else {
            holder.dot.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }
}
