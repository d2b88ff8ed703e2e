/*
 * Fetches an ad configuration for the product chosen by the intent's "sdk" extra, keeps any new
 * config in preferences and reports slot state to analytics. onHandleIntent builds the request URL
 * from device, app and stored-config details. When the reply is a new config, it saves it, calls
 * refreshAdConfig so the delegate gets the reloaded config, preloads slots, and then runs
 * reportConfigChanges before savePlacementFlags. canShowPlacement supplies every slot flag and
 * slot event. Shared state is the static AdManager2.enabled flag, the per-slot boolean
 * preferences, and the "LoadingData" date preference that isNewLoadDay reads and rewrites.
 */
package mobi.zennora.adlibrary;

import android.app.IntentService;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.HashMap;

import mobi.zennora.adlibrary.config.ConfigLoader;
import mobi.zennora.adlibrary.net.NetRequest;
import mobi.zennora.adlibrary.stats.EventTracker;
import mobi.zennora.adlibrary.util.AdLog;
import mobi.zennora.adlibrary.util.AppUtils;
import mobi.zennora.adlibrary.util.StringUtils;

import org.json.JSONObject;

/**
 * IntentService hands each intent to onHandleIntent on one worker thread, one intent at a time,
 * and stops itself when its queue is empty. The blocking network call below therefore stays off
 * the main thread, and two runs of this service never overlap.
 */
public class ConfigDownloadService extends IntentService {


    /**
     * The name only labels the worker thread that IntentService creates; it has no effect on how
     * intents are handled.
     */
    public ConfigDownloadService(String name) {
        super(name);
    }

