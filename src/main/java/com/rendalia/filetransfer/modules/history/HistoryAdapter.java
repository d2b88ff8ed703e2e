/*
 * Binds HistoryRecord rows to the history list item layout for either page; the inbox uses mode 1
 * and the outbox mode 2, where the delete button is hidden. Rows are recycled through a ViewHolder
 * kept in the view tag. The three action buttons of a row share one ItemClickListener bound to
 * that row's position, which forwards clicks to the itemActionListener set by the owning fragment.
 * setItems stores the caller's list itself, so the fragment's removals show after
 * notifyDataSetChanged.
 */
package com.rendalia.filetransfer.modules.history;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendalia.filetransfer.FileTransferLayoutIds;
import com.rendalia.filetransfer.FileTransferViewIds;
import com.rendalia.filetransfer.ResourceIds;
import com.rendalia.filetransfer.modules.history.db.HistoryRecord;

import java.util.List;

public class HistoryAdapter extends BaseAdapter {
    /**
     * Null until setItems; getCount treats null as an empty list.
     */
    private List<HistoryRecord> items = null;
    /**
     * Read by ItemClickListener at click time; while null, clicks on the row buttons are ignored.
     */
    ItemActionListener itemActionListener = null;
    private Context context;
    /**
     * The shown callers pass 1 or 2; only 2 changes behaviour.
     */
    private int mode = 1;

    public HistoryAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    public void setItems(List<HistoryRecord> items) {
        this.items = items;
    }

    public void setActionListener(ItemActionListener listener) {
        this.itemActionListener = listener;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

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
        ViewHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(FileTransferLayoutIds.ft_history_listitem, null);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(FileTransferViewIds.file_icon);
            holder.name = (TextView) convertView.findViewById(FileTransferViewIds.file_name);
            holder.size = (TextView) convertView.findViewById(FileTransferViewIds.file_size);
            holder.belong = (TextView) convertView.findViewById(FileTransferViewIds.file_belong);
            holder.form = (TextView) convertView.findViewById(FileTransferViewIds.file_form);
            holder.actionDate = (TextView) convertView.findViewById(FileTransferViewIds.action_date);
            holder.cleanupBtn = convertView.findViewById(FileTransferViewIds.cleanup_btn);
            holder.deleteBtn = convertView.findViewById(FileTransferViewIds.delete_btn);
            holder.openMenuBtn = convertView.findViewById(FileTransferViewIds.open_menu_btn);

            // Applied only when a row is first inflated, which holds because mode is fixed for the
            // adapter and recycled rows come from the same list.
            if (mode == 2) {
                holder.deleteBtn.setVisibility(View.GONE);
            }

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A new listener on every bind, so a recycled row reports its current position rather than
        // the one it was created for.
        ItemClickListener itemClickListener = new ItemClickListener(this, position);

        holder.cleanupBtn.setOnClickListener(itemClickListener);
        holder.deleteBtn.setOnClickListener(itemClickListener);
        holder.openMenuBtn.setOnClickListener(itemClickListener);

        // With items null getCount is 0, so this guard matters only if getView is called directly.
        if (this.items != null) {
            HistoryRecord item = items.get(position);

            holder.icon.setImageDrawable(new BitmapDrawable(context.getResources(), item.icon));
            holder.name.setText(item.name);
            holder.size.setText(item.size);
            // Data type 1 (received) shows the ft_from label, and any other value shows ft_grant.
            holder.belong.setText(item.dataType == 1 ? context.getString(ResourceIds.ft_from) : context.getString(ResourceIds.ft_grant));
            holder.form.setText(item.fromWho);
            holder.actionDate.setText(item.date);
        }

        return convertView;
    }
}
