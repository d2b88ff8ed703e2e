/*
 * Turns a scanned list of AccessPoint objects into the flat row list for the Wi-Fi list. The order
 * is a FREE section header followed by its networks, then OPEN, then PASSWORD, then an add-Wi-Fi
 * row, with one ad row inserted at a configured position. Each access point is copied into a fresh
 * AccessPointInfo and sorted by its flags: open first, then password, otherwise free.
 * setAccessPoints rebuilds the list and then notifies the DataPreparedListener, and the built list
 * and per-category counts are read back through the getters.
 */
package mobi.zennora.abc.ui.adapter;

import java.util.ArrayList;
import java.util.List;

import mobi.zennora.app.MyApp;
import mobi.zennora.abc.consts.UIConstants;
import mobi.zennora.abc.ui.model.AccessPointInfo;
import mobi.zennora.abc.ui.model.PooledListItem;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;
import mobi.zennora.toolboxlibrary.config.jsonbean.AppConfigBean;
import mobi.zennora.wifilibrary.bean.AccessPoint;

import org.dragonboy.alog.ALog;

public class WifiListDataProvider {
   public DataPreparedListener listener;
    /**
     * Volatile so a thread calling getItems sees the newly built list; buildItems assigns a whole
     * new list instead of changing the old one.
     */
    private volatile List<PooledListItem> items;

    private int freeCount, openCount, passwordCount;


    public WifiListDataProvider(DataPreparedListener listener) {
        this.listener = listener;
        items = new ArrayList<>();
    }

    public void setAccessPoints(List<AccessPoint> accessPoints) {
        buildItems(accessPoints);
        // A null listener is allowed; the items are still rebuilt, but no one is notified.
        if (listener != null) {
            ALog.d("TB_WifiListDataProvider", 4,"setAccessPoint onDataPrepared");
            listener.onDataPrepared();
        }
    }

    public void buildItems(List<AccessPoint> accessPoints) {
    	ArrayList<AccessPointInfo> openList = new ArrayList<>();
    	ArrayList<AccessPointInfo> freeList = new ArrayList<>();
    	ArrayList<AccessPointInfo> passwordList = new ArrayList<>();

		// Null or empty input still yields the three section headers, the add-Wi-Fi row and the ad
		// row, five rows in all.
		if (accessPoints != null && accessPoints.size() > 0) {
			for (AccessPoint accessPoint : accessPoints) {
				AccessPointInfo info = new AccessPointInfo();
				info.copyFrom(accessPoint);
				// isOpen is tested before isNeedPassword, so a point reporting both goes to the
				// open list.
				if (accessPoint.isOpen()) {
					openList.add(info);
				}else if (accessPoint.isNeedPassword()) {
					passwordList.add(info);
				} else {
					freeList.add(info);
				}
			}
		}
        List<PooledListItem> result = new ArrayList<>();
        // Each row, headers included, is taken from PooledListItem.obtain and then gets its type
        // fields set.
        PooledListItem item = PooledListItem.obtain();
        item.viewType = UIConstants.ViewType.SECTION;
        item.itemType = UIConstants.ApItemType.FREE;
        result.add(item);
        if (freeList != null) {
            for (AccessPointInfo info : freeList) {
                item = PooledListItem.obtain();
                item.info = info;
                item.viewType = UIConstants.ViewType.AP;
                item.itemType = UIConstants.ApItemType.FREE;
                result.add(item);
            }
        }

        item = PooledListItem.obtain();
        item.viewType = UIConstants.ViewType.SECTION;
        item.itemType = UIConstants.ApItemType.OPEN;
        result.add(item);
        if (openList != null) {
            for (AccessPointInfo info : openList) {
                item = PooledListItem.obtain();
                item.info = info;
                item.itemType = UIConstants.ApItemType.OPEN;
                item.viewType = UIConstants.ViewType.AP;
                result.add(item);
            }
        }

        item = PooledListItem.obtain();
        item.viewType = UIConstants.ViewType.SECTION;
        item.itemType = UIConstants.ApItemType.PASSWORD;
        result.add(item);
        if (passwordList != null) {
            for (AccessPointInfo info : passwordList) {
                item = PooledListItem.obtain();
                item.info = info;
                item.itemType = UIConstants.ApItemType.PASSWORD;
                item.viewType = UIConstants.ViewType.AP;
                result.add(item);
            }
        }

        // add the add-wifi entry, then the AD at the configured position
        item = PooledListItem.obtain();
        item.viewType = UIConstants.ViewType.ADD_WIFI;
        result.add(item);

        AppConfigBean.GoogleMap googleMapAD = AppConfigManager.getAppConfig(MyApp.getAppContext()).getGoogleMap();
        item = PooledListItem.obtain();
        item.viewType = UIConstants.ViewType.AD;
        int ad_position = 0;
        // A missing config or a configured position of 1 or less puts the ad at index 0. For
        // example, with one free network the list is [FREE, ap, OPEN, PASSWORD, ADD_WIFI], so
        // adposition 4 inserts the ad before the add-Wi-Fi row, and any position at or past the
        // list size appends it.
        if(googleMapAD==null||googleMapAD.getAdposition()<=1){
            ad_position = 0;
        }else{
            ad_position = googleMapAD.getAdposition();
        }
        if(ad_position>=result.size()){
            result.add(item);
        }else{
            result.add(ad_position,item);
        }

        this.items = result;
        // Counts come from the per-category lists, so they exclude header, add-Wi-Fi and ad rows.
        freeCount = freeList.size();
        openCount = openList.size();
        passwordCount = passwordList.size();
    }

    public List<PooledListItem> getItems() {
        return items;
    }

    public int getFreeCount() {
        return freeCount;
    }

    public int getOpenCount() {
        return openCount;
    }

    public int getPasswordCount() {
        return passwordCount;
    }
}
