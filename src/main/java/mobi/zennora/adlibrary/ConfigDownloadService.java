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

public class ConfigDownloadService extends IntentService {


    public ConfigDownloadService(String name) {
        super(name);
    }

    public ConfigDownloadService() {
        super("ConfigDownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        AdLog.log("ad_debug", "ConfigDownloadService onHandleIntent()");
        EventTracker.getInstance().logEvent("hybrid_ad_config_start_loading", null, null, new HashMap<String, Object>());
        if(null == intent){
            return;
        }
        if(!AppUtils.isNetworkAvailable(getApplicationContext())){
            return;
        }
        int sdk = intent.getIntExtra("sdk", 0);
        String channel = intent.getStringExtra("channel");
        String installChannel = intent.getStringExtra("installChannel");
        String configUrl = null;

        if (sdk == SdkType.KEYBOARD.ordinal()) {
            configUrl = "http://config-a.example/v3/config?pubid=501";
        } else if (sdk == SdkType.WIFI.ordinal()) {
            configUrl = "http://config-b.example/v3/config?pubid=500";
        } else if (sdk == SdkType.WIFI_LITE.ordinal()) {
            configUrl = "http://config-c.example/v3/config?pubid=502";
        } else if (sdk == SdkType.WIFI_CLONE.ordinal()) {
            configUrl = "http://config-d.example/v3/config?pubid=509";
        } else if (sdk == SdkType.YELLOW.ordinal()) {
            configUrl = "http://config-e.example/v3/config?pubid=503";
        } else if (sdk == SdkType.BROWSER.ordinal()) {
            configUrl = "http://config-f.example/v3/config?pubid=504";
        } else if (sdk == SdkType.SKIN_RAINDROP.ordinal()) {
            configUrl = "http://config-g.example/v3/config?pubid=505&moduleid=101";
        } else if (sdk == SdkType.SKIN_WATERBUBBLE.ordinal()) {
            configUrl = "http://config-g.example/v3/config?pubid=505&moduleid=102";
        } else if (sdk == SdkType.SKIN.ordinal()) {
            configUrl = SkinConfig.configUrl;
        } else if (sdk == SdkType.KEYBOARD_LITE.ordinal()) {
            configUrl = "http://config-h.example/v3/config?pubid=507";
        } else if (sdk == SdkType.KEYBOARD_EMOJI.ordinal()) {
            configUrl = "http://config-i.example/v3/config?pubid=508";
        }
        configUrl += "&pkg_ver=" + AppUtils.getPackageVersion(getApplicationContext());
        configUrl += "&deviceid=" + AppUtils.getDeviceId(getApplicationContext());

        if (channel != null) {
            configUrl += "&channel=" + channel;
        }
        if (installChannel != null) {
            configUrl += "&installchannel=" + installChannel;
        }
        //加入手机当前配置文件版本
        String fileVersion = "";
        String localConfigJson = "";
        if (sdk == SdkType.KEYBOARD.ordinal()) {
            localConfigJson = AppUtils.getString(getApplicationContext(), "501_300.json", "");
        } else if (sdk == SdkType.WIFI.ordinal()) {
            localConfigJson = AppUtils.getString(getApplicationContext(), "500_300.json", "");
        } else if (sdk == SdkType.WIFI_LITE.ordinal()) {
            localConfigJson = AppUtils.getString(getApplicationContext(), "502_300.json", "");
        } else if (sdk == SdkType.WIFI_CLONE.ordinal()) {
            localConfigJson = AppUtils.getString(getApplicationContext(), "509_300.json", "");
        } else if (sdk == SdkType.YELLOW.ordinal()) {
            localConfigJson = AppUtils.getString(getApplicationContext(), "503_300.json", "");
        } else if (sdk == SdkType.BROWSER.ordinal()) {
            localConfigJson = AppUtils.getString(getApplicationContext(), "504_300.json", "");
        } else if (sdk == SdkType.SKIN.ordinal()) {
            localConfigJson = AppUtils.getString(getApplicationContext(), "505_300.json", "");
        }  else if (sdk == SdkType.SKIN_WATERBUBBLE.ordinal()) {
            localConfigJson = AppUtils.getString(getApplicationContext(), "506_300.json", "");
        } else if (sdk == SdkType.KEYBOARD_LITE.ordinal()) {
            localConfigJson = AppUtils.getString(getApplicationContext(), "507_300.json", "");
        } else if (sdk == SdkType.KEYBOARD_EMOJI.ordinal()) {
            localConfigJson = AppUtils.getString(getApplicationContext(), "508_300.json", "");
        }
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

        configUrl += "&file_ver=" + fileVersion;
        configUrl += "&pkg_name=" + AppUtils.getPackageName(getApplicationContext());
        configUrl += "&imei=" + ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getDeviceId();
        configUrl += "&android_id=" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        configUrl += "&osv=" + Build.VERSION.SDK_INT;


        configUrl += "&new_user=" + AppUtils.isNewUser(getApplicationContext());
        AdLog.log("ad_debug", "configUrl: " + configUrl);

        try {

            NetRequest response = NetRequest.create(configUrl)
                    .prepare().connectTimeout(30 * 1000).readTimeout(30 * 1000);
            AdLog.log("ad_debug", "response code:" + response.code());
            if(response.ok()){
                String responseBody = response.body();
                JSONObject jsonObject = new JSONObject(responseBody);
                // a "code" field means the server has no newer config
                try {
                    AdLog.log("ad_debug","code");
                    String code = jsonObject.getString("code");
                    EventTracker.getInstance().logEvent("hybrid_ad_config_load_success_but_no_new", null, null, new HashMap<String, Object>());
                } catch (Exception e) {
                    AdLog.log("ad_debug","loading config " + responseBody);
                    EventTracker.getInstance().logEvent("hybrid_ad_load_success_and_new_config", null, null, new HashMap<String, Object>());
                    if (sdk == SdkType.KEYBOARD.ordinal()) {

                        AppUtils.putString(getApplicationContext(), "501_300.json", responseBody);
                        refreshAdConfig();

                        AdManager2.preloadAd(new SlotInfoBuilder(KeyboardPlacement.keyboard_standbyguard).build());
                        AdManager2.preloadAd(new SlotInfoBuilder(KeyboardPlacement.keyboard_clean).build());
                    }
                    else if (sdk == SdkType.WIFI.ordinal()) {

                        AppUtils.putString(getApplicationContext(), "500_300.json", responseBody);
                        refreshAdConfig();
                        AdManager2.preloadAd(new SlotInfoBuilder(WifiPlacement.standby_guard).build());
                        AdManager2.preloadAd(new SlotInfoBuilder(WifiPlacement.wifi_clean).build());
                        AdManager2.preloadAd(new SlotInfoBuilder(WifiPlacement.new_app_lock_bottom).build());
                    }
                    else if (sdk == SdkType.WIFI_CLONE.ordinal()) {

                        AppUtils.putString(getApplicationContext(), "509_300.json", responseBody);
                        refreshAdConfig();
                        AdManager2.preloadAd(new SlotInfoBuilder(WifiClonePlacement.wifi_clone_standby_guard).build());
                        AdManager2.preloadAd(new SlotInfoBuilder(WifiClonePlacement.wifi_clone_wifi_clean).build());
                        AdManager2.preloadAd(new SlotInfoBuilder(WifiClonePlacement.wifi_clone_new_app_lock_bottom).build());

                    }
                    else if (sdk == SdkType.WIFI_LITE.ordinal()) {

                        AppUtils.putString(getApplicationContext(), "502_300.json", responseBody);
                        refreshAdConfig();
                        AdManager2.preloadAd(new SlotInfoBuilder(LitePlacement.lite_stand_by_guard).build());
                        AdManager2.preloadAd(new SlotInfoBuilder(LitePlacement.lite_unclock_and_clean_memory).build());
                    } else if (sdk == SdkType.YELLOW.ordinal()) {

                        AppUtils.putString(getApplicationContext(), "503_300.json", responseBody);
                        refreshAdConfig();
                        AdManager2.preloadAd(new SlotInfoBuilder(YellowPlacement.yellow_new_app_lock_bottom).build());
                        AdManager2.preloadAd(new SlotInfoBuilder(YellowPlacement.yellow_clean_ball).build());
                        AdManager2.preloadAd(new SlotInfoBuilder(YellowPlacement.yellow_standby_guard).build());
                    } else if (sdk == SdkType.BROWSER.ordinal()) {

                        AppUtils.putString(getApplicationContext(), "504_300.json", responseBody);
                        refreshAdConfig();
                        AdManager2.preloadAd(new SlotInfoBuilder(BrowserPlacement.browser_standby_guard).build());
                        AdManager2.preloadAd(new SlotInfoBuilder(BrowserPlacement.browser_clean_ball).build());
                    } else if (sdk == SdkType.SKIN.ordinal()) {

                        AppUtils.putString(getApplicationContext(), "505_300.json", responseBody);
                        refreshAdConfig();
                        AdManager2.preloadAd(new SlotInfoBuilder(SkinPlacement.skin_clean).build());
                    } else if (sdk == SdkType.KEYBOARD_LITE.ordinal()) {

                        AppUtils.putString(getApplicationContext(), "507_300.json", responseBody);
                        refreshAdConfig();
                        AdManager2.preloadAd(new SlotInfoBuilder(KeyboardLitePlacement.keyboardlite_standbyguard).build());
                        AdManager2.preloadAd(new SlotInfoBuilder(KeyboardLitePlacement.keyboardlite_clean).build());
                    } else if (sdk == SdkType.KEYBOARD_EMOJI.ordinal()) {

                        AppUtils.putString(getApplicationContext(), "508_300.json", responseBody);
                        refreshAdConfig();
                        AdManager2.preloadAd(new SlotInfoBuilder(KeyboardEmojiPlacement.keyboardemoji_standbyguard).build());
                        AdManager2.preloadAd(new SlotInfoBuilder(KeyboardEmojiPlacement.keyboardemoji_clean).build());

                    }
                    if(!AdManager2.enabled){
                        reportConfigChanges(sdk);
                    }
                    savePlacementFlags(sdk);
                }

                reportFirstLoad(sdk);
                EventTracker.getInstance().logEvent("hybrid_ad_config_load_success_total", null, null, new HashMap<String, Object>());
            }
        } catch (Exception e) {
            AdLog.log("ad_debug", "Exception" + e.getMessage());
        }
        EventTracker.getInstance().logEvent("hybrid_ad_config_finish_loading", null, null, new HashMap<String, Object>());
        AdLog.log("ad_debug", "config load service finished");
    }

    public void savePlacementFlags(int sdk) {
        if (sdk == SdkType.KEYBOARD.ordinal()) {
            AppUtils.putBoolean(getApplicationContext(), KeyboardPlacement.battery_when_lockscreen.getKey(), canShowPlacement(KeyboardPlacement.battery_when_lockscreen));
            AppUtils.putBoolean(getApplicationContext(), KeyboardPlacement.keyboard_clean.getKey(), canShowPlacement(KeyboardPlacement.keyboard_clean));
            AppUtils.putBoolean(getApplicationContext(), KeyboardPlacement.keyboard_standbyguard.getKey(), canShowPlacement(KeyboardPlacement.keyboard_standbyguard));
        } else if (sdk == SdkType.KEYBOARD_LITE.ordinal()) {
            AppUtils.putBoolean(getApplicationContext(), KeyboardLitePlacement.keyboardlite_batterylockscreen.getKey(), canShowPlacement(KeyboardLitePlacement.keyboardlite_batterylockscreen));
            AppUtils.putBoolean(getApplicationContext(), KeyboardLitePlacement.keyboardlite_clean.getKey(), canShowPlacement(KeyboardLitePlacement.keyboardlite_clean));
            AppUtils.putBoolean(getApplicationContext(), KeyboardLitePlacement.keyboardlite_standbyguard.getKey(), canShowPlacement(KeyboardLitePlacement.keyboardlite_standbyguard));
        } else if (sdk == SdkType.KEYBOARD_EMOJI.ordinal()) {
            AppUtils.putBoolean(getApplicationContext(), KeyboardEmojiPlacement.keyboardemoji_batterylockscreen.getKey(), canShowPlacement(KeyboardEmojiPlacement.keyboardemoji_batterylockscreen));
            AppUtils.putBoolean(getApplicationContext(), KeyboardEmojiPlacement.keyboardemoji_clean.getKey(), canShowPlacement(KeyboardEmojiPlacement.keyboardemoji_clean));
            AppUtils.putBoolean(getApplicationContext(), KeyboardEmojiPlacement.keyboardemoji_standbyguard.getKey(), canShowPlacement(KeyboardEmojiPlacement.keyboardemoji_standbyguard));
        } else if (sdk == SdkType.WIFI.ordinal()) {
            AppUtils.putBoolean(getApplicationContext(), WifiPlacement.battery_when_lockscreen.getKey(), canShowPlacement(WifiPlacement.battery_when_lockscreen));
            AppUtils.putBoolean(getApplicationContext(), WifiPlacement.wifi_clean.getKey(), canShowPlacement(WifiPlacement.wifi_clean));
            AppUtils.putBoolean(getApplicationContext(), WifiPlacement.standby_guard.getKey(), canShowPlacement(WifiPlacement.standby_guard));
        } else if (sdk == SdkType.WIFI_CLONE.ordinal()) {
            AppUtils.putBoolean(getApplicationContext(), WifiClonePlacement.wifi_clone_battery_when_lockscreen.getKey(), canShowPlacement(WifiClonePlacement.wifi_clone_battery_when_lockscreen));
            AppUtils.putBoolean(getApplicationContext(), WifiClonePlacement.wifi_clone_wifi_clean.getKey(), canShowPlacement(WifiClonePlacement.wifi_clone_wifi_clean));
            AppUtils.putBoolean(getApplicationContext(), WifiClonePlacement.wifi_clone_standby_guard.getKey(), canShowPlacement(WifiClonePlacement.wifi_clone_standby_guard));
        } else if (sdk == SdkType.WIFI_LITE.ordinal()) {
            AppUtils.putBoolean(getApplicationContext(), LitePlacement.lite_battery_when_lockscreen.getKey(), canShowPlacement(LitePlacement.lite_battery_when_lockscreen));
            AppUtils.putBoolean(getApplicationContext(), LitePlacement.lite_unclock_and_clean_memory.getKey(), canShowPlacement(LitePlacement.lite_unclock_and_clean_memory));
            AppUtils.putBoolean(getApplicationContext(), LitePlacement.lite_stand_by_guard.getKey(), canShowPlacement(LitePlacement.lite_stand_by_guard));
        } else if (sdk == SdkType.YELLOW.ordinal()) {

            AppUtils.putBoolean(getApplicationContext(), YellowPlacement.yellow_battery_when_lock_screen.getKey(), canShowPlacement(YellowPlacement.yellow_battery_when_lock_screen));
            AppUtils.putBoolean(getApplicationContext(), YellowPlacement.yellow_clean_ball.getKey(), canShowPlacement(YellowPlacement.yellow_clean_ball));
            AppUtils.putBoolean(getApplicationContext(), YellowPlacement.yellow_standby_guard.getKey(), canShowPlacement(YellowPlacement.yellow_standby_guard));
        } else if (sdk == SdkType.BROWSER.ordinal()) {
            AppUtils.putBoolean(getApplicationContext(), BrowserPlacement.browser_battery_when_lock_screen.getKey(), canShowPlacement(BrowserPlacement.browser_battery_when_lock_screen));
            AppUtils.putBoolean(getApplicationContext(), BrowserPlacement.browser_clean_ball.getKey(), canShowPlacement(BrowserPlacement.browser_clean_ball));
            AppUtils.putBoolean(getApplicationContext(), BrowserPlacement.browser_standby_guard.getKey(), canShowPlacement(BrowserPlacement.browser_standby_guard));

        } else if (sdk == SdkType.SKIN.ordinal()) {
            AppUtils.putBoolean(getApplicationContext(), SkinPlacement.skin_clean.getKey(), canShowPlacement(SkinPlacement.skin_clean));
            AppUtils.putBoolean(getApplicationContext(), SkinPlacement.skin_battery.getKey(), canShowPlacement(SkinPlacement.skin_battery));
        }


    }

    public void reportConfigChanges(int sdk){
        AdLog.log("ad_debug", "hybrid_ad_dotChangeLoadConfig");
        if (sdk == SdkType.KEYBOARD.ordinal()) {

            if(AppUtils.getBoolean(getApplicationContext(), KeyboardPlacement.battery_when_lockscreen.getKey(),true) !=
                    canShowPlacement(KeyboardPlacement.battery_when_lockscreen)){
                EventTracker.getInstance().logEvent(KeyboardPlacement.battery_when_lockscreen.getSource()+"_"+KeyboardPlacement.battery_when_lockscreen.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(KeyboardPlacement.battery_when_lockscreen), null, null, new HashMap<String, Object>());
            }

            if(AppUtils.getBoolean(getApplicationContext(), KeyboardPlacement.keyboard_clean.getKey(),true) !=
                    canShowPlacement(KeyboardPlacement.keyboard_clean)){
                EventTracker.getInstance().logEvent(KeyboardPlacement.keyboard_clean.getSource()+"_"+KeyboardPlacement.keyboard_clean.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(KeyboardPlacement.keyboard_clean), null, null, new HashMap<String, Object>());
            }

            if(AppUtils.getBoolean(getApplicationContext(), KeyboardPlacement.keyboard_standbyguard.getKey(),true) !=
                    canShowPlacement(KeyboardPlacement.keyboard_standbyguard)){
                EventTracker.getInstance().logEvent(KeyboardPlacement.keyboard_standbyguard.getSource()+"_"+KeyboardPlacement.keyboard_standbyguard.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(KeyboardPlacement.keyboard_standbyguard), null, null, new HashMap<String, Object>());
            }

            return;
        } else if (sdk == SdkType.KEYBOARD_LITE.ordinal()) {

            if(AppUtils.getBoolean(getApplicationContext(), KeyboardLitePlacement.keyboardlite_batterylockscreen.getKey(),true) !=
                    canShowPlacement(KeyboardLitePlacement.keyboardlite_batterylockscreen)){
                EventTracker.getInstance().logEvent(KeyboardLitePlacement.keyboardlite_batterylockscreen.getSource()+"_"+KeyboardLitePlacement.keyboardlite_batterylockscreen.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(KeyboardLitePlacement.keyboardlite_batterylockscreen), null, null, new HashMap<String, Object>());
            }

            if(AppUtils.getBoolean(getApplicationContext(), KeyboardLitePlacement.keyboardlite_clean.getKey(),true) !=
                    canShowPlacement(KeyboardLitePlacement.keyboardlite_clean)){
                EventTracker.getInstance().logEvent(KeyboardLitePlacement.keyboardlite_clean.getSource()+"_"+KeyboardLitePlacement.keyboardlite_clean.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(KeyboardLitePlacement.keyboardlite_clean), null, null, new HashMap<String, Object>());
            }

            if(AppUtils.getBoolean(getApplicationContext(), KeyboardLitePlacement.keyboardlite_standbyguard.getKey(),true) !=
                    canShowPlacement(KeyboardLitePlacement.keyboardlite_standbyguard)){
                EventTracker.getInstance().logEvent(KeyboardLitePlacement.keyboardlite_standbyguard.getSource()+"_"+KeyboardLitePlacement.keyboardlite_standbyguard.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(KeyboardLitePlacement.keyboardlite_standbyguard), null, null, new HashMap<String, Object>());
            }

            return;
        } else if (sdk == SdkType.KEYBOARD_EMOJI.ordinal()) {

            if(AppUtils.getBoolean(getApplicationContext(), KeyboardEmojiPlacement.keyboardemoji_batterylockscreen.getKey(),true) !=
                    canShowPlacement(KeyboardEmojiPlacement.keyboardemoji_batterylockscreen)){
                EventTracker.getInstance().logEvent(KeyboardEmojiPlacement.keyboardemoji_batterylockscreen.getSource()+"_"+KeyboardEmojiPlacement.keyboardemoji_batterylockscreen.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(KeyboardEmojiPlacement.keyboardemoji_batterylockscreen), null, null, new HashMap<String, Object>());
            }

            if(AppUtils.getBoolean(getApplicationContext(), KeyboardEmojiPlacement.keyboardemoji_clean.getKey(),true) !=
                    canShowPlacement(KeyboardEmojiPlacement.keyboardemoji_clean)){
                EventTracker.getInstance().logEvent(KeyboardEmojiPlacement.keyboardemoji_clean.getSource()+"_"+KeyboardEmojiPlacement.keyboardemoji_clean.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(KeyboardEmojiPlacement.keyboardemoji_clean), null, null, new HashMap<String, Object>());
            }

            if(AppUtils.getBoolean(getApplicationContext(), KeyboardEmojiPlacement.keyboardemoji_standbyguard.getKey(),true) !=
                    canShowPlacement(KeyboardEmojiPlacement.keyboardemoji_standbyguard)){
                EventTracker.getInstance().logEvent(KeyboardEmojiPlacement.keyboardemoji_standbyguard.getSource()+"_"+KeyboardEmojiPlacement.keyboardemoji_standbyguard.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(KeyboardEmojiPlacement.keyboardemoji_standbyguard), null, null, new HashMap<String, Object>());
            }

            return;
        } else if (sdk == SdkType.WIFI.ordinal()) {

            if(AppUtils.getBoolean(getApplicationContext(), WifiPlacement.battery_when_lockscreen.getKey(),true) !=
                    canShowPlacement(WifiPlacement.battery_when_lockscreen)){
                EventTracker.getInstance().logEvent(WifiPlacement.battery_when_lockscreen.getSource()+"_"+WifiPlacement.battery_when_lockscreen.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(WifiPlacement.battery_when_lockscreen), null, null, new HashMap<String, Object>());
            }

            if(AppUtils.getBoolean(getApplicationContext(), WifiPlacement.wifi_clean.getKey(),true) !=
                    canShowPlacement(WifiPlacement.wifi_clean)){
                EventTracker.getInstance().logEvent(WifiPlacement.wifi_clean.getSource()+"_"+WifiPlacement.wifi_clean.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(WifiPlacement.wifi_clean), null, null, new HashMap<String, Object>());
            }

            if(AppUtils.getBoolean(getApplicationContext(), WifiPlacement.standby_guard.getKey(),true) !=
                    canShowPlacement(WifiPlacement.standby_guard)){
                EventTracker.getInstance().logEvent(WifiPlacement.standby_guard.getSource()+"_"+WifiPlacement.standby_guard.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(WifiPlacement.standby_guard), null, null, new HashMap<String, Object>());
            }

            return;
        } else if (sdk == SdkType.WIFI_CLONE.ordinal()) {

            if(AppUtils.getBoolean(getApplicationContext(), WifiClonePlacement.wifi_clone_battery_when_lockscreen.getKey(),true) !=
                    canShowPlacement(WifiClonePlacement.wifi_clone_battery_when_lockscreen)){
                EventTracker.getInstance().logEvent(WifiClonePlacement.wifi_clone_battery_when_lockscreen.getSource()+"_"+WifiClonePlacement.wifi_clone_battery_when_lockscreen.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(WifiClonePlacement.wifi_clone_battery_when_lockscreen), null, null, new HashMap<String, Object>());
            }

            if(AppUtils.getBoolean(getApplicationContext(), WifiClonePlacement.wifi_clone_wifi_clean.getKey(),true) !=
                    canShowPlacement(WifiClonePlacement.wifi_clone_wifi_clean)){
                EventTracker.getInstance().logEvent(WifiClonePlacement.wifi_clone_wifi_clean.getSource()+"_"+WifiClonePlacement.wifi_clone_wifi_clean.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(WifiClonePlacement.wifi_clone_wifi_clean), null, null, new HashMap<String, Object>());
            }

            if(AppUtils.getBoolean(getApplicationContext(), WifiClonePlacement.wifi_clone_standby_guard.getKey(),true) !=
                    canShowPlacement(WifiClonePlacement.wifi_clone_standby_guard)){
                EventTracker.getInstance().logEvent(WifiClonePlacement.wifi_clone_standby_guard.getSource()+"_"+WifiClonePlacement.wifi_clone_standby_guard.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(WifiClonePlacement.wifi_clone_standby_guard), null, null, new HashMap<String, Object>());
            }

            return;
        } else if (sdk == SdkType.WIFI_LITE.ordinal()) {

            if(AppUtils.getBoolean(getApplicationContext(), LitePlacement.lite_battery_when_lockscreen.getKey(),true) !=
                    canShowPlacement(LitePlacement.lite_battery_when_lockscreen)){
                EventTracker.getInstance().logEvent(LitePlacement.lite_battery_when_lockscreen.getSource()+"_"+LitePlacement.lite_battery_when_lockscreen.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(LitePlacement.lite_battery_when_lockscreen), null, null, new HashMap<String, Object>());
            }

            if(AppUtils.getBoolean(getApplicationContext(), LitePlacement.lite_unclock_and_clean_memory.getKey(),true) !=
                    canShowPlacement(LitePlacement.lite_unclock_and_clean_memory)){
                EventTracker.getInstance().logEvent(LitePlacement.lite_unclock_and_clean_memory.getSource()+"_"+LitePlacement.lite_unclock_and_clean_memory.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(LitePlacement.lite_unclock_and_clean_memory), null, null, new HashMap<String, Object>());
            }

            if(AppUtils.getBoolean(getApplicationContext(), LitePlacement.lite_stand_by_guard.getKey(),true) !=
                    canShowPlacement(LitePlacement.lite_stand_by_guard)){
                EventTracker.getInstance().logEvent(LitePlacement.lite_stand_by_guard.getSource()+"_"+LitePlacement.lite_stand_by_guard.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(LitePlacement.lite_stand_by_guard), null, null, new HashMap<String, Object>());
            }

            return;
        } else if (sdk == SdkType.YELLOW.ordinal()) {

            if(AppUtils.getBoolean(getApplicationContext(), YellowPlacement.yellow_battery_when_lock_screen.getKey(),true) !=
                    canShowPlacement(YellowPlacement.yellow_battery_when_lock_screen)){
                EventTracker.getInstance().logEvent(YellowPlacement.yellow_battery_when_lock_screen.getSource()+"_"+YellowPlacement.yellow_battery_when_lock_screen.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(YellowPlacement.yellow_battery_when_lock_screen), null, null, new HashMap<String, Object>());
            }

            if(AppUtils.getBoolean(getApplicationContext(), YellowPlacement.yellow_clean_ball.getKey(),true) !=
                    canShowPlacement(YellowPlacement.yellow_clean_ball)){
                EventTracker.getInstance().logEvent(YellowPlacement.yellow_clean_ball.getSource()+"_"+YellowPlacement.yellow_clean_ball.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(YellowPlacement.yellow_clean_ball), null, null, new HashMap<String, Object>());
            }
            if(AppUtils.getBoolean(getApplicationContext(), YellowPlacement.yellow_standby_guard.getKey(),true) !=
                    canShowPlacement(YellowPlacement.yellow_standby_guard)){
                EventTracker.getInstance().logEvent(YellowPlacement.yellow_standby_guard.getSource()+"_"+YellowPlacement.yellow_standby_guard.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(YellowPlacement.yellow_standby_guard), null, null, new HashMap<String, Object>());
            }

            return;
        } else if (sdk == SdkType.BROWSER.ordinal()) {

            if(AppUtils.getBoolean(getApplicationContext(), BrowserPlacement.browser_battery_when_lock_screen.getKey(),true) !=
                    canShowPlacement(BrowserPlacement.browser_battery_when_lock_screen)){
                EventTracker.getInstance().logEvent(BrowserPlacement.browser_battery_when_lock_screen.getSource()+"_"+BrowserPlacement.browser_battery_when_lock_screen.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(BrowserPlacement.browser_battery_when_lock_screen), null, null, new HashMap<String, Object>());
            }
            if(AppUtils.getBoolean(getApplicationContext(), BrowserPlacement.browser_clean_ball.getKey(),true) !=
                    canShowPlacement(BrowserPlacement.browser_clean_ball)){
                EventTracker.getInstance().logEvent(BrowserPlacement.browser_clean_ball.getSource()+"_"+BrowserPlacement.browser_clean_ball.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(BrowserPlacement.browser_clean_ball), null, null, new HashMap<String, Object>());
            }

            if(AppUtils.getBoolean(getApplicationContext(), BrowserPlacement.browser_standby_guard.getKey(),true) !=
                    canShowPlacement(BrowserPlacement.browser_standby_guard)){
                EventTracker.getInstance().logEvent(BrowserPlacement.browser_standby_guard.getSource()+"_"+BrowserPlacement.browser_standby_guard.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(BrowserPlacement.browser_standby_guard), null, null, new HashMap<String, Object>());
            }

            return;
        } else if (sdk == SdkType.SKIN.ordinal()) {

            if(AppUtils.getBoolean(getApplicationContext(), SkinPlacement.skin_clean.getKey(),true) !=
                    canShowPlacement(SkinPlacement.skin_clean)){
                EventTracker.getInstance().logEvent(getApplicationContext().getApplicationInfo().packageName+"_"+SkinPlacement.skin_clean.getKey()
                        +"_CHANGE_IS_SHOW"+ canShowPlacement(SkinPlacement.skin_clean), null, null, new HashMap<String, Object>());
            }

            if(AppUtils.getBoolean(getApplicationContext(), SkinPlacement.skin_battery.getKey(),true) !=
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
        if(isNewLoadDay()){
            AdManager2.enabled = true;
            if (AdManager2.enabled) {
                AdLog.log("ad_debug", "hybrid_ad_dotFirstLoadCofing");
                AdManager2.enabled = false;
                AdLog.log("ad_debug", "isFirstLoadConfig = false");
                AdLog.log("ad_debug", "isSecondDay");
                if (sdk == SdkType.KEYBOARD.ordinal()) {

                    EventTracker.getInstance().logEvent(KeyboardPlacement.battery_when_lockscreen.getSource()+"_"+KeyboardPlacement.battery_when_lockscreen.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(KeyboardPlacement.battery_when_lockscreen), null, null, new HashMap<String, Object>());

                    EventTracker.getInstance().logEvent(KeyboardPlacement.keyboard_clean.getSource()+"_"+KeyboardPlacement.keyboard_clean.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(KeyboardPlacement.keyboard_clean), null, null, new HashMap<String, Object>());

                    EventTracker.getInstance().logEvent(KeyboardPlacement.keyboard_standbyguard.getSource()+"_"+KeyboardPlacement.keyboard_standbyguard.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(KeyboardPlacement.keyboard_standbyguard), null, null, new HashMap<String, Object>());
                } else if (sdk == SdkType.KEYBOARD_LITE.ordinal()) {

                    EventTracker.getInstance().logEvent(KeyboardLitePlacement.keyboardlite_batterylockscreen.getSource()+"_"+KeyboardLitePlacement.keyboardlite_batterylockscreen.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(KeyboardLitePlacement.keyboardlite_batterylockscreen), null, null, new HashMap<String, Object>());

                    EventTracker.getInstance().logEvent(KeyboardLitePlacement.keyboardlite_clean.getSource()+"_"+KeyboardLitePlacement.keyboardlite_clean.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(KeyboardLitePlacement.keyboardlite_clean), null, null, new HashMap<String, Object>());

                    EventTracker.getInstance().logEvent(KeyboardLitePlacement.keyboardlite_standbyguard.getSource()+"_"+KeyboardLitePlacement.keyboardlite_standbyguard.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(KeyboardLitePlacement.keyboardlite_standbyguard), null, null, new HashMap<String, Object>());
                } else if (sdk == SdkType.KEYBOARD_EMOJI.ordinal()) {

                    EventTracker.getInstance().logEvent(KeyboardEmojiPlacement.keyboardemoji_batterylockscreen.getSource()+"_"+KeyboardEmojiPlacement.keyboardemoji_batterylockscreen.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(KeyboardEmojiPlacement.keyboardemoji_batterylockscreen), null, null, new HashMap<String, Object>());

                    EventTracker.getInstance().logEvent(KeyboardEmojiPlacement.keyboardemoji_clean.getSource()+"_"+KeyboardEmojiPlacement.keyboardemoji_clean.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(KeyboardEmojiPlacement.keyboardemoji_clean), null, null, new HashMap<String, Object>());

                    EventTracker.getInstance().logEvent(KeyboardEmojiPlacement.keyboardemoji_standbyguard.getSource()+"_"+KeyboardEmojiPlacement.keyboardemoji_standbyguard.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(KeyboardEmojiPlacement.keyboardemoji_standbyguard), null, null, new HashMap<String, Object>());
                } else if (sdk == SdkType.WIFI.ordinal()) {

                    EventTracker.getInstance().logEvent(WifiPlacement.battery_when_lockscreen.getSource()+"_"+WifiPlacement.battery_when_lockscreen.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(WifiPlacement.battery_when_lockscreen), null, null, new HashMap<String, Object>());

                    EventTracker.getInstance().logEvent(WifiPlacement.wifi_clean.getSource()+"_"+WifiPlacement.wifi_clean.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(WifiPlacement.wifi_clean), null, null, new HashMap<String, Object>());

                    EventTracker.getInstance().logEvent(WifiPlacement.standby_guard.getSource()+"_"+WifiPlacement.standby_guard.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(WifiPlacement.standby_guard), null, null, new HashMap<String, Object>());
                } else if (sdk == SdkType.WIFI_CLONE.ordinal()) {

                    EventTracker.getInstance().logEvent(WifiClonePlacement.wifi_clone_battery_when_lockscreen.getSource()+"_"+WifiClonePlacement.wifi_clone_battery_when_lockscreen.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(WifiClonePlacement.wifi_clone_battery_when_lockscreen), null, null, new HashMap<String, Object>());

                    EventTracker.getInstance().logEvent(WifiClonePlacement.wifi_clone_wifi_clean.getSource()+"_"+WifiClonePlacement.wifi_clone_wifi_clean.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(WifiClonePlacement.wifi_clone_wifi_clean), null, null, new HashMap<String, Object>());

                    EventTracker.getInstance().logEvent(WifiClonePlacement.wifi_clone_standby_guard.getSource()+"_"+WifiClonePlacement.wifi_clone_standby_guard.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(WifiClonePlacement.wifi_clone_standby_guard), null, null, new HashMap<String, Object>());
                } else if (sdk == SdkType.WIFI_LITE.ordinal()) {

                    EventTracker.getInstance().logEvent(LitePlacement.lite_battery_when_lockscreen.getSource()+"_"+LitePlacement.lite_battery_when_lockscreen.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(LitePlacement.lite_battery_when_lockscreen), null, null, new HashMap<String, Object>());

                    EventTracker.getInstance().logEvent(LitePlacement.lite_unclock_and_clean_memory.getSource()+"_"+LitePlacement.lite_unclock_and_clean_memory.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(LitePlacement.lite_unclock_and_clean_memory), null, null, new HashMap<String, Object>());

                    EventTracker.getInstance().logEvent(LitePlacement.lite_stand_by_guard.getSource()+"_"+LitePlacement.lite_stand_by_guard.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(LitePlacement.lite_stand_by_guard), null, null, new HashMap<String, Object>());
                } else if (sdk == SdkType.YELLOW.ordinal()) {

                    EventTracker.getInstance().logEvent(YellowPlacement.yellow_battery_when_lock_screen.getSource()+"_"+YellowPlacement.yellow_battery_when_lock_screen.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(YellowPlacement.yellow_battery_when_lock_screen), null, null, new HashMap<String, Object>());

                    EventTracker.getInstance().logEvent(YellowPlacement.yellow_clean_ball.getSource()+"_"+YellowPlacement.yellow_clean_ball.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(YellowPlacement.yellow_clean_ball), null, null, new HashMap<String, Object>());

                    EventTracker.getInstance().logEvent(YellowPlacement.yellow_standby_guard.getSource()+"_"+YellowPlacement.yellow_standby_guard.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(YellowPlacement.yellow_standby_guard), null, null, new HashMap<String, Object>());
                } else if (sdk == SdkType.BROWSER.ordinal()) {

                    EventTracker.getInstance().logEvent(BrowserPlacement.browser_battery_when_lock_screen.getSource()+"_"+BrowserPlacement.browser_battery_when_lock_screen.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(BrowserPlacement.browser_battery_when_lock_screen), null, null, new HashMap<String, Object>());

                    EventTracker.getInstance().logEvent(BrowserPlacement.browser_clean_ball.getSource()+"_"+BrowserPlacement.browser_clean_ball.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(BrowserPlacement.browser_clean_ball), null, null, new HashMap<String, Object>());

                    EventTracker.getInstance().logEvent(BrowserPlacement.browser_standby_guard.getSource()+"_"+BrowserPlacement.browser_standby_guard.getKey()
                            +"_FIRST_IS_SHOW"+ canShowPlacement(BrowserPlacement.browser_standby_guard), null, null, new HashMap<String, Object>());
                } else if (sdk == SdkType.SKIN.ordinal()) {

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
        boolean isSecondDay = true;
        String lastLoadingData = AppUtils.getString(getApplicationContext(), "LoadingData","");
        AdLog.log("ad_debug", "lastLoadingData:"+ lastLoadingData);
        AdLog.log("ad_debug", "nowData:"+ AppUtils.getCurrentDate());
        if(StringUtils.isEmpty(lastLoadingData)){
            AppUtils.putString(getApplicationContext(), "LoadingData", AppUtils.getCurrentDate());
        }else if(lastLoadingData.equals(AppUtils.getCurrentDate())){
            isSecondDay = false;
        }else {
            AppUtils.putString(getApplicationContext(), "LoadingData", AppUtils.getCurrentDate());
        }
        return isSecondDay;
    }


    public boolean canShowPlacement(AdPlacement adPlacement) {

        boolean ret = false;
        AdDelegate adDelegate = AdManager2.getDelegate();
        if (adDelegate != null) {
            ret = adDelegate.isOpen(adPlacement);
            AdLog.log("ad_debug", "adPlacement:" + adPlacement.getKey() + "   " + ret);
        }

        return ret;
    }




    private void refreshAdConfig() {
        ConfigLoader configLoader = AdManager2.getConfigHolder();
        if (configLoader != null) {
            configLoader.load();
            AdDelegate delegate = AdManager2.getDelegate();
            if (delegate != null) {
                delegate.setConfig(configLoader.getConfig());
            }
        }
    }

}
