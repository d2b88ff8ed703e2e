/*
 * Backs a list of BottomSheetItem entries, showing each one as an icon and a title. getView
 * inflates the row layout only when no recycled view is passed in, and it stores an
 * InviteFriendHolder as the view's tag. On every call it rebinds the icon and title from the item
 * at that position, so a reused row never keeps old content.
 */
package mobi.zennora.abc.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import mobi.zennora.abc.ui.model.BottomSheetItem;
import mobi.zennora.deluxe.R;

public class InviteFriendAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<BottomSheetItem> items;
    private Context context;
	public InviteFriendAdapter(Context context, List<BottomSheetItem> items) {
		this.context = context;
		this.items  = items;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
    	// Item ids are just list positions, so an id follows the position rather than the item
    	// when the list changes.
    	return position;
    }
   
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	InviteFriendHolder holder;
    	if (convertView == null) {
    		holder = new InviteFriendHolder(this);
    		convertView = inflater.inflate(R.layout.layout_invitefriend_item, null);
    		holder.iconImage = (ImageView) convertView
                    .findViewById(R.id.icon_invite);
    		holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
    		convertView.setTag(holder);
    	} else {
    		// A recycled row reuses the holder stored in its tag, skipping the view lookups.
    		holder = (InviteFriendHolder) convertView.getTag();
    	}
    	holder.iconImage.setImageResource(items.get(position).getIconResId());
    	holder.titleText.setText(items.get(position).getTitle());
        return convertView;
    }
}
