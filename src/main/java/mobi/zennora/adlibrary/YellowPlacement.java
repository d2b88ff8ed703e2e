/*
 * Ad slots for the YELLOW source: eleven constants, each with a key equal to its constant name.
 * AdPreloadingService uses yellow_clean_ball as the preload slot when the stored sdk matches
 * YELLOW.
 */
package mobi.zennora.adlibrary;

public enum YellowPlacement implements AdSlot {
    yellow_clean_ball("yellow_clean_ball"),
    yellow_battery_when_lock_screen("yellow_battery_when_lock_screen"),
    yellow_battery_gift_box("yellow_battery_gift_box"),
    yellow_gift_box("yellow_gift_box"),
    yellow_icon_one("yellow_icon_one"),
    yellow_icon_two("yellow_icon_two"),
    yellow_result_bottom("yellow_result_bottom"),
    yellow_standby_guard("yellow_standby_guard"),
    yellow_locker_when_lockscreen("yellow_locker_when_lockscreen"),
    yellow_locker_when_messagebox("yellow_locker_when_messagebox"),
    yellow_new_app_lock_bottom("yellow_new_app_lock_bottom");

    private String label;

    private YellowPlacement(String label) {
        this.label = label;
    }

    @Override
    public String getKey() {
        return label;
    }

    @Override
    public String getSource() {
        // Every constant reports this same source, so within the enum only the key separates
        // slots.
        return "YELLOW";
    }

    /**
     * Scans values() in declaration order and returns the first key match, or null for an unknown
     * or null name.
     */
    public static AdSlot fromName(String adSlot) {
        for (YellowPlacement placement : YellowPlacement.values())
            if (placement.getKey().equals(adSlot))
                return placement;

        return null;

    }
}
