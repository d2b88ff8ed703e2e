/*
 * Receives one batch of places, with flags for first page and further pages.
 */
package mobi.zennora.abc.map.callback;

import java.util.List;

import mobi.zennora.abc.map.model.PlaceInfo;

public interface PlacesCallback {

    void onResult(boolean page1, boolean hasMore, List<PlaceInfo> places);


}
