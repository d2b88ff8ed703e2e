/*
 * Adapter for a horizontal strip of game banners: each row shows only the bannerUrl of the game at
 * its position. A null or empty URL falls back to a default drawable. Rows reuse their views
 * through a GameViewHolder stored as the view's tag.
 */
package com.cytalor.teebikgames;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cytalor.image.GameImageLoader;
import com.cytalor.model.GameItem;
import com.cytalor.widget.RoundedCornersImage;

import java.util.ArrayList;

public class HorizontalGameAdapter extends BaseAdapter {

	private Context context;
	private int selectedIndex = -1;
	private LayoutInflater inflater;
	public ArrayList<GameItem> games = new ArrayList<GameItem>();
	private GameImageLoader imageLoader;

	public HorizontalGameAdapter( Context context, ArrayList<GameItem> games ) {
		this.context = context;
		this.inflater = (LayoutInflater) this.context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		// The list is kept by reference, not copied, so later changes to it appear once the
		// adapter is notified.
		this.games = games;

		imageLoader = new GameImageLoader( context );
	}

	@Override
	public int getCount() {
		return this.games.size();
	}

	@Override
	public Object getItem( int position ) {
		return position;
	}

	@Override
	public long getItemId( int position ) {
		return position;
	}

	@Override
	public View getView( final int position, View convertView, ViewGroup parent ) {
		GameViewHolder holder;

		if ( convertView == null ) {
			holder = new GameViewHolder();
			convertView = this.inflater.inflate( LayoutIds.horizontal_list_item, null );
			holder.imageView = (RoundedCornersImage) convertView.findViewById( ViewIds.img_list_item );
			// Storing the holder in the tag lets recycled views skip findViewById on later binds.
			convertView.setTag( holder );
		} else {
			holder = (GameViewHolder) convertView.getTag();
		}

		this.loadImage( holder.imageView, this.games.get( position ).bannerUrl );

		return convertView;
	}

	private void loadImage( RoundedCornersImage iv, String url ) {
		if ( url != null && !url.isEmpty() ) {
			imageLoader.displayImage( url, iv, false );
		} else {
			iv.setImageResource( DrawableIds.defaut_pic );
		}
	}
}
