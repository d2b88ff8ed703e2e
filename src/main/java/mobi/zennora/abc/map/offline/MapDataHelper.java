package mobi.zennora.abc.map.offline;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mobi.zennora.app.MyApp;
import mobi.zennora.abc.map.model.MapOfflineVersion;
import mobi.zennora.abc.map.offline.geo.GeoHash;
import mobi.zennora.abc.map.offline.dao.DaoManager;
import mobi.zennora.abc.map.offline.dao.DaoSession;
import mobi.zennora.abc.map.offline.dao.MapPointEntity;
import mobi.zennora.abc.map.offline.dao.MapPointEntityDao;

import org.dragonboy.alog.ALog;

public class MapDataHelper {
    private Context context;
    MapPointEntityDao pointDao;
    private final int precision = 4;
    private final int maxPoints = 100;

    public MapDataHelper() {
        context = MyApp.getAppContext();
        DaoSession session = DaoManager.getInstance(context).getDaoSession();
        if (session != null) {
            pointDao = session.getMapPointEntityDao();
        }
    }

    public boolean importFiles(MapOfflineVersion mapOfflineVersion, File[] list) {
        boolean result = false;
        try {
            for (File file : list) {
                importFile(mapOfflineVersion, file);
            }
            result = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    public void queryPointsAsync(LatLng center, PointsLoadedListener notify) {
        Runnable r = new PointQueryRunnable(this, center, notify);
        Thread thread = new Thread(r);
        thread.start();
    }
    private void saveBatch(List<MapPointEntity> entityList) {
        List<MapPointEntity> insertList = new ArrayList<MapPointEntity>();
        List<MapPointEntity> updateList = new ArrayList<MapPointEntity>();
        for (MapPointEntity entity : entityList) {
            if (entity.getMethod() == 0) {
                insertList.add(entity);
            } else {
                updateList.add(entity);
            }
        }
        pointDao.insertOrReplaceInTx(updateList);//批量更新
        pointDao.insertInTx(insertList);//批量插入
        ALog.d("TB_OfflineMapDataHelper", 2, "更新条目数：" + entityList.size());
    }

    private void importFile(MapOfflineVersion mapOfflineVersion, File file) throws IOException {
        BufferedReader fr = null;
        try {
            int count = 0;
            fr = new BufferedReader(new FileReader(file));
            List<MapPointEntity> entityList = new ArrayList<MapPointEntity>();
            String line;
            while ((line  = fr.readLine()) != null) {
                if (!TextUtils.isEmpty(line)) {
                    MapPointEntity entity = parseLine(line);
                    entityList.add(entity);
                    count++;
                    //批量更新
                    if (count % 300 == 0) {
                        saveBatch(entityList);
                        entityList.clear();
                    }
                }
            }
            //最后一次更新
            if (!entityList.isEmpty()) {
                saveBatch(entityList);
                entityList.clear();
            }
            ALog.d("TB_OfflineMapDataHelper", 4, mapOfflineVersion.getName() + "完成更新");
        } catch (Exception e) {
            throw new IOException(e);
        } finally {
            if (fr != null) {
                fr.close();
            }
        }
    }

    @NonNull
    private MapPointEntity parseLine(String line) {
        String[] items = line.split("\t");
        String id = null, ssid = null;
        Double lat = null, lng = null;
        Integer method = null;
        for (String item : items) {
            String[] keyValue = item.split("\u0001");
            if (keyValue[0].equals("wid")) {
                id = keyValue[1];
            } else if (keyValue[0].equals("ssid")) {
                ssid = keyValue[1];
            } else if (keyValue[0].equals("lati")) {
                lat = Double.parseDouble(keyValue[1]);
            } else if (keyValue[0].equals("longt")) {
                lng = Double.parseDouble(keyValue[1]);
            } else if (keyValue[0].equals("method")) {
                method = Integer.parseInt(keyValue[1]);
            }
        }
        GeoHash hash = GeoHash.fromLatLng(lat, lng, precision);
        MapPointEntity entity = new MapPointEntity(id, hash.toBase32(), ssid, lat, lng, method);
        return entity;
    }

}
