package mobi.zennora.abc.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import mobi.zennora.abc.consts.UIConstants;
import mobi.zennora.abc.ui.model.PooledListItem;
import mobi.zennora.wifilibrary.WifiConsts;
import mobi.zennora.wifilibrary.bean.AccessPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WifiListDataProviderTest {

    private static AccessPoint ap(String ssid, WifiConsts.WifiType type) {
        AccessPoint ap = new AccessPoint();
        ap.setSsid(ssid);
        ap.setWifiType(type);
        return ap;
    }

    @Test
    public void accessPointsGoToTheirSections() {
        final boolean[] prepared = {false};
        WifiListDataProvider provider = new WifiListDataProvider(new DataPreparedListener() {
            @Override
            public void onDataPrepared() {
                prepared[0] = true;
            }
        });
        List<AccessPoint> aps = new ArrayList<AccessPoint>();
        aps.add(ap("Locked", WifiConsts.WifiType.NEED_PASSWORD));
        aps.add(ap("Cafe", WifiConsts.WifiType.OPEN));
        aps.add(ap("Shared", WifiConsts.WifiType.DOWNLOAD_PASSWORD));
        provider.setAccessPoints(aps);

        assertTrue(prepared[0]);
        assertEquals(1, provider.getFreeCount());
        assertEquals(1, provider.getOpenCount());
        assertEquals(1, provider.getPasswordCount());
        // three headers, three points, the add-Wi-Fi row and the ad row
        List<PooledListItem> items = provider.getItems();
        assertEquals(8, items.size());
        List<String> aps2 = new ArrayList<String>();
        for (PooledListItem item : items) {
            if (item.viewType == UIConstants.ViewType.AP) {
                aps2.add(item.itemType + ":" + item.info.getSsid());
            }
        }
        assertEquals("[FREE:Shared, OPEN:Cafe, PASSWORD:Locked]", aps2.toString());
    }
}
