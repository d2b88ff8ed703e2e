/*
 * Finds up to 100 stored points near a location and hands them, sorted by distance, to a listener.
 * It runs on the thread MapDataHelper starts and reads that helper's DAO. Points come first from
 * the center's geohash cell, then from the adjacent cells only if fewer than 100 were found. Each
 * point goes into a TreeMap keyed by distance, so its values come out nearest first.
 */
package mobi.zennora.abc.map.offline;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import mobi.zennora.abc.map.util.MapUtil;
import mobi.zennora.abc.map.offline.geo.GeoHash;
import mobi.zennora.abc.map.offline.dao.MapPointEntity;
import mobi.zennora.abc.map.offline.dao.MapPointEntityDao;

import org.dragonboy.alog.ALog;
import de.greenrobot.dao.query.QueryBuilder;

class PointQueryRunnable implements Runnable {
    final MapDataHelper helper;
    final LatLng center;
    final PointsLoadedListener notify;

    PointQueryRunnable(MapDataHelper helper, LatLng center, PointsLoadedListener notify) {
        this.helper = helper;
        this.center = center;
        this.notify = notify;
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        TreeMap<Double,MapPointEntity> pointsMap = new TreeMap<Double, MapPointEntity>();
        List<MapPointEntity> list;
        // helper.pointDao must be non-null; MapDataHelper leaves it unset when no DAO session is
        // available.
        QueryBuilder queryBuilder = helper.pointDao.queryBuilder();
        // Precision 4 matches the precision MapDataHelper uses when storing each point's geohash,
        // so cells compare equal as strings.
        GeoHash centerHash = GeoHash.fromLatLng(center.latitude, center.longitude, 4);
        String centerGeoHash = centerHash.toBase32();
        //先查中心点
        list = queryBuilder.where(MapPointEntityDao.Properties.Geohash.eq(centerGeoHash)).limit(100).list();
        //将中心点添加的treeMap
        for (MapPointEntity entity : list) {
            putByDistance(pointsMap, entity);
        }
        //如果查出来的数据不足，查周围的方块
        if (pointsMap.size() < 100) {
            // For example, 70 points in the center cell leave room for 30 from the neighbors,
            // capping the total at 100.
            int remainCount = 100-pointsMap.size();
            GeoHash[] neighborsArray = centerHash.getAdjacent();
            List<String> neighborsList = new ArrayList<String>();
            for (GeoHash neighborHash : neighborsArray) {
                neighborsList.add(neighborHash.toBase32());
            }
            // Rows come back in database order; sorting by distance happens only when they enter
            // the map.
            List<MapPointEntity> neighborPoints = helper.pointDao.queryBuilder().where(MapPointEntityDao.Properties.Geohash.in(neighborsList)).limit(remainCount).list();
            for (MapPointEntity entity : neighborPoints) {
                putByDistance(pointsMap, entity);
            }
        }
        long curTime = System.currentTimeMillis();
        ALog.d("TB_OfflineMapDataHelper", 4, "时间测试 读取数据库" + " 条数 "+pointsMap.entrySet().size() + " 耗时 " + (curTime-startTime)+"毫秒");
        if (notify != null) {
            // The merged points, nearest first. It is called on this worker thread.
            notify.onPointsLoaded(new ArrayList<MapPointEntity>(pointsMap.values()));
        }
    }

    // Keys are distances in ascending order. A point whose distance is already a key is placed just
    // after it, so both are kept.
    private void putByDistance(TreeMap<Double, MapPointEntity> pointsMap, MapPointEntity entity) {
        double distance = MapUtil.getDistance(center, new LatLng(entity.getLatitude(), entity.getLongitude()));
        while (pointsMap.containsKey(distance)) {
            // Two points both at distance 12.5 get keys 12.5 and 12.500000000000002, the next
            // larger double.
            distance = Math.nextUp(distance);
        }
        pointsMap.put(distance, entity);
    }
}
