/*
 * Shows UserInfoEntity records as messages, using two row types. An entry with no address gets a
 * text row, and any other entry gets an image row that loads its address as the picture URI
 * through the shared image loader. Both row types show the region as title, the city as
 * description and the last-used time as a date. Because the adapter reports two view types, the
 * list only hands back recycled views of the matching type, so each cached holder cast is
 * consistent.
 */
package mobi.zennora.abc.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import mobi.zennora.abc.support.ImageDownloader;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.dal.store.UserInfoEntity;

import org.dragonboy.util.ScreenUtils;

public class MessageListAdapter extends BaseAdapter {
    private final int typeText = 0;
    private final int typeImage = 1;
    private LayoutInflater inflater;
    private List<UserInfoEntity> items;
    private Context context;
    private int imageHeight;
    private DisplayImageOptions imageOptions;
    
    
    
	public MessageListAdapter(Context context, List<UserInfoEntity> items) {
		this.context = context;
		this.items  = items;
		inflater = LayoutInflater.from(context);
		// The picture height is three quarters of the screen width minus 10dp on each side; for
		// example, a 1080px screen where 10dp is 30px gives (1080 - 60) * 3 / 4 = 765px.
		imageHeight = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(context, 10.0F) * 2) * 3 / 4;
		// Pictures are cached in memory and on disk, decoded in RGB_565 and downsampled by powers
		// of two to save memory. The view is cleared before each load, so a recycled row does not
		// show the previous picture.
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading(true)
				.considerExifParams(false).build();
	}
	
	/**
	 * Swaps only the list reference; the caller must call notifyDataSetChanged for the list to
	 * redraw.
	 */
	public void setItems(List<UserInfoEntity> list){
		items = list;
	}
    @Override
    public int getCount() {
        return items.size();
    }
    @Override
    public Object getItem(int position) {
        return getMessage(position);
    }
    
    public UserInfoEntity getMessage(int position){
    	return items.get(position);
    }
    
    @Override
    public long getItemId(int position) {
    	return position;
    }
    
    @Override
    public int getViewTypeCount() {
    	return 2;
    }
    
    @Override
    public int getItemViewType(int position) {
    	// A null or empty address both select the text row.
    	if(TextUtils.isEmpty(items.get(position).getAddress())){
    		return typeText;
    	}
    	return typeImage;
    }
   
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
    	int type = getItemViewType(position);
    	final UserInfoEntity message = items.get(position);
    	if(type==typeText){
    		MessageViewHolder holder;
        	if (convertView == null) {
        		convertView = inflater.inflate(R.layout.list_item_message_1, null);
        		holder = new MessageViewHolder(this, convertView);
        		convertView.setTag(holder);
        	} else {
        		holder = (MessageViewHolder) convertView.getTag();
        	}
            holder.iconImage.setImageResource(R.drawable.ic_message_icon);
            holder.titleText.setText(message.getRegion());
            holder.descriptionText.setText(message.getCity());
            holder.timeText.setText(formatDate(message.getLastUsed()));
            
            // Both branches set a color, enabled entries light grey and others darker grey, so a
            // recycled row never keeps the previous title color.
            if(message.isEnabled()) {
            	holder.titleText.setTextColor(0xffbbbbbb);
            }else {
            	holder.titleText.setTextColor(0xff666666);
            } 
            return convertView;
    	}else{
    		ImageMessageViewHolder holder;
    		
    		if (convertView == null) {
        		convertView = inflater.inflate(R.layout.list_item_message_2, null);
        		holder = new ImageMessageViewHolder(this, convertView);
        		convertView.setTag(holder);
        	} else {
        		holder = (ImageMessageViewHolder) convertView.getTag();
        	}
    		holder.iconImage.setImageResource(R.drawable.ic_message_icon);
            holder.titleText.setText(message.getRegion());
            holder.descriptionText.setText(message.getCity());
            holder.timeText.setText(formatDate(message.getLastUsed()));
            
            // picture
            ViewGroup.LayoutParams params = holder.picImage.getLayoutParams();
            // Every image row is forced to the precomputed height, so the row keeps its size
            // before the picture arrives.
            params.height = imageHeight;
            holder.picImage.setLayoutParams(params);
            ImageDownloader.getImageLoader(context).displayImage(message.getAddress(), holder.picImage, imageOptions);
            
            if(message.isEnabled()) {
            	holder.titleText.setTextColor(0xffbbbbbb);
            }else {
            	holder.titleText.setTextColor(0xff666666);
            } 
            return convertView;
    	}
        
    }
    
    private String formatDate(long timestamp) {
    	
    	// Formats the millisecond timestamp as year-month-day in the default time zone; for
    	// example, 0 gives 1970-01-01 under UTC.
    	SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    	Date date = new Date();
    	date.setTime(timestamp);
		return format.format(date);
	}
}
