/*
 * Backs the history ListView. Each row shows a notification's title, content, icon and time, and
 * each row's delete view gets a swipe listener holding that row's index, so a confirmed swipe
 * reaches HistoryActivity.deleteItem. A row is inflated only when ListView passes no recycled
 * view; otherwise the holder kept in the view's tag is reused.
 */
package oplayer.nmbb.com.myapplication;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Lists notification history rows from activity.notifications.
 */
class HistoryListAdapter extends BaseAdapter {

    /**
     * The activity owns the notifications list and the adapter keeps no copy, so changes made
     * there show after notifyDataSetChanged.
     */
    final  HistoryActivity activity;
    HistoryListAdapter(HistoryActivity histroyActivity) {
        activity = histroyActivity;
    }

    @Override
    public int getCount() {
        return activity.notifications.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem always returns null and getItemId always returns 0, so callers must index
        // activity.notifications directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        NotificationInfo item = activity.notifications.get(i);
        // A null view means there is no recycled row. The holder is built once per inflated view
        // and stored with setTag, so the getTag cast below holds for every view this adapter
        // returns.
        if (view == null) {
            view = View.inflate(activity, LayoutResources.mnmn_history_listview_item, null);
            DeleteItemView deleteItemView = (DeleteItemView) view.findViewById(IdResources.deleteItemView);
            TextView dateView = (TextView) view.findViewById(IdResources.tv_data);
            TextView titleView = (TextView) view.findViewById(IdResources.tv_title);
            TextView contentView = (TextView) view.findViewById(IdResources.tv_content);
            ImageView iconView = (ImageView) view.findViewById(IdResources.ima);

            HistoryItemViewHolder holder = new HistoryItemViewHolder(activity);
            holder.dateView = dateView;
            holder.titleView = titleView;
            holder.contentView = contentView;
            holder.iconView = iconView;
            holder.deleteView = deleteItemView;
            view.setTag(holder);
        }
        HistoryItemViewHolder holder = (HistoryItemViewHolder) view.getTag();
        holder.titleView.setText(item.title);

        // "HH:mm" keeps only the 24-hour clock time in the device's default time zone and drops
        // the date. For example, a time of 3600000 ms shows as 01:00 when the zone is UTC.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        Date date = new Date(item.time);
        String timeStr = format.format(date);
        holder.dateView.setText(timeStr);
        holder.contentView.setText(item.content);
        holder.iconView.setBackgroundDrawable(item.icon);
        // A new listener is set on each bind because a recycled row can now show a different index
        // than the one it was inflated for.
        holder.deleteView.setOnItemViewTouchListener(new HistoryItemSwipeListener(this,i));
        return view;
    }
}
