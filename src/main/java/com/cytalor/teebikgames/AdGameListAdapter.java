/*
 * AdGameListAdapter feeds a list view from an ArrayList of FeedItem and draws each entry as one of
 * three row kinds, chosen from FeedItem.type: a house ad row, a Facebook native ad row, or a game
 * row built from a layout the caller passes in. Ad rows reuse recycled views through a ViewHolder
 * stored as the view's tag, while game rows are inflated again on every bind. Each click listener
 * keeps the adapter and the row position, then reads the item back through adapter.items when
 * clicked. Because of this, the list must still hold that position at click time. Icons are loaded
 * through activity.imageLoader, with a default drawable when there is no url.
 */
package com.cytalor.teebikgames;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.cytalor.model.FeedItem;
import com.cytalor.widget.RoundedCornersImage;

import java.util.ArrayList;

class AdGameListAdapter extends BaseAdapter{

    /**
     * Supplies imageLoader and resources here, and the click listeners reach it through
     * adapter.activity to start activities.
     */
    final MainActivity activity;

    private Context context;
    private LayoutInflater inflater;
    /**
     * Game-row layout. Only the length of viewKeys is read, and the bind loop uses the same index
     * i into viewIds, so viewIds must be at least as long as viewKeys.
     */
    private int layoutId;
    private String[] viewKeys;
    private int[] viewIds;
    private int defaultLimit=5;
    /**
     * These three values are what getItemViewType returns, and each must lie in 0 to
     * getViewTypeCount()-1 for the list view to recycle rows by type.
     */
    final int typeDefault = 0;
    final int typeAd = 1;
    final int typeFacebook = 2;

