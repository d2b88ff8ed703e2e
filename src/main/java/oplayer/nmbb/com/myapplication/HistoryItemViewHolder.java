/*
 * Caches the views of one history row. HistoryListAdapter.getView stores it as the row's tag so
 * recycled rows are rebound without new lookups.
 */
package oplayer.nmbb.com.myapplication;

import android.widget.ImageView;
import android.widget.TextView;

class HistoryItemViewHolder{
    public ImageView iconView;
    public TextView titleView;
    public TextView contentView;
    public TextView dateView;
    public DeleteItemView deleteView;
    final  HistoryActivity activity;
    HistoryItemViewHolder(HistoryActivity histroyActivity){
        activity = histroyActivity;
    }
}
