/*
 * Lists the two map display modes: markers, and navigation along a chosen route.
 */
package mobi.zennora.abc.map.view;

public enum MapMode {
    Marker,
    /**
     * 导航模式，选中一条路线并且正在该导航线上巡航
     */
    Navigation,
}
