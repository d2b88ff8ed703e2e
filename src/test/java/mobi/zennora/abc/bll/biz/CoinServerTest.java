package mobi.zennora.abc.bll.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.rendalia.filetransfer.modules.main.FileTransferEntryActivity;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import mobi.zennora.abc.bll.helper.CoinAndShareHelper;
import mobi.zennora.abc.bll.helper.account.CoinManager;
import mobi.zennora.abc.support.FileTransferHelper;
import mobi.zennora.abc.ui.activity.MainActivity;
import mobi.zennora.abc.ui.activity.UserCenterActivity;
import mobi.zennora.abc.ui.fragment.MyShareFragment;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.LoginType;
import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;
import mobi.zennora.toolboxlibrary.dal.jsonbean.AccountProtocol;
import mobi.zennora.toolboxlibrary.dal.jsonbean.CoinProtocol;
import mobi.zennora.toolboxlibrary.dal.jsonbean.ShareProtocol;
import mobi.zennora.toolboxlibrary.dal.prefs.AppCache;
import mobi.zennora.wifilibrary.bean.AccessPoint;

import org.dragonboy.util.StringUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;
import server.ServerSetting;

/** Accounts, coins and shares through the app's biz handlers against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class CoinServerTest {
    private Application app;
    /** app.server as it was before the test. */
    private String setting;

    @Before
    public void setUp() throws Exception {
        Field context = org.dragonboy.AppContext.class.getDeclaredField("context");
        context.setAccessible(true);
        context.set(null, null);
        Field field = AppConfigManager.class.getDeclaredField("manager");
        field.setAccessible(true);
        field.set(null, null);
        app = RuntimeEnvironment.getApplication();
        setting = System.setProperty("app.server", AppServer.start());
    }

    @After
    public void tearDown() {
        ServerSetting.restore(setting);
    }

    /** The callback's result: the value on success, "failure <code>" otherwise. */
    private static final class Result<T> implements ResultCallback2<T> {
        final AtomicReference<Object> value = new AtomicReference<Object>();

        @Override
        public void onSuccess(T data) {
            value.set(data == null ? "null" : data);
        }

        @Override
        public void onFailure(int errorCode, String message) {
            value.set("failure " + errorCode);
        }

        Object await() throws Exception {
            long end = System.currentTimeMillis() + 10000;
            while (value.get() == null) {
                if (System.currentTimeMillis() > end) {
                    fail("no reply");
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            return value.get();
        }
    }

    private AccountProtocol.ProLoginResult login(String device) throws Exception {
        Result<AccountProtocol.ProLoginResult> result = new Result<AccountProtocol.ProLoginResult>();
        new AccountBizHandler(app).wifiLogin(result, LoginType.ANONYMOUS, device, null, null);
        AccountProtocol.ProLoginResult login = (AccountProtocol.ProLoginResult) result.await();
        AppCache.saveLoginResult(login);
        return login;
    }

    @Test
    public void aRewardShowsInTheCoinHistory() throws Exception {
        AccountProtocol.ProLoginResult login = login("device-1");

        Result<CoinProtocol.CoinOperationResult> result = new Result<CoinProtocol.CoinOperationResult>();
        new CoinBizHandler(app).reportAdClick(result);
        CoinProtocol.CoinOperationResult reward = (CoinProtocol.CoinOperationResult) result.await();

        Result<List<CoinProtocol.ProCoinFlow>> history = new Result<List<CoinProtocol.ProCoinFlow>>();
        new CoinBizHandler(app).requestCoinHistory(history, 0);
        CoinProtocol.ProCoinFlow latest = (CoinProtocol.ProCoinFlow) ((List<?>) history.await()).get(0);
        assertEquals(reward.reward_coin, latest.coin);
        assertEquals(String.valueOf(login.uid), latest.uid);

        // the same account signs in again, and the old token no longer works: code 1005 marks it expired
        String oldToken = login.token;
        login("device-1");
        AppCache.saveLoginResult(tokenOnly(login.uid, oldToken));
        new CoinBizHandler(app).reportAdClick(new Result<CoinProtocol.CoinOperationResult>());
        long end = System.currentTimeMillis() + 10000;
        while (!AppCache.isTokenExpired()) {
            if (System.currentTimeMillis() > end) {
                fail("the old token still works");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void afterTheFirstLoginTheDrawerShowsANameAndFileTransferOpens() throws Exception {
        Field instance = CoinManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // the drawer signs in anonymously, then sends the profile it has (no name, no avatar) and reads it back
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(CoinManager.getUid() > 0);
        String token = AppCache.getLoginToken();
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("the session is renewed over and over", token, AppCache.getLoginToken());
        assertEquals(Build.MODEL, ((TextView) main.findViewById(R.id.tv_username)).getText().toString());
        FileTransferHelper.startTransfer(main);
        assertEquals(FileTransferEntryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static AccountProtocol.ProLoginResult tokenOnly(long uid, String token) {
        AccountProtocol.ProLoginResult result = new AccountProtocol.ProLoginResult();
        result.uid = uid;
        result.token = token;
        return result;
    }

    @Test
    public void aShareAndItsConnectionShowInTheShareHistory() throws Exception {
        AccountProtocol.ProLoginResult sharer = login("device-A");
        Result<CoinProtocol.CoinOperationResult> shared = new Result<CoinProtocol.CoinOperationResult>();
        new ShareBizHandler(app).reportShare(shared, "Home Net", "aa:bb:cc:dd:ee:ff", StringUtils.transform("secret1"));
        assertTrue(shared.await() instanceof CoinProtocol.CoinOperationResult);

        login("device-B");
        Result<CoinProtocol.CoinOperationResult> connected = new Result<CoinProtocol.CoinOperationResult>();
        new ShareBizHandler(app).reportConnected(connected, "Home Net", "aa:bb:cc:dd:ee:ff");
        assertTrue(connected.await() instanceof CoinProtocol.CoinOperationResult);

        login("device-A");
        Result<List<ShareProtocol.ProShareAccessPointFlow>> history = new Result<List<ShareProtocol.ProShareAccessPointFlow>>();
        new ShareBizHandler(app).getShareHistory(history, 0);
        ShareProtocol.ProShareAccessPointFlow share = (ShareProtocol.ProShareAccessPointFlow) ((List<?>) history.await()).get(0);
        assertEquals("Home Net", share.ssid);
        assertEquals(sharer.uid, share.uid);
        assertEquals(1, share.connected);

        Result<AccountProtocol.ProUserStopShare> stopped = new Result<AccountProtocol.ProUserStopShare>();
        new AccountBizHandler(app).stopSharing(stopped, share.wid, StringUtils.hash("secret1"));
        assertTrue(stopped.await() instanceof AccountProtocol.ProUserStopShare);
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    private static void idleUntil(BooleanSupplier condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void aShareShowsActiveInMySharesAndItsTapStopsIt() throws Exception {
        login("device-S");
        AccessPoint point = new AccessPoint();
        point.setSsid("Cafe Net");
        point.setBssid("11:22:33:44:55:66");
        point.setPassword("secret2");
        new CoinAndShareHelper(app).shareWifi(point);
        idleUntil(() -> ShadowToast.getLatestToast() != null);

        Intent intent = new Intent(app, UserCenterActivity.class).putExtra("init_tab", 1);
        UserCenterActivity centre = Robolectric.buildActivity(UserCenterActivity.class, intent).setup().get();
        MyShareFragment shares = null;
        for (Fragment page : centre.getSupportFragmentManager().getFragments()) {
            shares = page instanceof MyShareFragment ? (MyShareFragment) page : shares;
        }
        ListView list = (ListView) shares.getView().findViewById(R.id.listview);
        idleUntil(() -> list.getCount() > 0);
        TextView state = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_sharestate);
        assertEquals(app.getString(R.string.share_state_normal), state.getText().toString());

        // the tap opens the share's menu, whose row opens the stop-sharing dialog
        list.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_cancel_share).performClick();
        Dialog stop = ShadowDialog.getLatestDialog();
        ((EditText) stop.findViewById(R.id.editText)).setText("secret2");
        stop.findViewById(R.id.btn_stopshare).performClick();
        idleUntil(() -> !stop.isShowing());
        assertEquals(app.getString(R.string.cancel_share_success, "-10"), ShadowToast.getTextOfLatestToast());
    }
}
