/*
 * Loads a JSON config of type T from one of three sources and keeps the latest successful parse in
 * a volatile field that getConfig returns. The door flag sets the order. While it is set, a file
 * named fileName in the external storage directory is tried first. Otherwise, or when that file
 * fails, the preference string stored under fileName is tried, then the bundled asset of that
 * name. openDoor and closeDoor flip the flag and reload at once, and only an external-storage read
 * inside reloadAfterDoorOpen also hands the config to AdManager2 and preloads a fixed list of ad
 * slots.
 */
package mobi.zennora.adlibrary.config;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.atomic.AtomicBoolean;

import mobi.zennora.adlibrary.AdManager2;
import mobi.zennora.adlibrary.BrowserSlot;
import mobi.zennora.adlibrary.KeyboardEmojiPlacement;
import mobi.zennora.adlibrary.KeyboardLitePlacement;
import mobi.zennora.adlibrary.KeyboardPlacement;
import mobi.zennora.adlibrary.SkinPlacement;
import mobi.zennora.adlibrary.SlotInfoBuilder;
import mobi.zennora.adlibrary.WifiClonePlacement;
import mobi.zennora.adlibrary.WifiLitePlacement;
import mobi.zennora.adlibrary.WifiPlacement;
import mobi.zennora.adlibrary.YellowPlacement;
import mobi.zennora.adlibrary.config.GsonModel.BaseConfigModel;
import mobi.zennora.adlibrary.util.AdLog;
import mobi.zennora.adlibrary.util.AppUtils;

public class ConfigLoader<T extends BaseConfigModel>  {

    private Context context;
    /**
     * Used three ways: as the file name under external storage, as the preference key, and as the
     * asset path.
     */
    private String fileName;

    /**
     * Shared by every loader instance, since Gson instances are thread-safe.
     */
    private static Gson gson = new Gson();
    /**
     * Only its runtime class is used, to tell Gson which concrete model to build; the prototype's
     * own fields are never read or filled here.
     */
    private T configPrototype;
    private long lastLoadTime;
    /**
     * Volatile, so a config assigned on one thread is seen by getConfig on another. A failed load
     * leaves the previous value in place, so this stays null only if no source has ever parsed.
     */
    volatile private T config;

    /**
     * Starts false, so the first load from the constructor never touches external storage.
     */
    private final AtomicBoolean doorOpened = new AtomicBoolean(false);

    /**
     * Loads synchronously on the caller's thread, so the preference and asset I/O happen here. A
     * Gson parse error from the asset can escape the constructor.
     */
    public ConfigLoader(Context context, String fileName, T configPrototype) {
        this.context = context;
        this.fileName = fileName;
        this.configPrototype = configPrototype;
        load();
    }

    /**
     * Null until some source has parsed. Callers keep getting the same object until a later load
     * assigns a new one.
     */
    public T getConfig() {
        return config;
    }

    /**
     * Source order is external storage (door open only), then prefs, then assets. The prefs step
     * runs only when the door is closed or the external-storage step fails.
     */
    public void load() {
        // Example with the door open: if the external file is missing, prefs are tried, and if
        // prefs are empty, the asset is tried. If the external file parses, both fallback blocks
        // are skipped.
        if (doorOpened.get() && !loadFromSdCard()) {
            AdLog.i("adconfigloader", "fail to load config from SdCard");
            if (!loadFromPrefs()) {
                AdLog.d("adconfigloader", "failed to load config from pref");
                if (!loadFromAssets()) {
                    AdLog.d("adconfigloader", "load config from asset successful");
                }
            }
        }
        // Runs only with the door closed; with the door open, the block above already handled the
        // fallback.
        if (!doorOpened.get() && !loadFromPrefs()) {
            AdLog.d("adconfigloader", "failed to load config from pref");

            if (!loadFromAssets()) {
                AdLog.d("adconfigloader", "load config from asset successful");
            }
        }

        // Recorded after every attempt, whether or not any source succeeded.
        lastLoadTime = System.currentTimeMillis();
    }

    private boolean loadFromPrefs() {
        try {
            // The empty default stands for no stored entry, and only a non-empty string is parsed.
            // Any exception here, including a Gson parse error, is swallowed and returns false so
            // the asset step runs.
            String fromPrefs = AppUtils.getPrefString(context, fileName, "");
            if (!TextUtils.isEmpty(fromPrefs)) {
                config = parseConfig(fromPrefs);
                return true;
            }
        } catch (Exception ignored) {
        }

        return false;
    }

    private boolean loadFromAssets() {
        try {
            InputStream is = context.getAssets().open(fileName);
            // The buffer is sized from available() and filled by a single read call.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();

            // Only IOException is caught in this method, so a malformed asset lets Gson's runtime
            // exception travel out of load().
            String json = new String(buffer, "UTF-8");
            if (!TextUtils.isEmpty(json)) {
                config = parseConfig(json);
                return true;
            }
        } catch (IOException ignored) {
        }

        return false;
    }

    private boolean loadFromSdCard() {
        String json = "";
        try {
            File file = new File(AppUtils.getExternalStorageDir(), fileName);
            InputStream instream = new FileInputStream(file);
            InputStreamReader inputreader = new InputStreamReader(instream, "UTF-8");
            BufferedReader buffreader = new BufferedReader(inputreader);
            String line;
            //分行读取
            while ((line = buffreader.readLine()) != null) {
                // Lines are joined with no separator. JSON treats line breaks between tokens as
                // whitespace, so the parse is unchanged unless a string value spans lines.
                json += line;
            }
            buffreader.close();

            if (!TextUtils.isEmpty(json)) {
                config = parseConfig(json);
                return true;
            }
        } catch (Exception e) {
            // Any failure (missing file, unreadable storage, bad JSON) prints the trace and
            // returns false, leaving config as it was.
            e.printStackTrace();
        }

        return false;
    }

