/*
 * Lists ListEntry records as shared networks, showing the name, the size value as income and the
 * count value as connections. getView reuses rows through a MyShareViewHolder tag and styles each
 * row by priority. Priority 1 gets primary-colored texts, the active share icon and the
 * normal-state label. Priority 0 gets normal text colors, the off icon and the overdue label.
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

import mobi.zennora.abc.ui.model.ListEntry;
import mobi.zennora.deluxe.R;

public class MyShareAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<ListEntry> items;
    private Context context;
	public MyShareAdapter(Context context, List<ListEntry> items) {
		this.context = context;
		this.items  = items;
		inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
    @Override
    public int getCount() {
        return items.size();
    }
    @Override
    public Object getItem(int position) {
        return getShareItem(position);
    }
    
    /**
     * Typed form of getItem; getItem delegates here.
     */
    public ListEntry getShareItem(int position){
    	return items.get(position);
    }
    
    @Override
    public long getItemId(int position) {
    	// Ids are positions, so they are not tied to particular entries.
    	return position;
    }
   
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	MyShareViewHolder holder;
    	if (convertView == null) {
    		holder = new MyShareViewHolder(this);
    		// Inflating against the parent without attaching it keeps the layout parameters
    		// declared in the row XML.
    		convertView = inflater.inflate(R.layout.layout_myshareitem, parent,false);
    		holder.titleText = (TextView) convertView.findViewById(R.id.tv_sharestitle);
    		holder.iconImage = (ImageView) convertView.findViewById(R.id.iv_icon);
    		holder.incomeText = (TextView) convertView.findViewById(R.id.tv_income);
    		holder.connCountText = (TextView) convertView.findViewById(R.id.tv_conncount);
    		holder.stateText = (TextView) convertView.findViewById(R.id.tv_sharestate);
    		convertView.setTag(holder);
    	} else {
    		holder = (MyShareViewHolder) convertView.getTag();
    	}
    	holder.titleText.setText(items.get(position).getName());
    	// Numbers go through String.valueOf because setText with an int would be read as a string
    	// resource id.
    	holder.incomeText.setText(String.valueOf(items.get(position).getSize()));
    	holder.connCountText.setText(String.valueOf(items.get(position).getCount()));
    	if(items.get(position).getPriority()==1) {
    		holder.stateText.setTextColor(context.getResources().getColor(R.color.primary));
    		holder.incomeText.setTextColor(context.getResources().getColor(R.color.primary));
    		holder.connCountText.setTextColor(context.getResources().getColor(R.color.primary));
    		holder.iconImage.setImageResource(R.drawable.icon_sharewifi2);
    		holder.stateText.setText(context.getString(R.string.share_state_normal));
    	}else if(items.get(position).getPriority()==0){
    		holder.stateText.setText(context.getString(R.string.share_state_overdue));
    		holder.stateText.setTextColor(context.getResources().getColor(R.color.text_normal));
    		holder.incomeText.setTextColor(context.getResources().getColor(R.color.text_normal));
    		holder.connCountText.setTextColor(context.getResources().getColor(R.color.text_normal));
    		holder.iconImage.setImageResource(R.drawable.ic_flow_shareoff);
    	}
        return convertView;
    }
    
    /**
     * Swaps only the list reference; the caller must call notifyDataSetChanged for the list to
     * redraw.
     */
    public void setItems(List<ListEntry> list){
    	this.items = list;
    }
    
}
