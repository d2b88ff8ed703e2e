/*
 * Ad slots for the WIFI_LITE source: twenty-two constants, each with a key equal to its constant
 * name, whatever its prefix. AdPreloadingService uses lite_unclock_and_clean_memory as the preload
 * slot when the stored sdk matches WIFI_LITE.
 */
package mobi.zennora.adlibrary;

public enum WifiLitePlacement implements AdSlot {
    wifi_lite_exit_banner("wifi_lite_exit_banner"),
    wifi_lite_float_banner("wifi_lite_float_banner"),
    lite_wifi_actionbar_gift("lite_wifi_actionbar_gift"),
    lite_wifi_list_top("lite_wifi_list_top"),
    lite_wifi_list_bottom("lite_wifi_list_bottom"),
    lite_wifi_connect_full_screen("lite_wifi_connect_full_screen"),
    lite_result_top_large("lite_result_top_large"),
    lite_find_free_wifi_full_screen("lite_find_free_wifi_full_screen"),
    lite_news_list_banner1("lite_news_list_banner1"),
    lite_news_list_banner2("lite_news_list_banner2"),
    lite_news_list_banner3("lite_news_list_banner3"),
    lite_news_list_banner4("lite_news_list_banner4"),
    lite_news_detail_top_banner("lite_news_detail_top_banner"),
    lite_news_detail_bottom_large("lite_news_detail_bottom_large"),
    /**
     * Whitespace between a constant and its argument list is insignificant in Java; the key is
     * still exactly the quoted string.
     */
    lite_news_levitate_ball ("lite_news_levitate_ball"),
    lite_news_into_full_screen  ("lite_news_into_full_screen"),
    lite_battery_when_lockscreen ("lite_battery_when_lockscreen"),
    lite_battery_gift_box  ("lite_battery_gift_box"),
    lite_unclock_and_clean_memory ("lite_unclock_and_clean_memory"),
    lite_notification_together ("lite_notification_together"),
    lite_stand_by_guard("lite_stand_by_guard"),
    lite_wifi_levitate_ball ("lite_wifi_levitate_ball");

    private String label;

    private WifiLitePlacement(String label) {
        this.label = label;
    }

    @Override
    public String getKey() {
        return label;
    }

    @Override
    public String getSource() {
        // Every constant shares this source value, so the key alone identifies a slot.
        return "WIFI_LITE";
    }


    /**
     * Case-sensitive linear match on the key over values(); returns null when nothing matches,
     * including for a null argument.
     */
    public static AdSlot fromName(String adSlot) {
        for (WifiLitePlacement placement : WifiLitePlacement.values())
            if (placement.getKey().equals(adSlot))
                return placement;

        return null;

    }
}
