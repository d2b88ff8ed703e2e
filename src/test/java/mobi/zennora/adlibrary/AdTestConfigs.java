package mobi.zennora.adlibrary;

import com.google.gson.Gson;

import java.lang.reflect.Field;

import mobi.zennora.adlibrary.config.GsonModel.WifiCloneConfigModel;
import mobi.zennora.adlibrary.net.ImageFetcher;

/** Ad configs in the server's JSON form, for the WIFI_CLONE product. */
final class AdTestConfigs {

    /** One placement, wifi_clone_result_page_top, with the given gate values and flow keys (FB native). */
    static String json(String openStatus, int chance, float hoursOneTime, float oneDayTimes, String... fbKeys) {
        return json(WifiClonePlacement.wifi_clone_result_page_top, openStatus, chance, hoursOneTime, oneDayTimes, fbKeys);
    }

    static String json(AdSlot slot, String openStatus, int chance, float hoursOneTime, float oneDayTimes, String... fbKeys) {
        StringBuilder flow = new StringBuilder();
        for (String key : fbKeys) {
            flow.append(flow.length() == 0 ? "" : ",")
                    .append("[{\"type\":\"native\",\"key\":\"").append(key).append("\",\"sdk\":\"14\"}]");
        }
        return "{\"version\":\"7\",\"open_status\":true,\"commonconfig\":{\"interface\":{}},"
                + "\"adconfig\":{\"" + slot.getKey() + "\":{\"card_id\":2,\"num\":1,\"chance\":" + chance
                + (openStatus == null ? "" : ",\"open_status\":" + openStatus)
                + ",\"hoursOneTime\":" + hoursOneTime + ",\"oneDayTimes\":" + oneDayTimes
                + ",\"strategies\":[{\"flow\":[" + flow + "]}]}}}";
    }

    /**
     * A fresh process: AdManager2 forgets the loader and delegate that an earlier test's
     * application started, so initInternal runs again on this test's application.
     */
    static void resetAdManager2() throws Exception {
        for (String name : new String[]{"configHolder", "adDelegate"}) {
            Field field = AdManager2.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /**
     * A fresh image loader: Volley's ImageLoader posts its batched answers to the main looper one batch at a
     * time (100 ms on); a batch that an earlier test's main looper dropped at that test's end holds back every
     * later answer.
     */
    static void resetImageFetcher() throws Exception {
        Field field = ImageFetcher.class.getDeclaredField("imageLoader");
        field.setAccessible(true);
        field.set(null, null);
    }

    static WifiCloneConfigModel model(String json) {
        return new Gson().fromJson(json, WifiCloneConfigModel.class);
    }
}
