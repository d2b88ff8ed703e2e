package nativesdk.ad.adsdk.modules.activityad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import nativesdk.ad.adsdk.AdSdk;
import nativesdk.ad.adsdk.modules.activityad.rss.NewsActivity;

/** The loading screen opens the market or the news feed once the day's resources are there. */
@RunWith(RobolectricTestRunner.class)
public class AvLoadingActivityTest {

    private Intent started(String loadingType) {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("sdk_preference", 0).edit()
                .putLong("download_resource_task_last_success", System.currentTimeMillis()).commit();
        Intent intent = new Intent(app, AvLoadingActivity.class);
        intent.putExtra("loadingType", loadingType);
        intent.putExtra("clickUrl", "1");
        intent.putExtra("pictureUrl", "1");
        AvLoadingActivity activity = Robolectric.buildActivity(AvLoadingActivity.class, intent).create().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void marketAndNewsResourcesOpenTheMarketAndTheNewsFeed() {
        assertEquals(MarketActivity.class.getName(), started("update_market_resource").getComponent().getClassName());
        assertEquals(NewsActivity.class.getName(), started("update_news_resource").getComponent().getClassName());
    }

    @Test
    public void showAppMarketStoresTheSourceAndStartsTheLoadingScreen() {
        Application app = RuntimeEnvironment.getApplication();
        AdSdk.showAppMarket(app, "src-7");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AvLoadingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("update_market_resource", next.getStringExtra("loadingType"));
        assertEquals("src-7", app.getSharedPreferences("sdk_preference", 0).getString("market_source_id", null));
    }
}
