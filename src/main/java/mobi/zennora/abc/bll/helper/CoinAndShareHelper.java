/*
 * Drives the coin and Wi-Fi sharing requests for the signed-in user and keeps the local
 * daily-first and Wi-Fi info tables. Each request method builds a biz handler plus one of the
 * package's callback classes, which read back this helper's package-private fields (context,
 * wifiApp, coinManager, dailyFirstDao) to show toasts, update coins and mark rows. Daily tracking
 * runs through updateDailyRecord, which stores today's row when needed and then calls
 * submitDailyFirst to upload every pending day; SubmitCallback marks them uploaded on success.
 * When the store session is null both DAOs stay null and the database work is skipped.
 */
package mobi.zennora.abc.bll.helper;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mobi.zennora.app.MyApp;
import mobi.zennora.abc.bll.biz.AccountBizHandler;
import mobi.zennora.abc.bll.biz.CoinBizHandler;
import mobi.zennora.abc.bll.biz.ShareBizHandler;
import mobi.zennora.abc.bll.helper.account.CoinManager;
import mobi.zennora.abc.bll.helper.account.CoinTask;
import mobi.zennora.abc.ui.model.ItemDetail;
import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.toolboxlibrary.dal.ToolboxDaoProxy;
import mobi.zennora.toolboxlibrary.dal.jsonbean.CoinProtocol;
import mobi.zennora.toolboxlibrary.dal.jsonbean.ShareProtocol;
import mobi.zennora.toolboxlibrary.dal.store.DailyFirstEntity;
import mobi.zennora.toolboxlibrary.dal.store.DailyFirstEntityDao;
import mobi.zennora.toolboxlibrary.dal.store.StoreSession;
import mobi.zennora.toolboxlibrary.dal.store.WifiInfoEntity;
import mobi.zennora.toolboxlibrary.dal.store.WifiInfoEntityDao;
import mobi.zennora.wifilibrary.bean.AccessPoint;
import mobi.zennora.wifilibrary.hotspot.WifiHotManager;

import org.dragonboy.alog.ALog;
import org.dragonboy.util.StringUtils;

public class CoinAndShareHelper {
    WifiHotManager wifiApp;
    private String TAG = "CoinAndSharedHelper";
    final Context context;
    CoinManager coinManager;
    DailyFirstEntityDao dailyFirstDao;
    private WifiInfoEntityDao wifiInfoDao;

    public CoinAndShareHelper(Context context) {
        this.context = context;
        // The cast requires the application object to be MyApp, or construction throws
        // ClassCastException.
        wifiApp = ((MyApp) context.getApplicationContext()).getWifiMonitor();
        coinManager = CoinManager.getInstance(context);
        StoreSession store = ToolboxDaoProxy.getInstance(context).getStore();
        if (store == null) {
            // Returning here leaves dailyFirstDao and wifiInfoDao null; every method and callback
            // that touches them checks for null first.
            return;
        }
        dailyFirstDao = store.getDailyFirstEntityDao();

        wifiInfoDao = store.getWifiInfoEntityDao();
    }

    public void shareWifi(AccessPoint ap) {
        ResultCallback2<CoinProtocol.CoinOperationResult> callback = new SharedCoinCallback(this);
        ShareBizHandler shareBizHandler = new ShareBizHandler(this.context);
        // The password is passed through StringUtils.transform before being reported, while SSID
        // and BSSID go as they are; SharedCoinCallback handles the reply.
        shareBizHandler.reportShare(callback, ap.getSsid(), ap.getBssid(), StringUtils.transform(ap.getPassword()));
    }

    public void reportConnect(Context context, AccessPoint ap) {
        // Uses the passed context, not the helper's own, for the handler and for the callback's
        // toasts; ConnectCallback keeps ap so it can disconnect from it on error 3011.
        ResultCallback2<CoinProtocol.CoinOperationResult> callback = new ConnectCallback(this, context, ap);
        ShareBizHandler shareBizHandler = new ShareBizHandler(context);
        shareBizHandler.reportConnected(callback, ap.getSsid(), ap.getBssid());
    }

    public void claimReward(Context context, long uid, String taskId, int type) {
        CoinBizHandler coinBizHandler = new CoinBizHandler(context);
        ResultCallback2<CoinProtocol.CoinOperationResult> callback = new AwardCallback(this, context);
        long myUid = CoinManager.getUid();
        // No request is sent when the signed-in uid equals the target uid or when no one is signed
        // in (uid 0 or less); for example myUid 42 claiming for uid 42 returns at once.
        if (myUid == uid || myUid <= 0) {
            return;
        }
        coinBizHandler.rewardCoin(callback, uid, taskId, type);
    }