    @SuppressWarnings("unchecked")
    private T parseConfig(String from) {
        // The unchecked cast holds because the class passed to Gson is the runtime class of the T
        // prototype.
        return (T) gson.fromJson(from, configPrototype.getClass());
    }

    /**
     * Sets the flag before reloading, so reloadAfterDoorOpen sees it open and tries external
     * storage first.
     */
    public void openDoor() {
        doorOpened.set(true);
        reloadAfterDoorOpen();
    }

    /**
     * Clearing the flag first makes load() skip external storage and take config from prefs or the
     * asset.
     */
    public void closeDoor() {
        doorOpened.set(false);
        load();
    }

    /**
     * Uses the same fallback order as load(), but a successful external read also registers the
     * config with AdManager2 and preloads slots. Loads from prefs or the asset here never do that.
     */
    public void reloadAfterDoorOpen() {
        boolean doorOpen = doorOpened.get();
        // Short-circuits: with the door closed the external file is not read at all, and control
        // goes straight to prefs.
        boolean loadedFromSdCard = doorOpen && loadSdCardAndRegister();
        if (doorOpen && !loadedFromSdCard) {
            AdLog.i("adconfigloader", "mDoorOpened :fail to load config from SdCard后台配置加载失败");
        }
        if (!loadedFromSdCard && !loadFromPrefs()) {
            AdLog.d("adconfigloader", "mDoorOpened :failed to load config from pref");
            if (!loadFromAssets()) {
                AdLog.d("adconfigloader", "mDoorOpened :load config from asset successful");
            }
        }
        lastLoadTime = System.currentTimeMillis();
    }

    /**
     * Reads the external file the same way loadFromSdCard does. Then, for a non-empty file, it
     * parses the config, passes it on and preloads.
     */
    private boolean loadSdCardAndRegister() {
        String json = "";
        try {
            File file = new File(AppUtils.getExternalStorageDir(), fileName);
            InputStream instream = new FileInputStream(file);
            InputStreamReader inputreader = new InputStreamReader(instream, "UTF-8");
            BufferedReader buffreader = new BufferedReader(inputreader);
            String line;
            //分行读取
            while ((line = buffreader.readLine()) != null) {
                json += line;
            }
            buffreader.close();
            if (!TextUtils.isEmpty(json)) {
                config = parseConfig(json);
                // The new config is handed over before any preload request is made.
                AdManager2.updateConfig(config);
                // Nineteen fixed slots across nine placement types are preloaded in this order; a
                // slot added elsewhere is not preloaded unless listed here.
                AdManager2.preloadAd(new SlotInfoBuilder(KeyboardPlacement.keyboard_standbyguard).build());
                AdManager2.preloadAd(new SlotInfoBuilder(KeyboardPlacement.keyboard_clean).build());
                AdManager2.preloadAd(new SlotInfoBuilder(WifiPlacement.standby_guard).build());
                AdManager2.preloadAd(new SlotInfoBuilder(WifiPlacement.wifi_clean).build());
                AdManager2.preloadAd(new SlotInfoBuilder(WifiLitePlacement.lite_stand_by_guard).build());
                AdManager2.preloadAd(new SlotInfoBuilder(WifiLitePlacement.lite_unclock_and_clean_memory).build());
                AdManager2.preloadAd(new SlotInfoBuilder(YellowPlacement.yellow_new_app_lock_bottom).build());
                AdManager2.preloadAd(new SlotInfoBuilder(YellowPlacement.yellow_clean_ball).build());
                AdManager2.preloadAd(new SlotInfoBuilder(YellowPlacement.yellow_standby_guard).build());
                AdManager2.preloadAd(new SlotInfoBuilder(BrowserSlot.browser_standby_guard).build());
                AdManager2.preloadAd(new SlotInfoBuilder(BrowserSlot.browser_clean_ball).build());
                AdManager2.preloadAd(new SlotInfoBuilder(SkinPlacement.skin_clean).build());
                AdManager2.preloadAd(new SlotInfoBuilder(KeyboardLitePlacement.keyboardlite_standbyguard).build());
                AdManager2.preloadAd(new SlotInfoBuilder(KeyboardLitePlacement.keyboardlite_clean).build());
                AdManager2.preloadAd(new SlotInfoBuilder(KeyboardEmojiPlacement.keyboardemoji_standbyguard).build());
                AdManager2.preloadAd(new SlotInfoBuilder(KeyboardEmojiPlacement.keyboardemoji_clean).build());
                AdManager2.preloadAd(new SlotInfoBuilder(WifiClonePlacement.wifi_clone_standby_guard).build());
                AdManager2.preloadAd(new SlotInfoBuilder(WifiClonePlacement.wifi_clone_wifi_clean).build());
                AdManager2.preloadAd(new SlotInfoBuilder(WifiClonePlacement.wifi_clone_new_app_lock_bottom).build());
                AdLog.i("morgan", "mDoorOpened :success to load config from SdCard后台配置加载成功");

                return true;
            }
        } catch (Exception e) {
            // An exception from a preload after config was assigned also ends here and returns
            // false. The caller then reloads from prefs or the asset, replacing that config.
            e.printStackTrace();
        }

        return false;
    }
}
