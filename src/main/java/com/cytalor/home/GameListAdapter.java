/*
 * Adapter for the home list that draws each FeedItem in one of three layouts, chosen by its type:
 * game rows (type 0 or any unknown type), ad rows (type 1) and Facebook native ad rows (type 2).
 * Game rows are inflated fresh on every call and bound by walking toIds, where the slot index
 * decides what each view gets. Ad rows reuse recycled views through a holder kept in the view tag.
 * Click listeners capture the row position and read the item back through the adapter's items and
 * fragment fields.
 */
package com.cytalor.home;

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
import com.cytalor.teebikgames.DrawableIds;
import com.cytalor.teebikgames.LayoutIds;
import com.cytalor.teebikgames.StringIds;
import com.cytalor.teebikgames.ViewIds;
import com.cytalor.widget.RoundedCornersImage;

import java.util.ArrayList;

class GameListAdapter extends BaseAdapter {

	HomeFragment fragment;
	/**
	 * View type codes returned by getItemViewType. ListView needs them to lie between 0 and
	 * getViewTypeCount() minus one, here 0 to 2.
	 */
	final int typeGame = 0;
	final int typeAd = 1;
	final int typeFb = 2;
	private LayoutInflater inflater;
	private int layoutId;
	/**
	 * Only the length of fromKeys is read, as the loop bound over toIds, so both arrays must have
	 * the same length.
	 */
	private String[] fromKeys;
	private int[] toIds;
	private int spareCount = 5;
	private Context context;
	/**
	 * Package-visible so the click listeners can find the item at their stored position. setItems
	 * swaps the list without notifying, so callers must follow it with notifyDataSetChanged.
	 */
	ArrayList<FeedItem> items;

	public GameListAdapter(HomeFragment fragment, Context context, ArrayList<FeedItem> items,
			int layoutId, String[] fromKeys, int[] toIds) {
		super();
		this.fragment = fragment;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.layoutId = layoutId;
		this.fromKeys = fromKeys;
		this.toIds = toIds;
		this.items = items;
	}
	
	public void setItems(ArrayList<FeedItem> items) {
		this.items = items;
	}
	
	@Override
	public int getItemViewType(int position) {
		// Unknown types, including FeedItem's default of -1, fall back to the game layout and so
		// need a gameItem.
		return items.get(position).type == 0 ? typeGame :
				items.get(position).type == 1 ? typeAd : 
					items.get(position).type == 2 ? typeFb : typeGame;
	}

	@Override
	public int getViewTypeCount() {

		return 3;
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
		// Every row reports id 0, so item ids cannot tell rows apart.
		return 0;
	}
	