    public void submitDailyFirst(Context context) {
        long myUid = CoinManager.getUid();
        if (myUid <= 0) {
            return;
        }
        CoinBizHandler coinBizHandler = new CoinBizHandler(context);
        // This list is shared with SubmitCallback, which reads it after the request to know which
        // days to mark uploaded and then clears it.
        final List<String> submitDays = new ArrayList<>();
        ResultCallback2<CoinProtocol.CoinOperationResult> callback = new SubmitCallback(this, submitDays);
        // With no DAO the request still goes out, carrying an empty day list.
        if (dailyFirstDao != null) {
            // Only this user's rows that are not yet uploaded are selected; with none, nothing is
            // sent.
            List<DailyFirstEntity> records = dailyFirstDao.queryBuilder().where(DailyFirstEntityDao.Properties.IsUpload.eq(false), DailyFirstEntityDao.Properties.Uid.eq(myUid)).list();
            if (records == null || records.size() == 0) return;
            for (DailyFirstEntity entity : records) {
                // Each day number is sent as its decimal string, which SubmitCallback parses back
                // to the row key.
                submitDays.add(entity.getDay() + "");
            }
        }

        coinBizHandler.requestCoinsByDates(callback, submitDays);
    }

    public void updateDailyRecord(Context context) {
        long uid = CoinManager.getUid();
        if (uid <= 0) {
            return;
        }
        // Today becomes a yyyyMMdd number in the device's default time zone, so it compares as a
        // plain long and serves as the row key.
        String date = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
        long day = Long.parseLong(date);
        if (dailyFirstDao != null) {
            // Rows are keyed by day alone, so another user signing in on the same day replaces
            // that row with their uid and a fresh upload flag.
            DailyFirstEntity record = dailyFirstDao.load(day);
            // A missing row, or one owned by another user, is written and uploaded; an existing
            // row for this user means today is already recorded and nothing is sent.
            if (record == null) {
                record = new DailyFirstEntity();
                record.setDay(day);
                record.setUid(uid);
                record.setUpload(false);

                dailyFirstDao.insertOrReplace(record);
                submitDailyFirst(context);
            } else if (record.getUid() != uid) {
                record.setDay(day);
                record.setUid(uid);
                record.setUpload(false);

                dailyFirstDao.insertOrReplace(record);
                submitDailyFirst(context);
            }
        }
    }

    /**
     * Builds one ItemDetail per access point, with BSSID in name and SSID in path, and asks
     * getUsersBatch for their sharing info, which SyncCallback turns back into items. ap is used
     * only when apList is null, so an empty but non-null list sends an empty batch.
     */
    public void loadSharedWifi(Context context, WifiItemsCallback wifiItemsCallback, AccessPoint ap, List<AccessPoint> apList) {
        AccountBizHandler handler = new AccountBizHandler(context);
        ResultCallback2<List<ShareProtocol.ProWifiInfo>> callback = new SyncCallback(this, wifiItemsCallback);
        List<ItemDetail> items = new ArrayList<ItemDetail>();
        if (apList != null) {
            ALog.d(TAG, 2, "list size:" + apList.size());
            for (AccessPoint ap2 : apList) {
                ItemDetail item = new ItemDetail();
                item.setName(ap2.getBssid());
                item.setPath(ap2.getSsid());
                items.add(item);
            }
        } else {
            ItemDetail item = new ItemDetail();
            item.setName(ap.getBssid());
            item.setPath(ap.getSsid());

            items.add(item);
        }

        handler.getUsersBatch(callback, null, items);
    }

    /**
     * Maps server Wi-Fi info onto ItemDetail's generic fields: name is bssid, path ssid, label
     * wid, timestamp ownUid, type coin, description nick, flags vip_type and size vip_expiration.
     * sharer_info must be non-null for each entry.
     */
    List<ItemDetail> toWifiItems(List<ShareProtocol.ProWifiInfo> list) {
        List<ItemDetail> items = new ArrayList<ItemDetail>();
        for (ShareProtocol.ProWifiInfo info : list) {
            ItemDetail item = new ItemDetail();
            item.setName(info.bssid);//key
            item.setPath(info.ssid);
            item.setLabel(info.wid);
            item.setTimestamp(info.ownUid);
            item.setType(info.sharer_info.coin);
            item.setDescription(info.sharer_info.nick);
            item.setFlags(info.sharer_info.vip_type);
            item.setSize(info.sharer_info.vip_expiration);
            items.add(item);
        }
        return items;
    }

    /**
     * The item's name is the lookup key and, on a new entity, is written through setSsid; the
     * other fields are copied in order: timestamp, label into bssid, description into password,
     * flags into signal and size into security. An existing entity keeps its key and gets all
     * other fields overwritten before insertOrReplace.
     */
    public void saveWifiItem(ItemDetail item) {
        if (wifiInfoDao != null) {
            WifiInfoEntity entity = wifiInfoDao.load(item.getName());
            if (entity != null) {
                entity.setTimestamp(item.getTimestamp());
                entity.setBssid(item.getLabel());
                entity.setPassword(item.getDescription());
                entity.setSignal(item.getFlags());
                entity.setSecurity(item.getSize());
            } else {
                entity = new WifiInfoEntity();
                entity.setSsid(item.getName());
                entity.setTimestamp(item.getTimestamp());
                entity.setBssid(item.getLabel());
                entity.setPassword(item.getDescription());
                entity.setSignal(item.getFlags());
                entity.setSecurity(item.getSize());

            }

            wifiInfoDao.insertOrReplace(entity);
        }
    }

    /**
     * Loads by the same key saveWifiItem used, the item name; returns null without a store or when
     * no row matches.
     */
    public WifiInfoEntity findWifiInfo(String bssid) {
        if (wifiInfoDao != null) {
            WifiInfoEntity entity = wifiInfoDao.load(bssid);
            return entity;

        }

        return null;
    }
}