    /**
     * The platform builds a manifest-declared service through a public no-argument constructor, so
     * this form must stay for the service to start at all.
     */
    public ConfigDownloadService() {
        super("ConfigDownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        AdLog.log("ad_debug", "ConfigDownloadService onHandleIntent()");
        // The start event is logged before any check, so it appears even for runs that end early.
        // The finish event at the end of the method is reached only by runs that get past the
        // null, network and URL checks.
        EventTracker.getInstance().logEvent("hybrid_ad_config_start_loading", null, null, new HashMap<String, Object>());
        // onHandleIntent can receive null when the platform restarts the service after its process
        // went away; with no extras there is no product to load for.
        if(null == intent){
            return;
        }
        // Without a connection the run ends here, before any URL is built, so stored config and
        // slot flags stay as they were and no finish event is logged.
        if(!AppUtils.isNetworkConnected(getApplicationContext())){
            return;
        }
        // The extra must carry ProductType.ordinal(). A missing extra reads as 0, which selects
        // whichever ProductType constant has ordinal 0. Reordering the enum's constants changes
        // which branch a given number selects, both here and in every other sdk comparison in this
        // class.
        int sdk = intent.getIntExtra("sdk", 0);
        String channel = intent.getStringExtra("channel");
        String installChannel = intent.getStringExtra("installChannel");
        String configUrl = null;

        // Chooses the base URL for the product. An sdk value that matches no branch leaves
        // configUrl null, which the check below turns into an early return. If
        // SkinConfig.configUrl holds null, the SKIN case takes that same return.
        if (sdk == ProductType.KEYBOARD.ordinal()) {
            configUrl = "http://config-a.example/v3/config?pubid=501";
        } else if (sdk == ProductType.WIFI.ordinal()) {
            configUrl = "http://config-b.example/v3/config?pubid=500";
        } else if (sdk == ProductType.WIFI_LITE.ordinal()) {
            configUrl = "http://config-c.example/v3/config?pubid=502";
        } else if (sdk == ProductType.WIFI_CLONE.ordinal()) {
            configUrl = "http://config-d.example/v3/config?pubid=509";
        } else if (sdk == ProductType.YELLOW.ordinal()) {
            configUrl = "http://config-e.example/v3/config?pubid=503";
        } else if (sdk == ProductType.BROWSER.ordinal()) {
            configUrl = "http://config-f.example/v3/config?pubid=504";
        } else if (sdk == ProductType.SKIN_RAINDROP.ordinal()) {
            configUrl = "http://config-g.example/v3/config?pubid=505&moduleid=101";
        } else if (sdk == ProductType.SKIN_WATERBUBBLE.ordinal()) {
            configUrl = "http://config-g.example/v3/config?pubid=505&moduleid=102";
        } else if (sdk == ProductType.SKIN.ordinal()) {
            configUrl = SkinConfig.configUrl;
        } else if (sdk == ProductType.KEYBOARD_LITE.ordinal()) {
            configUrl = "http://config-h.example/v3/config?pubid=507";
        } else if (sdk == ProductType.KEYBOARD_EMOJI.ordinal()) {
            configUrl = "http://config-i.example/v3/config?pubid=508";
        }
        // The config hosts above are placeholders: the system property "app.server" (e.g.
        // http://127.0.0.1:8080) names the server that answers them, keeping path and query.
        // Without it nothing is downloaded and the bundled config stays in use.
        String configServer = System.getProperty("app.server");
        // Both conditions end the run before any request is sent, and before the finish event, so
        // the stored config stays in use.
        if (configServer == null || configUrl == null) {
            AdLog.log("ad_debug", "no ad config server set (app.server)");
            return;
        }
        configUrl = configUrl.replaceFirst("^http://[^/]+", configServer);
        // Every base URL already carries a query string, so each extra parameter is joined with an
        // ampersand. Values are concatenated as given; this method applies no encoding to them.
        configUrl += "&pkg_ver=" + AppUtils.getVersionCode(getApplicationContext());
        configUrl += "&deviceid=" + AppUtils.getDeviceId(getApplicationContext());

        // channel and installchannel are left out of the query entirely when the intent has no
        // such extra, rather than being sent empty.
        if (channel != null) {
            configUrl += "&channel=" + channel;
        }
        if (installChannel != null) {
            configUrl += "&installchannel=" + installChannel;
        }
        //加入手机当前配置文件版本
        String fileVersion = "";
        String localConfigJson = "";
        // The preference keys here are the same keys the success branches below write the
        // downloaded body under, so this read picks up whatever the previous successful run
        // stored. Any sdk value without a branch here keeps the empty default.
        if (sdk == ProductType.KEYBOARD.ordinal()) {
            localConfigJson = AppUtils.getPrefString(getApplicationContext(), "501_300.json", "");
        } else if (sdk == ProductType.WIFI.ordinal()) {
            localConfigJson = AppUtils.getPrefString(getApplicationContext(), "500_300.json", "");
        } else if (sdk == ProductType.WIFI_LITE.ordinal()) {
            localConfigJson = AppUtils.getPrefString(getApplicationContext(), "502_300.json", "");
        } else if (sdk == ProductType.WIFI_CLONE.ordinal()) {
            localConfigJson = AppUtils.getPrefString(getApplicationContext(), "509_300.json", "");
        } else if (sdk == ProductType.YELLOW.ordinal()) {
            localConfigJson = AppUtils.getPrefString(getApplicationContext(), "503_300.json", "");
        } else if (sdk == ProductType.BROWSER.ordinal()) {
            localConfigJson = AppUtils.getPrefString(getApplicationContext(), "504_300.json", "");
        } else if (sdk == ProductType.SKIN.ordinal()) {
            localConfigJson = AppUtils.getPrefString(getApplicationContext(), "505_300.json", "");
        }  else if (sdk == ProductType.SKIN_WATERBUBBLE.ordinal()) {
            localConfigJson = AppUtils.getPrefString(getApplicationContext(), "506_300.json", "");
        } else if (sdk == ProductType.KEYBOARD_LITE.ordinal()) {
            localConfigJson = AppUtils.getPrefString(getApplicationContext(), "507_300.json", "");
        } else if (sdk == ProductType.KEYBOARD_EMOJI.ordinal()) {
            localConfigJson = AppUtils.getPrefString(getApplicationContext(), "508_300.json", "");
        }
        // Three cases give file version "0": nothing stored, stored text that is not a JSON object
        // or has no "version" key (getString throws, which the catch turns into "0"), and an empty
        // version string. For example, a stored {"version":"12"} sends file_ver=12, and a stored
        // "abc" sends file_ver=0.
        if (!TextUtils.isEmpty(localConfigJson)) {
            try {
                fileVersion = (new JSONObject(localConfigJson)).getString("version");
                if (TextUtils.isEmpty(fileVersion)) {
                    fileVersion = "0";
                }
            } catch (Exception e) {
                fileVersion = "0";
            }
        } else {
            fileVersion = "0";
        }

        // The reply handling below depends on this value: a reply carrying a "code" field is
        // treated as meaning nothing newer, and only other replies are stored.
        configUrl += "&file_ver=" + fileVersion;
        configUrl += "&pkg_name=" + AppUtils.getAppPackageName(getApplicationContext());
        String imei = null;
        try {
            // getDeviceId throws SecurityException when the app lacks READ_PHONE_STATE. The catch
            // logs it, and imei then stays null, so string concatenation appends the literal text
            // null as the parameter value.
            imei = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getDeviceId();
        } catch (SecurityException e) {
            AdLog.log("ad_debug", "no READ_PHONE_STATE: " + e.getMessage());
        }
        configUrl += "&imei=" + imei;
        // ANDROID_ID comes from the secure settings table and needs no runtime permission, so this
        // parameter is present even when the IMEI lookup failed.
        configUrl += "&android_id=" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        configUrl += "&osv=" + Build.VERSION.SDK_INT;


        // The boolean from isNewInstall is appended as the text true or false.
        configUrl += "&new_user=" + AppUtils.isNewInstall(getApplicationContext());
        AdLog.log("ad_debug", "configUrl: " + configUrl);

        try {

            // Both timeouts are 30 * 1000 milliseconds, that is 30 seconds. Any exception from the
            // request, from the body or from JSON parsing falls to the outer catch. That catch
            // logs the error and skips every storage and report step below.
            NetRequest response = NetRequest.create(configUrl)
                    .prepare().connectTimeout(30 * 1000).readTimeout(30 * 1000);
            AdLog.log("ad_debug", "response code:" + response.code());
            // A non-ok reply skips storage, slot flags and the first-load report. The run still
            // falls through to the finish event.
            if(response.ok()){
                String responseBody = response.body();
                // The body must be a JSON object. A JSON array or plain text throws here, and the
                // outer catch leaves the stored config unchanged.
                JSONObject jsonObject = new JSONObject(responseBody);
                // a "code" field means the server has no newer config
                try {
                    AdLog.log("ad_debug","code");
                    // Control flow depends on the exception. When "code" is present, getString
                    // succeeds and only the no-new event is logged. When it is absent, getString
                    // throws JSONException and the catch block below becomes the new-config path.
                    // For example, {"code":"1"} stores nothing, while {"version":"13", ...} is
                    // saved.
                    String code = jsonObject.getString("code");
                    EventTracker.getInstance().logEvent("hybrid_ad_config_load_success_but_no_new", null, null, new HashMap<String, Object>());
                } catch (Exception e) {
                    // Every branch saves the body under the same key the version lookup above
                    // reads, so the next request reports this body's version. Each branch that
                    // preloads calls refreshAdConfig first, so the delegate has already been
                    // handed the reloaded config when the preloads are issued.
                    AdLog.log("ad_debug","loading config " + responseBody);
                    EventTracker.getInstance().logEvent("hybrid_ad_load_success_and_new_config", null, null, new HashMap<String, Object>());
                    if (sdk == ProductType.KEYBOARD.ordinal()) {

                        AppUtils.putPrefString(getApplicationContext(), "501_300.json", responseBody);
                        refreshAdConfig();

                        AdManager2.preloadAd(new SlotInfoBuilder(KeyboardPlacement.keyboard_standbyguard).build());
                        AdManager2.preloadAd(new SlotInfoBuilder(KeyboardPlacement.keyboard_clean).build());
                    }
                    else if (sdk == ProductType.WIFI.ordinal()) {

                        AppUtils.putPrefString(getApplicationContext(), "500_300.json", responseBody);
                        refreshAdConfig();
                        AdManager2.preloadAd(new SlotInfoBuilder(WifiPlacement.standby_guard).build());
                        AdManager2.preloadAd(new SlotInfoBuilder(WifiPlacement.wifi_clean).build());
                        AdManager2.preloadAd(new SlotInfoBuilder(WifiPlacement.new_app_lock_bottom).build());
                    }
                    else if (sdk == ProductType.WIFI_CLONE.ordinal()) {

                        AppUtils.putPrefString(getApplicationContext(), "509_300.json", responseBody);
                        refreshAdConfig();
                        AdManager2.preloadAd(new SlotInfoBuilder(WifiClonePlacement.wifi_clone_standby_guard).build());
                        AdManager2.preloadAd(new SlotInfoBuilder(WifiClonePlacement.wifi_clone_wifi_clean).build());
                        AdManager2.preloadAd(new SlotInfoBuilder(WifiClonePlacement.wifi_clone_new_app_lock_bottom).build());

                    }
                    else if (sdk == ProductType.WIFI_LITE.ordinal()) {

                        AppUtils.putPrefString(getApplicationContext(), "502_300.json", responseBody);
                        refreshAdConfig();
                        AdManager2.preloadAd(new SlotInfoBuilder(WifiLitePlacement.lite_stand_by_guard).build());
                        AdManager2.preloadAd(new SlotInfoBuilder(WifiLitePlacement.lite_unclock_and_clean_memory).build());
                    } else if (sdk == ProductType.YELLOW.ordinal()) {

                        AppUtils.putPrefString(getApplicationContext(), "503_300.json", responseBody);
                        refreshAdConfig();
                        AdManager2.preloadAd(new SlotInfoBuilder(YellowPlacement.yellow_new_app_lock_bottom).build());
                        AdManager2.preloadAd(new SlotInfoBuilder(YellowPlacement.yellow_clean_ball).build());
                        AdManager2.preloadAd(new SlotInfoBuilder(YellowPlacement.yellow_standby_guard).build());
                    } else if (sdk == ProductType.BROWSER.ordinal()) {

                        AppUtils.putPrefString(getApplicationContext(), "504_300.json", responseBody);
                        refreshAdConfig();
                        AdManager2.preloadAd(new SlotInfoBuilder(BrowserSlot.browser_standby_guard).build());
                        AdManager2.preloadAd(new SlotInfoBuilder(BrowserSlot.browser_clean_ball).build());
                    } else if (sdk == ProductType.SKIN.ordinal()) {

                        AppUtils.putPrefString(getApplicationContext(), "505_300.json", responseBody);
                        refreshAdConfig();
                        AdManager2.preloadAd(new SlotInfoBuilder(SkinPlacement.skin_clean).build());
                    } else if (sdk == ProductType.SKIN_WATERBUBBLE.ordinal()) {

                        // This product stores and reloads its config but preloads no slots.
                        AppUtils.putPrefString(getApplicationContext(), "506_300.json", responseBody);
                        refreshAdConfig();
                    } else if (sdk == ProductType.KEYBOARD_LITE.ordinal()) {

                        AppUtils.putPrefString(getApplicationContext(), "507_300.json", responseBody);
                        refreshAdConfig();
                        AdManager2.preloadAd(new SlotInfoBuilder(KeyboardLitePlacement.keyboardlite_standbyguard).build());
                        AdManager2.preloadAd(new SlotInfoBuilder(KeyboardLitePlacement.keyboardlite_clean).build());
                    } else if (sdk == ProductType.KEYBOARD_EMOJI.ordinal()) {

                        AppUtils.putPrefString(getApplicationContext(), "508_300.json", responseBody);
                        refreshAdConfig();
                        AdManager2.preloadAd(new SlotInfoBuilder(KeyboardEmojiPlacement.keyboardemoji_standbyguard).build());
                        AdManager2.preloadAd(new SlotInfoBuilder(KeyboardEmojiPlacement.keyboardemoji_clean).build());

                    }
                    // The order matters: reportConfigChanges compares the flags saved by an
                    // earlier run with the current canShowPlacement results, and
                    // savePlacementFlags then overwrites those saved flags. Swapping the two calls
                    // would make every comparison equal, so no change events would be logged. It
                    // runs only while AdManager2.enabled is false.
                    if(!AdManager2.enabled){
                        reportConfigChanges(sdk);
                    }
                    // Runs on every new config, whatever the value of AdManager2.enabled, so the
                    // saved flags always match the latest config for the products it covers.
                    savePlacementFlags(sdk);
                }

                // Runs for every ok reply, whether or not a new config arrived, so the daily
                // report can fire on a run that stored nothing.
                reportFirstLoad(sdk);
                EventTracker.getInstance().logEvent("hybrid_ad_config_load_success_total", null, null, new HashMap<String, Object>());
            }
        } catch (Exception e) {
            AdLog.log("ad_debug", "Exception" + e.getMessage());
        }
        EventTracker.getInstance().logEvent("hybrid_ad_config_finish_loading", null, null, new HashMap<String, Object>());
        AdLog.log("ad_debug", "config load service finished");
    }

    /**
     * Saves one boolean preference per slot, keyed by the slot's getKey(), holding the current
     * canShowPlacement result. When no delegate exists, each value written is false. An sdk with
     * no branch here writes nothing. SKIN saves two slots; each other listed product saves three.
     */
    public void savePlacementFlags(int sdk) {
        if (sdk == ProductType.KEYBOARD.ordinal()) {
            AppUtils.putPrefBoolean(getApplicationContext(), KeyboardPlacement.battery_when_lockscreen.getKey(), canShowPlacement(KeyboardPlacement.battery_when_lockscreen));
            AppUtils.putPrefBoolean(getApplicationContext(), KeyboardPlacement.keyboard_clean.getKey(), canShowPlacement(KeyboardPlacement.keyboard_clean));
            AppUtils.putPrefBoolean(getApplicationContext(), KeyboardPlacement.keyboard_standbyguard.getKey(), canShowPlacement(KeyboardPlacement.keyboard_standbyguard));
        } else if (sdk == ProductType.KEYBOARD_LITE.ordinal()) {
            AppUtils.putPrefBoolean(getApplicationContext(), KeyboardLitePlacement.keyboardlite_batterylockscreen.getKey(), canShowPlacement(KeyboardLitePlacement.keyboardlite_batterylockscreen));
            AppUtils.putPrefBoolean(getApplicationContext(), KeyboardLitePlacement.keyboardlite_clean.getKey(), canShowPlacement(KeyboardLitePlacement.keyboardlite_clean));
            AppUtils.putPrefBoolean(getApplicationContext(), KeyboardLitePlacement.keyboardlite_standbyguard.getKey(), canShowPlacement(KeyboardLitePlacement.keyboardlite_standbyguard));
        } else if (sdk == ProductType.KEYBOARD_EMOJI.ordinal()) {
            AppUtils.putPrefBoolean(getApplicationContext(), KeyboardEmojiPlacement.keyboardemoji_batterylockscreen.getKey(), canShowPlacement(KeyboardEmojiPlacement.keyboardemoji_batterylockscreen));
            AppUtils.putPrefBoolean(getApplicationContext(), KeyboardEmojiPlacement.keyboardemoji_clean.getKey(), canShowPlacement(KeyboardEmojiPlacement.keyboardemoji_clean));
            AppUtils.putPrefBoolean(getApplicationContext(), KeyboardEmojiPlacement.keyboardemoji_standbyguard.getKey(), canShowPlacement(KeyboardEmojiPlacement.keyboardemoji_standbyguard));
        } else if (sdk == ProductType.WIFI.ordinal()) {
            AppUtils.putPrefBoolean(getApplicationContext(), WifiPlacement.battery_when_lockscreen.getKey(), canShowPlacement(WifiPlacement.battery_when_lockscreen));
            AppUtils.putPrefBoolean(getApplicationContext(), WifiPlacement.wifi_clean.getKey(), canShowPlacement(WifiPlacement.wifi_clean));
            AppUtils.putPrefBoolean(getApplicationContext(), WifiPlacement.standby_guard.getKey(), canShowPlacement(WifiPlacement.standby_guard));
        } else if (sdk == ProductType.WIFI_CLONE.ordinal()) {
            AppUtils.putPrefBoolean(getApplicationContext(), WifiClonePlacement.wifi_clone_battery_when_lockscreen.getKey(), canShowPlacement(WifiClonePlacement.wifi_clone_battery_when_lockscreen));
            AppUtils.putPrefBoolean(getApplicationContext(), WifiClonePlacement.wifi_clone_wifi_clean.getKey(), canShowPlacement(WifiClonePlacement.wifi_clone_wifi_clean));
            AppUtils.putPrefBoolean(getApplicationContext(), WifiClonePlacement.wifi_clone_standby_guard.getKey(), canShowPlacement(WifiClonePlacement.wifi_clone_standby_guard));
        } else if (sdk == ProductType.WIFI_LITE.ordinal()) {
            AppUtils.putPrefBoolean(getApplicationContext(), WifiLitePlacement.lite_battery_when_lockscreen.getKey(), canShowPlacement(WifiLitePlacement.lite_battery_when_lockscreen));
            AppUtils.putPrefBoolean(getApplicationContext(), WifiLitePlacement.lite_unclock_and_clean_memory.getKey(), canShowPlacement(WifiLitePlacement.lite_unclock_and_clean_memory));
            AppUtils.putPrefBoolean(getApplicationContext(), WifiLitePlacement.lite_stand_by_guard.getKey(), canShowPlacement(WifiLitePlacement.lite_stand_by_guard));
        } else if (sdk == ProductType.YELLOW.ordinal()) {

            AppUtils.putPrefBoolean(getApplicationContext(), YellowPlacement.yellow_battery_when_lock_screen.getKey(), canShowPlacement(YellowPlacement.yellow_battery_when_lock_screen));
            AppUtils.putPrefBoolean(getApplicationContext(), YellowPlacement.yellow_clean_ball.getKey(), canShowPlacement(YellowPlacement.yellow_clean_ball));
            AppUtils.putPrefBoolean(getApplicationContext(), YellowPlacement.yellow_standby_guard.getKey(), canShowPlacement(YellowPlacement.yellow_standby_guard));
        } else if (sdk == ProductType.BROWSER.ordinal()) {
            AppUtils.putPrefBoolean(getApplicationContext(), BrowserSlot.browser_battery_when_lock_screen.getKey(), canShowPlacement(BrowserSlot.browser_battery_when_lock_screen));
            AppUtils.putPrefBoolean(getApplicationContext(), BrowserSlot.browser_clean_ball.getKey(), canShowPlacement(BrowserSlot.browser_clean_ball));
            AppUtils.putPrefBoolean(getApplicationContext(), BrowserSlot.browser_standby_guard.getKey(), canShowPlacement(BrowserSlot.browser_standby_guard));

        } else if (sdk == ProductType.SKIN.ordinal()) {
            AppUtils.putPrefBoolean(getApplicationContext(), SkinPlacement.skin_clean.getKey(), canShowPlacement(SkinPlacement.skin_clean));
            AppUtils.putPrefBoolean(getApplicationContext(), SkinPlacement.skin_battery.getKey(), canShowPlacement(SkinPlacement.skin_battery));
        }


    }

    /**
     * For each slot of the product, compares the saved flag with the current state and logs an
     * event only when they differ. Event names are the slot's source, an underscore, its key, then
     * _CHANGE_IS_SHOW followed by the new state, so the name ends in true or false. Each branch
     * returns after its own slots.
     */
    public void reportConfigChanges(int sdk){
        AdLog.log("ad_debug", "hybrid_ad_dotChangeLoadConfig");
        if (sdk == ProductType.KEYBOARD.ordinal()) {

            // The default true means a slot never saved counts as shown. On a first run, if the
            // delegate reports the slot closed, true differs from false and an event ending
            // _CHANGE_IS_SHOWfalse is logged.
            if(AppUtils.getPrefBoolean(getApplicationContext(), KeyboardPlacement.battery_when_lockscreen.getKey(),true) !=
                    canShowPlacement(KeyboardPlacement.battery_when_lockscreen)){
                EventTracker.getInstance().logEvent(KeyboardPlacement.battery_when_lockscreen.getSource()+"_"+KeyboardPlacement.battery_when_lockscreen.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(KeyboardPlacement.battery_when_lockscreen), null, null, new HashMap<String, Object>());
            }

            if(AppUtils.getPrefBoolean(getApplicationContext(), KeyboardPlacement.keyboard_clean.getKey(),true) !=
                    canShowPlacement(KeyboardPlacement.keyboard_clean)){
                EventTracker.getInstance().logEvent(KeyboardPlacement.keyboard_clean.getSource()+"_"+KeyboardPlacement.keyboard_clean.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(KeyboardPlacement.keyboard_clean), null, null, new HashMap<String, Object>());
            }

            if(AppUtils.getPrefBoolean(getApplicationContext(), KeyboardPlacement.keyboard_standbyguard.getKey(),true) !=
                    canShowPlacement(KeyboardPlacement.keyboard_standbyguard)){
                EventTracker.getInstance().logEvent(KeyboardPlacement.keyboard_standbyguard.getSource()+"_"+KeyboardPlacement.keyboard_standbyguard.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(KeyboardPlacement.keyboard_standbyguard), null, null, new HashMap<String, Object>());
            }

            return;
        } else if (sdk == ProductType.KEYBOARD_LITE.ordinal()) {

            if(AppUtils.getPrefBoolean(getApplicationContext(), KeyboardLitePlacement.keyboardlite_batterylockscreen.getKey(),true) !=
                    canShowPlacement(KeyboardLitePlacement.keyboardlite_batterylockscreen)){
                EventTracker.getInstance().logEvent(KeyboardLitePlacement.keyboardlite_batterylockscreen.getSource()+"_"+KeyboardLitePlacement.keyboardlite_batterylockscreen.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(KeyboardLitePlacement.keyboardlite_batterylockscreen), null, null, new HashMap<String, Object>());
            }

            if(AppUtils.getPrefBoolean(getApplicationContext(), KeyboardLitePlacement.keyboardlite_clean.getKey(),true) !=
                    canShowPlacement(KeyboardLitePlacement.keyboardlite_clean)){
                EventTracker.getInstance().logEvent(KeyboardLitePlacement.keyboardlite_clean.getSource()+"_"+KeyboardLitePlacement.keyboardlite_clean.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(KeyboardLitePlacement.keyboardlite_clean), null, null, new HashMap<String, Object>());
            }

            if(AppUtils.getPrefBoolean(getApplicationContext(), KeyboardLitePlacement.keyboardlite_standbyguard.getKey(),true) !=
                    canShowPlacement(KeyboardLitePlacement.keyboardlite_standbyguard)){
                EventTracker.getInstance().logEvent(KeyboardLitePlacement.keyboardlite_standbyguard.getSource()+"_"+KeyboardLitePlacement.keyboardlite_standbyguard.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(KeyboardLitePlacement.keyboardlite_standbyguard), null, null, new HashMap<String, Object>());
            }

            return;
        } else if (sdk == ProductType.KEYBOARD_EMOJI.ordinal()) {

            if(AppUtils.getPrefBoolean(getApplicationContext(), KeyboardEmojiPlacement.keyboardemoji_batterylockscreen.getKey(),true) !=
                    canShowPlacement(KeyboardEmojiPlacement.keyboardemoji_batterylockscreen)){
                EventTracker.getInstance().logEvent(KeyboardEmojiPlacement.keyboardemoji_batterylockscreen.getSource()+"_"+KeyboardEmojiPlacement.keyboardemoji_batterylockscreen.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(KeyboardEmojiPlacement.keyboardemoji_batterylockscreen), null, null, new HashMap<String, Object>());
            }

            if(AppUtils.getPrefBoolean(getApplicationContext(), KeyboardEmojiPlacement.keyboardemoji_clean.getKey(),true) !=
                    canShowPlacement(KeyboardEmojiPlacement.keyboardemoji_clean)){
                EventTracker.getInstance().logEvent(KeyboardEmojiPlacement.keyboardemoji_clean.getSource()+"_"+KeyboardEmojiPlacement.keyboardemoji_clean.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(KeyboardEmojiPlacement.keyboardemoji_clean), null, null, new HashMap<String, Object>());
            }

            if(AppUtils.getPrefBoolean(getApplicationContext(), KeyboardEmojiPlacement.keyboardemoji_standbyguard.getKey(),true) !=
                    canShowPlacement(KeyboardEmojiPlacement.keyboardemoji_standbyguard)){
                EventTracker.getInstance().logEvent(KeyboardEmojiPlacement.keyboardemoji_standbyguard.getSource()+"_"+KeyboardEmojiPlacement.keyboardemoji_standbyguard.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(KeyboardEmojiPlacement.keyboardemoji_standbyguard), null, null, new HashMap<String, Object>());
            }

            return;
        } else if (sdk == ProductType.WIFI.ordinal()) {

            if(AppUtils.getPrefBoolean(getApplicationContext(), WifiPlacement.battery_when_lockscreen.getKey(),true) !=
                    canShowPlacement(WifiPlacement.battery_when_lockscreen)){
                EventTracker.getInstance().logEvent(WifiPlacement.battery_when_lockscreen.getSource()+"_"+WifiPlacement.battery_when_lockscreen.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(WifiPlacement.battery_when_lockscreen), null, null, new HashMap<String, Object>());
            }

            if(AppUtils.getPrefBoolean(getApplicationContext(), WifiPlacement.wifi_clean.getKey(),true) !=
                    canShowPlacement(WifiPlacement.wifi_clean)){
                EventTracker.getInstance().logEvent(WifiPlacement.wifi_clean.getSource()+"_"+WifiPlacement.wifi_clean.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(WifiPlacement.wifi_clean), null, null, new HashMap<String, Object>());
            }

            if(AppUtils.getPrefBoolean(getApplicationContext(), WifiPlacement.standby_guard.getKey(),true) !=
                    canShowPlacement(WifiPlacement.standby_guard)){
                EventTracker.getInstance().logEvent(WifiPlacement.standby_guard.getSource()+"_"+WifiPlacement.standby_guard.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(WifiPlacement.standby_guard), null, null, new HashMap<String, Object>());
            }

            return;
        } else if (sdk == ProductType.WIFI_CLONE.ordinal()) {

            if(AppUtils.getPrefBoolean(getApplicationContext(), WifiClonePlacement.wifi_clone_battery_when_lockscreen.getKey(),true) !=
                    canShowPlacement(WifiClonePlacement.wifi_clone_battery_when_lockscreen)){
                EventTracker.getInstance().logEvent(WifiClonePlacement.wifi_clone_battery_when_lockscreen.getSource()+"_"+WifiClonePlacement.wifi_clone_battery_when_lockscreen.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(WifiClonePlacement.wifi_clone_battery_when_lockscreen), null, null, new HashMap<String, Object>());
            }

            if(AppUtils.getPrefBoolean(getApplicationContext(), WifiClonePlacement.wifi_clone_wifi_clean.getKey(),true) !=
                    canShowPlacement(WifiClonePlacement.wifi_clone_wifi_clean)){
                EventTracker.getInstance().logEvent(WifiClonePlacement.wifi_clone_wifi_clean.getSource()+"_"+WifiClonePlacement.wifi_clone_wifi_clean.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(WifiClonePlacement.wifi_clone_wifi_clean), null, null, new HashMap<String, Object>());
            }

            if(AppUtils.getPrefBoolean(getApplicationContext(), WifiClonePlacement.wifi_clone_standby_guard.getKey(),true) !=
                    canShowPlacement(WifiClonePlacement.wifi_clone_standby_guard)){
                EventTracker.getInstance().logEvent(WifiClonePlacement.wifi_clone_standby_guard.getSource()+"_"+WifiClonePlacement.wifi_clone_standby_guard.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(WifiClonePlacement.wifi_clone_standby_guard), null, null, new HashMap<String, Object>());
            }

            return;
        } else if (sdk == ProductType.WIFI_LITE.ordinal()) {

            if(AppUtils.getPrefBoolean(getApplicationContext(), WifiLitePlacement.lite_battery_when_lockscreen.getKey(),true) !=
                    canShowPlacement(WifiLitePlacement.lite_battery_when_lockscreen)){
                EventTracker.getInstance().logEvent(WifiLitePlacement.lite_battery_when_lockscreen.getSource()+"_"+WifiLitePlacement.lite_battery_when_lockscreen.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(WifiLitePlacement.lite_battery_when_lockscreen), null, null, new HashMap<String, Object>());
            }

            if(AppUtils.getPrefBoolean(getApplicationContext(), WifiLitePlacement.lite_unclock_and_clean_memory.getKey(),true) !=
                    canShowPlacement(WifiLitePlacement.lite_unclock_and_clean_memory)){
                EventTracker.getInstance().logEvent(WifiLitePlacement.lite_unclock_and_clean_memory.getSource()+"_"+WifiLitePlacement.lite_unclock_and_clean_memory.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(WifiLitePlacement.lite_unclock_and_clean_memory), null, null, new HashMap<String, Object>());
            }

            if(AppUtils.getPrefBoolean(getApplicationContext(), WifiLitePlacement.lite_stand_by_guard.getKey(),true) !=
                    canShowPlacement(WifiLitePlacement.lite_stand_by_guard)){
                EventTracker.getInstance().logEvent(WifiLitePlacement.lite_stand_by_guard.getSource()+"_"+WifiLitePlacement.lite_stand_by_guard.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(WifiLitePlacement.lite_stand_by_guard), null, null, new HashMap<String, Object>());
            }

            return;
        } else if (sdk == ProductType.YELLOW.ordinal()) {

            if(AppUtils.getPrefBoolean(getApplicationContext(), YellowPlacement.yellow_battery_when_lock_screen.getKey(),true) !=
                    canShowPlacement(YellowPlacement.yellow_battery_when_lock_screen)){
                EventTracker.getInstance().logEvent(YellowPlacement.yellow_battery_when_lock_screen.getSource()+"_"+YellowPlacement.yellow_battery_when_lock_screen.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(YellowPlacement.yellow_battery_when_lock_screen), null, null, new HashMap<String, Object>());
            }

            if(AppUtils.getPrefBoolean(getApplicationContext(), YellowPlacement.yellow_clean_ball.getKey(),true) !=
                    canShowPlacement(YellowPlacement.yellow_clean_ball)){
                EventTracker.getInstance().logEvent(YellowPlacement.yellow_clean_ball.getSource()+"_"+YellowPlacement.yellow_clean_ball.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(YellowPlacement.yellow_clean_ball), null, null, new HashMap<String, Object>());
            }
            if(AppUtils.getPrefBoolean(getApplicationContext(), YellowPlacement.yellow_standby_guard.getKey(),true) !=
                    canShowPlacement(YellowPlacement.yellow_standby_guard)){
                EventTracker.getInstance().logEvent(YellowPlacement.yellow_standby_guard.getSource()+"_"+YellowPlacement.yellow_standby_guard.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(YellowPlacement.yellow_standby_guard), null, null, new HashMap<String, Object>());
            }

            return;
        } else if (sdk == ProductType.BROWSER.ordinal()) {

            if(AppUtils.getPrefBoolean(getApplicationContext(), BrowserSlot.browser_battery_when_lock_screen.getKey(),true) !=
                    canShowPlacement(BrowserSlot.browser_battery_when_lock_screen)){
                EventTracker.getInstance().logEvent(BrowserSlot.browser_battery_when_lock_screen.getSource()+"_"+BrowserSlot.browser_battery_when_lock_screen.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(BrowserSlot.browser_battery_when_lock_screen), null, null, new HashMap<String, Object>());
            }
            if(AppUtils.getPrefBoolean(getApplicationContext(), BrowserSlot.browser_clean_ball.getKey(),true) !=
                    canShowPlacement(BrowserSlot.browser_clean_ball)){
                EventTracker.getInstance().logEvent(BrowserSlot.browser_clean_ball.getSource()+"_"+BrowserSlot.browser_clean_ball.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(BrowserSlot.browser_clean_ball), null, null, new HashMap<String, Object>());
            }

            if(AppUtils.getPrefBoolean(getApplicationContext(), BrowserSlot.browser_standby_guard.getKey(),true) !=
                    canShowPlacement(BrowserSlot.browser_standby_guard)){
                EventTracker.getInstance().logEvent(BrowserSlot.browser_standby_guard.getSource()+"_"+BrowserSlot.browser_standby_guard.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(BrowserSlot.browser_standby_guard), null, null, new HashMap<String, Object>());
            }

            return;
        } else if (sdk == ProductType.SKIN.ordinal()) {

            if(AppUtils.getPrefBoolean(getApplicationContext(), SkinPlacement.skin_clean.getKey(),true) !=
                    canShowPlacement(SkinPlacement.skin_clean)){
                // SKIN events use the app's package name as the prefix instead of the slot's
                // getSource().
                EventTracker.getInstance().logEvent(getApplicationContext().getApplicationInfo().packageName+"_"+SkinPlacement.skin_clean.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(SkinPlacement.skin_clean), null, null, new HashMap<String, Object>());
            }

            if(AppUtils.getPrefBoolean(getApplicationContext(), SkinPlacement.skin_battery.getKey(),true) !=
                    canShowPlacement(SkinPlacement.skin_battery)){
                EventTracker.getInstance().logEvent(getApplicationContext().getApplicationInfo().packageName + "_" + SkinPlacement.skin_battery.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(SkinPlacement.skin_battery), null, null, new HashMap<String, Object>());
            }

            return;
        }
    }

    /**
     *  每日第一次加载配置时，上报各广告位的开关状态
     */
    public void reportFirstLoad(int sdk){
        // isNewLoadDay also writes today's date when it returns true, so calling it marks the day
        // as handled. A second ok reply on the same day skips this whole block. On a new day the
        // block leaves AdManager2.enabled false, and onHandleIntent reads that flag on later runs
        // to decide whether to report changes.
        if(isNewLoadDay()){
            AdManager2.enabled = true;
            if (AdManager2.enabled) {
                AdLog.log("ad_debug", "hybrid_ad_dotFirstLoadCofing");
                AdManager2.enabled = false;
                AdLog.log("ad_debug", "isFirstLoadConfig = false");
                AdLog.log("ad_debug", "isSecondDay");
                // Logs one event per slot of the product: source, an underscore, key, then
                // _FIRST_IS_SHOW followed by the current canShowPlacement result. No preference is
                // read or written here, so these events do not depend on earlier runs.
                if (sdk == ProductType.KEYBOARD.ordinal()) {

                    EventTracker.getInstance().logEvent(KeyboardPlacement.battery_when_lockscreen.getSource()+"_"+KeyboardPlacement.battery_when_lockscreen.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(KeyboardPlacement.battery_when_lockscreen), null, null, new HashMap<String, Object>());

                    EventTracker.getInstance().logEvent(KeyboardPlacement.keyboard_clean.getSource()+"_"+KeyboardPlacement.keyboard_clean.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(KeyboardPlacement.keyboard_clean), null, null, new HashMap<String, Object>());

                    EventTracker.getInstance().logEvent(KeyboardPlacement.keyboard_standbyguard.getSource()+"_"+KeyboardPlacement.keyboard_standbyguard.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(KeyboardPlacement.keyboard_standbyguard), null, null, new HashMap<String, Object>());
                } else if (sdk == ProductType.KEYBOARD_LITE.ordinal()) {

                    EventTracker.getInstance().logEvent(KeyboardLitePlacement.keyboardlite_batterylockscreen.getSource()+"_"+KeyboardLitePlacement.keyboardlite_batterylockscreen.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(KeyboardLitePlacement.keyboardlite_batterylockscreen), null, null, new HashMap<String, Object>());

                    EventTracker.getInstance().logEvent(KeyboardLitePlacement.keyboardlite_clean.getSource()+"_"+KeyboardLitePlacement.keyboardlite_clean.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(KeyboardLitePlacement.keyboardlite_clean), null, null, new HashMap<String, Object>());

                    EventTracker.getInstance().logEvent(KeyboardLitePlacement.keyboardlite_standbyguard.getSource()+"_"+KeyboardLitePlacement.keyboardlite_standbyguard.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(KeyboardLitePlacement.keyboardlite_standbyguard), null, null, new HashMap<String, Object>());
                } else if (sdk == ProductType.KEYBOARD_EMOJI.ordinal()) {

                    EventTracker.getInstance().logEvent(KeyboardEmojiPlacement.keyboardemoji_batterylockscreen.getSource()+"_"+KeyboardEmojiPlacement.keyboardemoji_batterylockscreen.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(KeyboardEmojiPlacement.keyboardemoji_batterylockscreen), null, null, new HashMap<String, Object>());

                    EventTracker.getInstance().logEvent(KeyboardEmojiPlacement.keyboardemoji_clean.getSource()+"_"+KeyboardEmojiPlacement.keyboardemoji_clean.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(KeyboardEmojiPlacement.keyboardemoji_clean), null, null, new HashMap<String, Object>());

                    EventTracker.getInstance().logEvent(KeyboardEmojiPlacement.keyboardemoji_standbyguard.getSource()+"_"+KeyboardEmojiPlacement.keyboardemoji_standbyguard.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(KeyboardEmojiPlacement.keyboardemoji_standbyguard), null, null, new HashMap<String, Object>());
                } else if (sdk == ProductType.WIFI.ordinal()) {

                    EventTracker.getInstance().logEvent(WifiPlacement.battery_when_lockscreen.getSource()+"_"+WifiPlacement.battery_when_lockscreen.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(WifiPlacement.battery_when_lockscreen), null, null, new HashMap<String, Object>());

                    EventTracker.getInstance().logEvent(WifiPlacement.wifi_clean.getSource()+"_"+WifiPlacement.wifi_clean.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(WifiPlacement.wifi_clean), null, null, new HashMap<String, Object>());

                    EventTracker.getInstance().logEvent(WifiPlacement.standby_guard.getSource()+"_"+WifiPlacement.standby_guard.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(WifiPlacement.standby_guard), null, null, new HashMap<String, Object>());
                } else if (sdk == ProductType.WIFI_CLONE.ordinal()) {

                    EventTracker.getInstance().logEvent(WifiClonePlacement.wifi_clone_battery_when_lockscreen.getSource()+"_"+WifiClonePlacement.wifi_clone_battery_when_lockscreen.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(WifiClonePlacement.wifi_clone_battery_when_lockscreen), null, null, new HashMap<String, Object>());

                    EventTracker.getInstance().logEvent(WifiClonePlacement.wifi_clone_wifi_clean.getSource()+"_"+WifiClonePlacement.wifi_clone_wifi_clean.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(WifiClonePlacement.wifi_clone_wifi_clean), null, null, new HashMap<String, Object>());

                    EventTracker.getInstance().logEvent(WifiClonePlacement.wifi_clone_standby_guard.getSource()+"_"+WifiClonePlacement.wifi_clone_standby_guard.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(WifiClonePlacement.wifi_clone_standby_guard), null, null, new HashMap<String, Object>());
                } else if (sdk == ProductType.WIFI_LITE.ordinal()) {

                    EventTracker.getInstance().logEvent(WifiLitePlacement.lite_battery_when_lockscreen.getSource()+"_"+WifiLitePlacement.lite_battery_when_lockscreen.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(WifiLitePlacement.lite_battery_when_lockscreen), null, null, new HashMap<String, Object>());

                    EventTracker.getInstance().logEvent(WifiLitePlacement.lite_unclock_and_clean_memory.getSource()+"_"+WifiLitePlacement.lite_unclock_and_clean_memory.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(WifiLitePlacement.lite_unclock_and_clean_memory), null, null, new HashMap<String, Object>());

                    EventTracker.getInstance().logEvent(WifiLitePlacement.lite_stand_by_guard.getSource()+"_"+WifiLitePlacement.lite_stand_by_guard.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(WifiLitePlacement.lite_stand_by_guard), null, null, new HashMap<String, Object>());
                } else if (sdk == ProductType.YELLOW.ordinal()) {

                    EventTracker.getInstance().logEvent(YellowPlacement.yellow_battery_when_lock_screen.getSource()+"_"+YellowPlacement.yellow_battery_when_lock_screen.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(YellowPlacement.yellow_battery_when_lock_screen), null, null, new HashMap<String, Object>());

                    EventTracker.getInstance().logEvent(YellowPlacement.yellow_clean_ball.getSource()+"_"+YellowPlacement.yellow_clean_ball.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(YellowPlacement.yellow_clean_ball), null, null, new HashMap<String, Object>());

                    EventTracker.getInstance().logEvent(YellowPlacement.yellow_standby_guard.getSource()+"_"+YellowPlacement.yellow_standby_guard.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(YellowPlacement.yellow_standby_guard), null, null, new HashMap<String, Object>());
                } else if (sdk == ProductType.BROWSER.ordinal()) {

                    EventTracker.getInstance().logEvent(BrowserSlot.browser_battery_when_lock_screen.getSource()+"_"+BrowserSlot.browser_battery_when_lock_screen.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(BrowserSlot.browser_battery_when_lock_screen), null, null, new HashMap<String, Object>());

                    EventTracker.getInstance().logEvent(BrowserSlot.browser_clean_ball.getSource()+"_"+BrowserSlot.browser_clean_ball.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(BrowserSlot.browser_clean_ball), null, null, new HashMap<String, Object>());

                    EventTracker.getInstance().logEvent(BrowserSlot.browser_standby_guard.getSource()+"_"+BrowserSlot.browser_standby_guard.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(BrowserSlot.browser_standby_guard), null, null, new HashMap<String, Object>());
                } else if (sdk == ProductType.SKIN.ordinal()) {

                    // As in the change report, SKIN events take the app's package name as the
                    // prefix.
                    EventTracker.getInstance().logEvent(getApplicationContext().getApplicationInfo().packageName + "_" + SkinPlacement.skin_clean.getKey()
                            + "_FIRST_IS_SHOW" + canShowPlacement(SkinPlacement.skin_clean), null, null, new HashMap<String, Object>());

                    EventTracker.getInstance().logEvent(getApplicationContext().getApplicationInfo().packageName+"_"+SkinPlacement.skin_battery.getKey()
                            + "_FIRST_IS_SHOW" + canShowPlacement(SkinPlacement.skin_battery), null, null, new HashMap<String, Object>());
                }
            }else{
                AdLog.log("ad_debug", "the same day");
            }
        }

    }

    /**
     *  判断是否为当天第一次加载配置,每日触发一次
     */
    public boolean isNewLoadDay(){
        // Returns true and stores today's date when the saved date is blank or differs from
        // AppUtils.getDateString(). It returns false only when the two strings are equal. A change
        // of day is therefore detected only as far as getDateString's format tells days apart.
        boolean isSecondDay = true;
        String lastLoadingData = AppUtils.getPrefString(getApplicationContext(), "LoadingData","");
        AdLog.log("ad_debug", "lastLoadingData:"+ lastLoadingData);
        AdLog.log("ad_debug", "nowData:"+ AppUtils.getDateString());
        if(StringUtils.isBlank(lastLoadingData)){
            AppUtils.putPrefString(getApplicationContext(), "LoadingData", AppUtils.getDateString());
        }else if(lastLoadingData.equals(AppUtils.getDateString())){
            isSecondDay = false;
        }else {
            AppUtils.putPrefString(getApplicationContext(), "LoadingData", AppUtils.getDateString());
        }
        return isSecondDay;
    }


    /**
     * Returns false whenever AdManager2 has no delegate. In that state every saved flag becomes
     * false, and the change and first-load events report false, until a delegate exists.
     */
    public boolean canShowPlacement(AdSlot adPlacement) {

        boolean ret = false;
        AdManager adDelegate = AdManager2.getDelegate();
        if (adDelegate != null) {
            ret = adDelegate.isOpen(adPlacement);
            AdLog.log("ad_debug", "adPlacement:" + adPlacement.getKey() + "   " + ret);
        }

        return ret;
    }




    /**
     * Reloads the shared config holder and pushes its result into the delegate. If there is no
     * holder, nothing happens. If there is a holder but no delegate, load still runs and setConfig
     * is skipped, so the delegate picks up the config only on a later call.
     */
    private void refreshAdConfig() {
        ConfigLoader configLoader = AdManager2.getConfigHolder();
        if (configLoader != null) {
            configLoader.load();
            AdManager delegate = AdManager2.getDelegate();
            if (delegate != null) {
                delegate.setConfig(configLoader.getConfig());
            }
        }
    }

}
