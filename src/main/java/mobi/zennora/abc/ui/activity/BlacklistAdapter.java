/*
 * Lists the activity's blacklist entries as rows, each showing the entry's label and a delete
 * button, and removes an entry from both the store and the screen when that button is pressed. The
 * adapter keeps no list of its own: the constructor writes the list into the activity's blacklist
 * field, and every count, item and row reads from that field. A delete runs from
 * BlacklistDeleteListener into removeEntry, which updates the manager, the list, the adapter, the
 * empty view and then shows a toast.
 */
package mobi.zennora.abc.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import mobi.zennora.abc.ui.model.ItemComparator;
import mobi.zennora.deluxe.R;
import mobi.zennora.wifilibrary.dal.store.BlackEntry;

class BlacklistAdapter extends BaseAdapter {
    final BlacklistActivity activity;

    /**
     * Replaces the activity's blacklist with the given list. A null list becomes an empty one, so
     * getCount returns 0 rather than throwing.
     */
    public BlacklistAdapter(BlacklistActivity blacklistActivity, List list) {
        activity = blacklistActivity;
        activity.blacklist = list;
        if (activity.blacklist == null) {
            activity.blacklist = new ArrayList<ItemComparator>();
        }
    }

    @Override
    public int getCount() {
        return activity.blacklist.size();
    }

    @Override
    public Object getItem(int i) {
        return activity.blacklist.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View view2;
        BlacklistViewHolder viewHolder = new BlacklistViewHolder(this);
        if (view == null) {
            view2 = LayoutInflater.from(activity).inflate(R.layout.list_item_blacklist, viewGroup, false);
            viewHolder.ssidText = (TextView) view2.findViewById(R.id.tvSSID);
            viewHolder.deleteButton = (ImageView) view2.findViewById(R.id.ivDelete);
            view2.setTag(viewHolder);
        } else {
            view2 = view;
            viewHolder = (BlacklistViewHolder) view.getTag();
        }
        // Rebind on every call so a recycled row deletes its current entry
        viewHolder.deleteButton.setOnClickListener(new BlacklistDeleteListener(this, i));
        viewHolder.ssidText.setText(activity.blacklist.get(i).getLabel());
        return view2;
    }

    /**
     * The manager removes a new BlackEntry built from the label, while the in-memory list removes
     * this ItemComparator object. The refresh goes through the activity's adapter field, and the
     * empty view is updated before the toast.
     */
    protected void removeEntry(ItemComparator itemComparator) {
        BlackEntry entry = new BlackEntry(itemComparator.getLabel());
        activity.blacklistManager.remove(entry);
        activity.blacklist.remove(itemComparator);
        activity.adapter.notifyDataSetChanged();
        activity.updateEmptyView();
        // The label fills the placeholder in the success string, and 0 is Toast.LENGTH_SHORT.
        Toast.makeText(activity, String.format(activity.getString(R.string.lbl_delete_black_success), itemComparator.getLabel()), 0).show();
    }
}
