/*
 * Binds a list of string-keyed maps to rows of a given layout, pairing fromKeys[i] with the view
 * id toIds[i]. The view's type decides the binding: a RoundedCornersImage gets the row's "picurl"
 * image whatever its key, a TextView gets the key's value as a string, and a plain ImageView gets
 * the play drawable and a click listener. Each row is inflated fresh and then handed to the
 * activity's addListener.
 */
package com.cytalor.teebikgames;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytalor.image.GameImageLoader;
import com.cytalor.widget.RoundedCornersImage;

import java.util.List;
import java.util.Map;

class HistoryAdapter extends BaseAdapter {
	final HistoryActivity activity;

	private LayoutInflater inflater; // wrap the list_item xml to the binded
										// control
	private List<Map<String, Object>> items;
	private int layoutResId;
	private String[] fromKeys;
	private int[] toIds;
	private GameImageLoader imageLoader;

	public HistoryAdapter( HistoryActivity activity1, Context context, List items, int textViewResourceId,
			String[] from, int[] to ) {
		this.activity = activity1;
		this.items = items;
		this.inflater = LayoutInflater.from( context );
		this.layoutResId = textViewResourceId;
		this.fromKeys = from;
		this.toIds = to;

		imageLoader = new GameImageLoader( context );
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem( int position ) {
		return 0;
	}

	@Override
	public long getItemId( int position ) {
		return 0;
	}

	private void loadImage( RoundedCornersImage iv, String url ) {
		if ( url != null && !url.isEmpty() ) {
			imageLoader.displayImage( url, iv, false );
		} else {
			iv.setImageResource( DrawableIds.defaut_pic );
		}
	}

	@Override
	public View getView( int position, View convertView, ViewGroup parent ) {
		// The passed convertView is ignored, so every call inflates a new row and no view is
		// recycled.
		convertView = this.inflater.inflate( layoutResId, null );
		// The loop runs over fromKeys, so toIds needs at least as many entries or indexing fails.
		for ( int i = 0; i < fromKeys.length; i++ ) {
			// This type is tested first so a RoundedCornersImage is bound as a URL image even if
			// it would also match a later type test.
			if ( convertView.findViewById( toIds[i] ) instanceof RoundedCornersImage ) {
				Log.d( "AndroidTest", "in ci and i is " + i );
				this.loadImage( (RoundedCornersImage) convertView.findViewById( toIds[i] ), (String) items.get(
						position ).get( "picurl" ) );
			} else if ( convertView.findViewById( toIds[i] ) instanceof TextView ) {
				TextView txtView = (TextView) convertView.findViewById( toIds[i] );
				Log.i( "AndroidTest", "tv is " + items.get( position ).get( fromKeys[i] ) );
				// A value that is not a String throws ClassCastException here, and a missing key
				// passes null to the text view.
				txtView.setText( (String) this.items.get( position ).get( fromKeys[i] ) );
			} else if ( convertView.findViewById( toIds[i] ) instanceof ImageView ) {
				Log.d( "AndroidTest", "in iv and i is " + i );
				ImageView iv = (ImageView) convertView.findViewById( toIds[i] );
				iv.setBackgroundResource( DrawableIds.play_normal );
				iv.setOnClickListener( new ImageClickListener( this ) );
			} else {
				Log.d( "AndrodTest", "no pipei i " + i );
				System.out.println( "///////////////" );
			}
		}
		this.activity.addListener( convertView );
		return convertView;
	}
}
