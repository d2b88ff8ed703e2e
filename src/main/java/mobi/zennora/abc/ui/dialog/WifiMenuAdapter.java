/*
 * List adapter that draws the WifiMenuDialog's menuItems as icon-and-title rows, reading the list
 * straight from the dialog each time. getView inflates a row only when no recycled view is given,
 * and caches the row's icon and title views in a WifiMenuViewHolder kept as the row's tag.
 */
package mobi.zennora.abc.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import mobi.zennora.deluxe.R;

public class WifiMenuAdapter extends BaseAdapter {

	public WifiMenuAdapter(WifiMenuDialog dialog) {
		super();
		this.dialog = dialog;
	}

	final WifiMenuDialog dialog;

	@Override
	public int getCount() {
		return dialog.menuItems.size();
	}

	@Override
	public Object getItem(int position) {
		return dialog.menuItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position; click handling uses WifiMenuItem.id instead.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		WifiMenuViewHolder holder;
		// A recycled row reuses the holder from its tag, so findViewById runs once per inflated
		// row.
		if (convertView == null) {
			holder = new WifiMenuViewHolder(this);
			convertView = LayoutInflater.from(dialog.context).inflate(
					R.layout.list_item_menulist, parent, false);
			holder.icon = (ImageView) convertView.findViewById(R.id.ivMenuIcon);
			holder.title = (TextView) convertView.findViewById(R.id.tvMenuName);

			convertView.setTag(holder);
		} else {
			holder = (WifiMenuViewHolder) convertView.getTag();
		}

		// Reads the same list getCount sizes, so positions stay in range while that list is
		// unchanged.
		WifiMenuItem menuItem = dialog.menuItems.get(position);
		holder.icon.setImageResource(menuItem.iconRes);
		holder.title.setText(menuItem.title);
		return convertView;
	}
}