    ArrayList<FeedItem> items;
    /**
     * Replaces the list reference without notifying observers, so rows change only after
     * notifyDataSetChanged or another redraw.
     */
    public void setItems(ArrayList<FeedItem> items){
        this.items=items;
    }

/**
 * The raw ArrayList is stored as ArrayList<FeedItem>, so a non-FeedItem element only fails later,
 * with a ClassCastException when a row reads it.
 */
public AdGameListAdapter(MainActivity activity,Context context,ArrayList items, int layoutId,String[] viewKeys,int[] viewIds){
    this.activity = activity;
    this.context=context;
    this.inflater=LayoutInflater.from(context);
    this.layoutId=layoutId;
    this.viewKeys=viewKeys;
    this.viewIds=viewIds;
    this.items=items;


}
@Override
public int getItemViewType(int position) {

    // Any type other than 0, 1 or 2 falls back to typeDefault. For example, type 7 is drawn as a
    // game row.
    return items.get(position).type == 0
            ? typeDefault
            : items.get(position).type == 1
              ? typeAd
              : items.get(position).type == 2
                ? typeFacebook
                : typeDefault;
}

@Override
public int getViewTypeCount() {
    // Must equal the number of distinct values getItemViewType can return (0, 1 and 2).
    return 3;
}

@Override
public int getCount(){
    return items.size();
}

@Override
public Object getItem(int position) {
    return items.get(position);
}

@Override
public long getItemId(int position) {
    // Every row reports id 0, so the list view cannot tell rows apart by id.
    return 0;
}

/**
 * A null or empty url shows defaut_pic. Any other url goes to the activity's image loader.
 */
private void loadImage(RoundedCornersImage image, String url) {
    if (url != null && !url.isEmpty())
        activity.imageLoader.displayImage(url, image, false);
    else
        image.setImageResource(DrawableIds.defaut_pic);
}

@Override
public View getView(int position, View convertView, ViewGroup parent) {
    int viewType = getItemViewType(position);
    // The literals 1 and 2 match typeAd and typeFacebook. Because types are kept apart, a recycled
    // convertView here always carries the holder of the same row kind.
    if(viewType==1){
        // This fresh holder is used only when inflating. On reuse it is replaced by the holder in
        // the tag.
        ViewHolder viewHolder = new ViewHolder(this);
        if(convertView==null){
            convertView=inflater.inflate(LayoutIds.ad_list_item, null);
            viewHolder.title=(TextView)convertView.findViewById(ViewIds.tx_ad_title);
            viewHolder.introduce=(TextView)convertView.findViewById(ViewIds.tx_ad_introduce);
            viewHolder.install=(TextView)convertView.findViewById(ViewIds.tx_ad_install);
            viewHolder.icon=(RoundedCornersImage)convertView.findViewById(ViewIds.iv_ad_appIcon);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }
        // Click listeners are set on every bind, so they keep the position currently shown.
        convertView.setOnClickListener(new AdItemClickListener(this,position));
        viewHolder.install.setOnClickListener(new AdInstallClickListener(this,position));
        // Rows of type 1 or 2 need a non-null adItem, or these reads throw.
        viewHolder.title.setText(items.get(position).adItem.title);
        viewHolder.introduce.setText(items.get(position).adItem.description);
        this.loadImage(viewHolder.icon,items.get(position).adItem.iconUrl);
        viewHolder.install.setText(activity.getResources().getString(StringIds.install_item));
    }else if(viewType==2){
            ViewHolder viewHolder = new ViewHolder(this);
            if(convertView==null){
                convertView=inflater.inflate(LayoutIds.fb_list_item, null);
                viewHolder.adContainer = (LinearLayout)convertView.findViewById(ViewIds.fb_ad_container);
                viewHolder.title=(TextView)convertView.findViewById(ViewIds.tx_fb_title);
                viewHolder.introduce=(TextView)convertView.findViewById(ViewIds.tx_fb_introduce);
                viewHolder.install=(TextView)convertView.findViewById(ViewIds.tx_fb_install);
                viewHolder.icon=(RoundedCornersImage)convertView.findViewById(ViewIds.iv_fb_appIcon);
                convertView.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder)convertView.getTag();
            }
            viewHolder.title.setText(items.get(position).adItem.title);
            viewHolder.introduce.setText(items.get(position).adItem.description);
            this.loadImage(viewHolder.icon,items.get(position).adItem.iconUrl);
            AdChoicesView adChoicesView = new AdChoicesView(context, items.get(position).adItem.nativeAd, true);
            // A recycled row already holds the AdChoicesView from its last bind. Removing it first
            // keeps one per row; without it, a view bound three times would show three.
            if (viewHolder.adContainer.getChildAt(0) instanceof AdChoicesView)
                viewHolder.adContainer.removeViewAt(0);
            viewHolder.adContainer.addView(adChoicesView, 0);
            viewHolder.install.setText(items.get(position).adItem.nativeAd.getAdCallToAction());
            Log.i("AndroidTest","nAdType === 333"+items.get(position).adItem.nativeAd.getAdChoicesLinkUrl());
            // The whole row is registered with the native ad, so taps on it go through the ad SDK.
            // No click listener is set here, unlike house ad rows.
            items.get(position).adItem.nativeAd.registerViewForInteraction(convertView);

    }else{
        AdapterHolder holder = new AdapterHolder(this);
        // convertView is ignored and a new view is inflated each time, so nothing from a recycled
        // row carries over.
        convertView=inflater.inflate(layoutId, null);
        // Each child's view class picks its role. A RoundedCornersImage gets the game icon, a
        // TextView is chosen by index, and a plain ImageView opens the game. For example, with ids
        // for icon, name, description and play, i=1 gets the name, i=2 the description and i=3 the
        // play label and listener.
        for(int i=0;i<viewKeys.length;i++){
            if(convertView.findViewById(viewIds[i]) instanceof RoundedCornersImage){
                this.loadImage((RoundedCornersImage)convertView.findViewById(viewIds[i]), items.get(position).gameItem.iconUrl);
            } else if (convertView.findViewById(viewIds[i]) instanceof TextView) {
                // Index 3 is the play button: its text comes from a string resource and its click
                // starts the game with analytics.
                if (i==3){
                    TextView textView1 = (TextView)convertView.findViewById(viewIds[i]);
                    textView1.setText(activity.getResources().getString(StringIds.play_item));
                    textView1.setOnClickListener(new GamePlayClickListener(this,position));

                }else{
                TextView textView1 = (TextView)convertView.findViewById(viewIds[i]);
                if(i==1)
                    textView1.setText(items.get(position).gameItem.name);
                if(i==2)
                    textView1.setText(items.get(position).gameItem.description);
                }
            }else if(convertView.findViewById(viewIds[i]) instanceof ImageView) {
                ImageView iv = (ImageView)convertView.findViewById(viewIds[i]);
                iv.setOnClickListener(new GameItemClickListener(this,position));
            }else{
                // Views of any other class are only logged and stay unbound.
                Log.d("AndrodTest", "no pipei i " + i);
                System.out.println("///////////////");
            }
        }
    }
    return convertView;

}


}
