/*
 * Backs an expandable list with pinned headers, where games are grouped under names: each map key
 * becomes a group title, and its value, cast to ArrayList<GameItem>, becomes that group's
 * children. An empty map yields one group with a blank title and a single default GameItem, so the
 * list never starts with zero groups. Child rows load the icon through the activity's image loader
 * and attach a PlayClickListener, which reads the same groups list by position. The header state
 * and the per-group indicator states serve the pinned-header widget.
 */
package com.cytalor.teebikgames;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytalor.model.GameItem;
import com.cytalor.widget.PinnedHeaderAdapter;
import com.cytalor.widget.RoundedCornersImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GameListAdapter extends BaseExpandableListAdapter implements PinnedHeaderAdapter {
	final GroupActivity activity;
	private Map<String, Object> data;

	public GameListAdapter( GroupActivity activity, Map data ) {
		this.activity = activity;
		this.data = data;
		// loadData can run here because Java runs the field initializers for groups and
		// groupNames, declared further down, before the constructor body.
		this.loadData();
	}

	private void loadData() {
		if ( data.isEmpty() ) {
			groupNames.add( "" );
			ArrayList<GameItem> tmpList = new ArrayList<GameItem>();
			tmpList.add( new GameItem() );
			groups.add( tmpList );
		} else {
			// Group order follows the map's iteration order: insertion order for a LinkedHashMap,
			// unspecified for a HashMap.
			for ( Map.Entry<String, Object> entry : data.entrySet() ) {
				groupNames.add( entry.getKey() );
				// The cast is unchecked, so a value that is not a list of GameItem fails later,
				// when a child is read, rather than here.
				groups.add( (ArrayList<GameItem>) entry.getValue() );
			}
		}
	}

	ArrayList<ArrayList<GameItem>> groups = new ArrayList<ArrayList<GameItem>>(); // group
																					// list
	ArrayList<String> groupNames = new ArrayList<String>();
	private String[] placeholderNames = new String[] { "" };
	private String[][] sampleNames = {
			{ "Way", "Arnold", "Barry", "Chuck", "David", "Afghanistan",
					"Albania", "Belgium", "Lily", "Jim", "LiMing", "Jodan" } };

	/**
	 * Maps group position to the state set by the pinned-header widget; a group that was never set
	 * reads as 0 in getGroupState.
	 */
	private HashMap<Integer, Integer> indicatorStates = new HashMap<Integer, Integer>();

	@Override
	public Object getChild( int groupPosition, int childPosition ) {
		return this.groups.get( groupPosition ).get( childPosition );
	}

	@Override
	public long getChildId( int groupPosition, int childPosition ) {
		return childPosition;
	}

	@Override
	public int getChildrenCount( int groupPosition ) {
		return this.groups.get( groupPosition ).size();
	}

	@Override
	public Object getGroup( int groupPosition ) {
		return this.groupNames.get( groupPosition );
	}

	@Override
	public int getGroupCount() {
		return this.groupNames.size();
	}

	@Override
	public long getGroupId( int groupPosition ) {
		return groupPosition;
	}

	@Override
	public boolean isChildSelectable( int groupPosition, int childPosition ) {
		return true;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	private void loadImage( RoundedCornersImage iv, String url ) {
		Log.d("AndroidTest","url is " + url   );
		// A null or empty URL sets the default drawable, which also clears any icon left in a
		// recycled row.
		if ( url != null && !url.isEmpty() ) {
			
			this.activity.dataLoader.displayImage( url, iv, false );
		} else {
			iv.setImageResource( DrawableIds.defaut_pic );
		}
	}

	@Override
	public View getChildView( int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent ) {
		if ( convertView == null ) {
			convertView = activity.inflater.inflate( LayoutIds.all_game_list_item, null );
		}

		RoundedCornersImage iv = (RoundedCornersImage) convertView.findViewById( ViewIds.iv_gamepic );
		String gameIcon = this.groups.get( groupPosition ).get( childPosition ).iconUrl;
		this.loadImage( iv, gameIcon );

		TextView tx_gamename = (TextView) convertView.findViewById( ViewIds.tx_gamename );
		tx_gamename.setText( this.groups.get( groupPosition ).get( childPosition ).name );

		TextView tx_introduction = (TextView) convertView.findViewById( ViewIds.tx_introduce );
		tx_introduction.setText( this.groups.get( groupPosition ).get( childPosition ).introduction );

		TextView tx_play = (TextView) convertView.findViewById( ViewIds.tx_play );
		// A new listener is created on every bind so a recycled row plays the game it currently
		// shows, not the one it showed before.
		tx_play.setOnClickListener( new PlayClickListener( this, groupPosition, childPosition ) );
		return convertView;
	}

	@Override
	public View getGroupView( int groupPosition, boolean isExpanded, View convertView, ViewGroup parent ) {
		if ( convertView == null ) {
			convertView = activity.inflater.inflate( LayoutIds.list_group_view, null );
		}
		if ( this.groupNames.isEmpty() )
			convertView = null;
		else {
			TextView textView = (TextView) convertView.findViewById( ViewIds.group_name );
			Log.e( "AndroidTest", "groupPosition is " + groupPosition );
			textView.setText( this.groupNames.get( groupPosition ) );

			ImageView iv = (ImageView) convertView.findViewById( ViewIds.group_indicator );
			TextView count = (TextView) convertView.findViewById( ViewIds.online_count );
			if ( isExpanded )
				iv.setImageResource( DrawableIds.indicator_expanded );
			else
				iv.setImageResource( DrawableIds.indicator_unexpanded );
		}
		return convertView;
	}

	@Override
	public int getHeaderState( int groupPosition, int childPosition ) {
		// Returns 2 for the last child of a group, 0 for the header slot (child -1) of a collapsed
		// group, and 1 otherwise. For example, with 3 children, child 2 gives 2 and child 0 gives
		// 1. For an empty group, count minus one is -1, so child -1 returns 2 before the collapsed
		// check is reached.
		if ( childPosition == this.getChildrenCount( groupPosition ) - 1 ) {
			return 2;
		}
		if ( childPosition == -1 && !activity.expandView.isGroupExpanded( groupPosition ) ) {
			return 0;
		}

		return 1;
	}

	@Override
	public void updateGroupHeader( View view, int groupPosition, int firstVisibleItem, int visibleItemCount ) {
		TextView textView = (TextView) view.findViewById( ViewIds.group_name );
		// Only the title is refreshed; the scroll arguments are not used.
		textView.setText( this.groupNames.get( groupPosition ) );
	}

	@Override
	public void setGroupState( int groupPosition, int state ) {
		this.indicatorStates.put( groupPosition, state );
	}

	@Override
	public int getGroupState( int groupPosition ) {
		return this.indicatorStates.containsKey( groupPosition ) ? this.indicatorStates.get( groupPosition ) : 0;
	}

}
