/*
 * Keeps one ad placement's cache refreshed on a timer. Each run works out a placement key, re-arms
 * an AlarmManager alarm that restarts this service, and, when started with an intent while the
 * network is up, posts a PreloadTask to the shared handler. The key comes from the intent extras
 * if placement_name is present. Otherwise the stored sdk value selects that product's clean-type
 * slot. The alarm intent carries both sdk and placement_name, so each later run takes the extras
 * branch. The interval comes from AdManager2's delegate, or a five-minute default when there is
 * none.
 */
package mobi.zennora.adlibrary;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;

import mobi.zennora.adlibrary.util.AdLog;
import mobi.zennora.adlibrary.util.AppUtils;

public class AdPreloadingService extends IntentService {
    /**
     * Static, so it is shared by every instance; only the no-argument constructor assigns it, and
     * the named constructor leaves it as it was.
     */
    private static Handler handler;
    public AdPreloadingService(String name) {
        super(name);
    }

    public AdPreloadingService() {
        super("AdPreloadingService");
        handler = new Handler();
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        String placement_name = WifiPlacement.wifi_clean.getKey();
        final AdManager delegate = AdManager2.getDelegate();
        // Default of 5 * 60 * 1000 = 300,000 ms (five minutes), kept only when no delegate is
        // available.
        long interval = 5 * 60 * 1000;
        if (null != delegate) {
            interval = delegate.getValidationInterval();
            AdLog.debug("steve", "trigger interval read from config: " + interval);
        } else {
            AdLog.debug("steve", "trigger interval cannot be read from config");
        }
        int sdk;
        // A non-null placement_name extra decides this branch; sdk then falls back to 0 if the
        // intent has no sdk extra.
        if (intent != null && intent.getStringExtra("placement_name") != null) {
            sdk = intent.getIntExtra("sdk", 0);
            placement_name = intent.getStringExtra("placement_name");
        } else {
            // Without extras, for example with a null intent, the stored sdk ordinal picks the
            // product's slot; an ordinal that matches no branch keeps the wifi_clean default set
            // above.
            sdk = AppUtils.getPrefInt(getApplicationContext(), "sdk", 0);
            if (sdk == ProductType.WIFI.ordinal()) {
                placement_name = WifiPlacement.wifi_clean.getKey();
            } else if (sdk == ProductType.WIFI_CLONE.ordinal()) {
                placement_name = WifiClonePlacement.wifi_clone_wifi_clean.getKey();
            } else if (sdk == ProductType.KEYBOARD.ordinal()) {
                placement_name = KeyboardPlacement.keyboard_clean.getKey();
            } else if (sdk == ProductType.WIFI_LITE.ordinal()) {
                placement_name = WifiLitePlacement.lite_unclock_and_clean_memory.getKey();
            } else if (sdk == ProductType.YELLOW.ordinal()) {
                placement_name = YellowPlacement.yellow_clean_ball.getKey();
            } else if (sdk == ProductType.BROWSER.ordinal()) {
                placement_name = BrowserSlot.browser_clean_ball.getKey();
            } else if (sdk == ProductType.KEYBOARD_LITE.ordinal()) {
                placement_name = KeyboardLitePlacement.keyboardlite_clean.getKey();
            } else if (sdk == ProductType.KEYBOARD_EMOJI.ordinal()) {
                placement_name = KeyboardEmojiPlacement.keyboardemoji_clean.getKey();
            } else if (sdk == ProductType.SKIN.ordinal()) {
                placement_name = SkinPlacement.skin_clean.getKey();
            }
        }
        // Stops before anything is scheduled when no key was resolved, because the request code
        // and the extras below are built from it.
        if (placement_name == null) {
            AdLog.debug("steve", "placementenameisempty:");
            return;
        } else {
            AdLog.debug("steve", "开启5分钟刷新缓存preloading onHandleIntent()__" + sdk + "_" + placement_name);
        }
        final String finalPlacement_name = placement_name;
        Intent preloading = new Intent(getApplicationContext(), AdPreloadingService.class);
        preloading.putExtra("sdk", sdk);
        preloading.putExtra("placement_name", finalPlacement_name);
        // Using the key's hashCode as the request code gives each placement its own alarm;
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent instead of
        // creating a second one.
        PendingIntent pIntent = PendingIntent.getService(getApplicationContext(), finalPlacement_name.hashCode(), preloading, PendingIntent.FLAG_UPDATE_CURRENT);

        // Schedule the next start of the service after the configured interval:
        AlarmManager service = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        // set() arms a single shot, not a repeating alarm; the cycle continues only because every
        // run re-arms it. ELAPSED_REALTIME_WAKEUP counts from boot and may wake the device.
        service.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, interval + SystemClock.elapsedRealtime(), pIntent);
        // The alarm above is re-armed even when offline or when the intent is null; only the
        // preload is skipped in those cases.
        if (intent != null && AppUtils.isNetworkConnected(getApplicationContext())) {
            handler.post(new PreloadTask(this, finalPlacement_name, sdk, delegate));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != handler) {
            // Drops any PreloadTask still queued on the shared handler when this service is
            // destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
