package mobi.zennora.abc.receiver;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import mobi.zennora.toolboxlibrary.dal.prefs.AppCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Play install referrer names who invited this install and over which channel. */
@RunWith(RobolectricTestRunner.class)
public class InstallReferrerTest {

    private static Intent referrer(String value) {
        Intent intent = new Intent("com.android.vending.INSTALL_REFERRER");
        intent.putExtra("referrer", value);
        return intent;
    }

    @Test
    public void inviterAndChannelAreSaved() {
        Application app = RuntimeEnvironment.getApplication();
        new AppInstalledBroadcastReceiver().onReceive(app, referrer("sw_inviter%3D12345%26sw_invite_channel%3D3"));
        assertEquals("12345", AppCache.getInviter());
        assertEquals("3", AppCache.getInviteChannel());
    }

    @Test
    public void inviterWithoutChannelIsIgnored() {
        Application app = RuntimeEnvironment.getApplication();
        AppCache.saveInviter("12345", "3");
        new AppInstalledBroadcastReceiver().onReceive(app, referrer("sw_inviter%3D999"));
        assertEquals("12345", AppCache.getInviter());
    }

    @Test
    public void aCampaignPairWithoutValueBeforeTheInviterIsSkipped() {
        Application app = RuntimeEnvironment.getApplication();
        new AppInstalledBroadcastReceiver().onReceive(app,
                referrer("utm_source%3Dgoogle-play%26utm_content%3D%26sw_inviter%3D67890%26sw_invite_channel%3D1"));
        assertEquals("67890", AppCache.getInviter());
        assertEquals("1", AppCache.getInviteChannel());
    }
}
