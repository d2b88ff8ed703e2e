/*
 * Callbacks reporting the layout's switches between showing the map and the list.
 */
package mobi.zennora.abc.ui.widget.layout;

public interface OnMapDisplayChangeListener{
	
	public void onListShown(int origin);
	public void onMapOpening();
	public void onMapClicked();
	public void onMapRestored();
}
