/*
 * Ad slots for the WIFI_CLONE source: seventeen constants, each with a key equal to its constant
 * name. AdPreloadingService uses wifi_clone_wifi_clean as the preload slot when the stored sdk
 * matches WIFI_CLONE.
 */
package mobi.zennora.adlibrary;

public enum WifiClonePlacement implements AdSlot {
    wifi_clone_result_page_top("wifi_clone_result_page_top"),
    wifi_clone_list_top("wifi_clone_list_top"),
    wifi_clone_main_bottom("wifi_clone_main_bottom"),
    wifi_clone_gift_button("wifi_clone_gift_button"),
    wifi_clone_main_wiwi("wifi_clone_main_wiwi"),
    wifi_clone_wifi_closed("wifi_clone_wifi_closed"),
    wifi_clone_message_boxAd("wifi_clone_message_boxAd"),
    wifi_clone_battery_when_lockscreen("wifi_clone_battery_when_lockscreen"),
    wifi_clone_battery_gift_box("wifi_clone_battery_gift_box"),
    wifi_clone_locker_when_lockscreen("wifi_clone_locker_when_lockscreen"),
    wifi_clone_locker_when_messagebox("wifi_clone_locker_when_messagebox"),
    wifi_clone_float_window("wifi_clone_float_window"),
    wifi_clone_wifi_clean("wifi_clone_wifi_clean"),
    wifi_clone_wifi_notification("wifi_clone_wifi_notification"),
    wifi_clone_standby_guard("wifi_clone_standby_guard"),
    wifi_clone_new_app_lock_bottom("wifi_clone_new_app_lock_bottom"),
    /**
     * The trailing comma before the semicolon is legal Java and adds no constant.
     */
    wifi_clone_define_native("wifi_clone_define_native"),;

    private String label;

    private WifiClonePlacement(String label) {
        this.label = label;
    }

    @Override
    public String getKey() {
        return label;
    }

    @Override
    public String getSource() {
        // Every constant reports the same source, so within this enum the key alone tells slots
        // apart.
        return "WIFI_CLONE";
    }

    /**
     * Returns the constant whose key equals the argument, by a linear scan over values(); keys are
     * all distinct, so at most one matches. Gives null for an unknown or null name.
     */
    public static AdSlot fromName(String adSlot) {
        for (WifiClonePlacement placement : WifiClonePlacement.values())
            if (placement.getKey().equals(adSlot))
                return placement;

        return null;

    }
}