	private void loadImage(RoundedCornersImage image, String url) {
		// An empty or missing URL shows the default drawable instead of calling the loader, which
		// also replaces any icon left on a recycled view.
		if (url != null && !url.isEmpty()) {
			fragment.imageLoader.displayImage(url, image, false);
		} else {
			image.setImageResource(DrawableIds.defaut_pic);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		int type = getItemViewType(position);
		if (type == typeAd) {
			ItemViewHolder holder = new ItemViewHolder(this);
			// Holder fields are set only when a view is first inflated; a recycled view reuses them
			// through its tag. Listeners are set on every bind so they match the current position.
			if (convertView == null) {
				convertView = inflater.inflate(LayoutIds.ad_list_item, null);
				holder.title = (TextView)convertView.findViewById(ViewIds.tx_ad_title);
				holder.subtitle = (TextView)convertView.findViewById(ViewIds.tx_ad_introduce);
				holder.detail = (TextView)convertView.findViewById(ViewIds.tx_ad_install);
				holder.image = (RoundedCornersImage)convertView.findViewById(ViewIds.iv_ad_appIcon);


				
				convertView.setTag(holder);
			} else {
				holder = (ItemViewHolder) convertView.getTag();
			}
			
			holder.title.setText(items.get(position).adItem.title);
			holder.subtitle.setText(items.get(position).adItem.body);
			loadImage(holder.image, items.get(position).adItem.iconUrl);
			
			holder.detail.setText(fragment.getResources().getString(StringIds.install_item));
			convertView.setOnClickListener(new AdClickListener(this, position));
			holder.detail.setOnClickListener(new AdInstallClickListener(this, position));
		} else if (type == typeFb) {
			// Facebook rows use the same holder pattern and also keep the container that holds the
			// AdChoices badge.
			ItemViewHolder holder = new ItemViewHolder(this);
			if (convertView == null) {
				convertView = inflater.inflate(LayoutIds.fb_list_item, null);
				holder.container = (LinearLayout) convertView.findViewById(ViewIds.fb_ad_container);
				holder.title = (TextView)convertView.findViewById(ViewIds.tx_fb_title);
				holder.subtitle = (TextView)convertView.findViewById(ViewIds.tx_fb_introduce);
				holder.detail = (TextView)convertView.findViewById(ViewIds.tx_fb_install);
				holder.image = (RoundedCornersImage)convertView.findViewById(ViewIds.iv_fb_appIcon);
				convertView.setTag(holder);
			} else {
				holder = (ItemViewHolder) convertView.getTag();
			}
			
			holder.title.setText(items.get(position).adItem.title);
			holder.subtitle.setText(items.get(position).adItem.body);
			loadImage(holder.image, items.get(position).adItem.iconUrl);
			
			AdChoicesView adChoicesView = new AdChoicesView(context, items.get(position).adItem.nativeAd, true);
			// A recycled row still holds its earlier ad's badge at index 0, and removing it first
			// leaves one badge, for the current ad.
			if (holder.container.getChildAt(0) instanceof AdChoicesView) {
				holder.container.removeViewAt(0);
			}
			holder.container.addView(adChoicesView, 0);

			holder.detail.setText(items.get(position).adItem.nativeAd.getAdCallToAction());
			// The SDK takes over clicks on the whole row, which is why GameItemClickListener skips
			// type 2.
			items.get(position).adItem.nativeAd.registerViewForInteraction(convertView);
		} else {
			AdapterHolder holder = new AdapterHolder(this);
			
			// Game rows ignore convertView and inflate a new view on every call, so each bind
			// rebuilds the image, text and listeners.
			convertView = inflater.inflate(layoutId, null);
			// The slot index i picks the binding. A RoundedCornersImage gets the game icon.
			// TextView slot 1 gets the name, slot 2 the description, and slot 3 the play label
			// with PlayClickListener. Any other ImageView gets OpenGameClickListener. With the
			// toIds that HomeFragment passes, slot 0 is iv_gamepic and slot 3 is tx_play.
			for(int i = 0 ; i < fromKeys.length ; i++) {
				View view = convertView.findViewById(toIds[i]);
					
				if (view instanceof RoundedCornersImage) {
					loadImage((RoundedCornersImage)convertView.findViewById(toIds[i]), items.get(position).gameItem.iconUrl);
				} else if (view instanceof TextView){
					if (i == 3) {
						TextView play = (TextView)convertView.findViewById(toIds[i]);
						play.setText(fragment.getResources().getString(StringIds.play_item));
						play.setOnClickListener(new PlayClickListener(this, position));
					} else {
						TextView textView = (TextView)convertView.findViewById(toIds[i]);
						if (i == 1) {
							textView.setText(items.get(position).gameItem.name);
						}
						if (i == 2) {
							textView.setText(items.get(position).gameItem.description);
						}
					}
				} else if (view instanceof ImageView) {
					ImageView open = (ImageView) convertView.findViewById(toIds[i]);
					open.setOnClickListener(new OpenGameClickListener(this, position));
				} else {
					Log.d("AndrodTest", "no pipei i "+i);
					System.out.println("///////////////");
				}
			}
		}

		return convertView;
	}
}
