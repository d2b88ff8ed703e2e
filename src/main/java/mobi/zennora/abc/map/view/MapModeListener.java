/*
 * Callback told which MapMode the map has switched to.
 */
package mobi.zennora.abc.map.view;

public interface MapModeListener {
    public void onModeChanged(MapMode mode);
}
