package mobi.zennora.abc.bll.helper.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;

import java.lang.reflect.Field;

import mobi.zennora.abc.ui.activity.UserCenterActivity;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.LoginType;
import mobi.zennora.toolboxlibrary.dal.jsonbean.AccountProtocol;
import mobi.zennora.toolboxlibrary.dal.prefs.AppCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The coin account: a profile from the server is kept, a sign-out forgets session and coins. */
@RunWith(RobolectricTestRunner.class)
public class CoinManagerTest {
    private CoinManager manager;

    @Before
    public void setUp() throws Exception {
        Field instance = CoinManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        manager = CoinManager.getInstance(app);
        AccountProtocol.ProLoginResult login = new AccountProtocol.ProLoginResult();
        login.uid = 7;
        login.id = "device-7";
        login.token = "t-7";
        AppCache.saveLoginResult(login);
        AppCache.setTokenExpired(false);
    }

    @Test
    public void profileFromServerIsKeptUnlessChangedHere() {
        AccountProtocol.ProUserProfile profile = new AccountProtocol.ProUserProfile();
        profile.nick = "server nick";
        profile.coin = 30;
        manager.cacheProfile(profile);
        assertEquals("server nick", manager.getCurrentTask().getNickname());
        assertEquals(30, manager.getCurrentTask().getCoinCount());

        manager.getCurrentTask().setNickname("my nick");
        manager.getCurrentTask().setSyncPending(true);
        profile.coin = 35;
        manager.cacheProfile(profile);
        assertEquals("my nick", manager.getCurrentTask().getNickname());
        assertEquals(35, manager.getCurrentTask().getCoinCount());
    }

    @Test
    public void chosenFaceComesBackAsChosen() {
        UserCenterActivity page = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        GridView faces = (GridView) page.findViewById(R.id.gridview);
        faces.performItemClick(null, 5, 5); // the sixth face

        UserCenterActivity again = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) again.findViewById(R.id.icon_user)).getDrawable()).getBitmap();
        assertTrue(shown.sameAs(BitmapFactory.decodeResource(again.getResources(), R.drawable.face6)));
        assertFalse(shown.sameAs(BitmapFactory.decodeResource(again.getResources(), R.drawable.face5)));
    }

    @Test
    public void signOutForgetsSessionAndCoins() {
        assertTrue(CoinManager.isLoggedIn());
        manager.updateCoin(30);

        manager.clearLogin();

        assertFalse(CoinManager.isLoggedIn());
        assertEquals(0, CoinManager.getUid());
        assertEquals(0, manager.getCurrentTask().getCoinCount());
        assertEquals(LoginType.ANONYMOUS, manager.getCurrentTask().getLoginType());
    }
}
