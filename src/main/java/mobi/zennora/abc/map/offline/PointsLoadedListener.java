/*
 * Receives the points found near a queried center, nearest first.
 */
package mobi.zennora.abc.map.offline;

import java.util.List;

import mobi.zennora.abc.map.offline.dao.MapPointEntity;

public interface PointsLoadedListener {
    void onPointsLoaded(List<MapPointEntity> list);
}
