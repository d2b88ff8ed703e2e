/*
 * Ad slots for the WIFI source. AdPreloadingService starts from wifi_clean as its default
 * placement and also picks it when the stored sdk matches WIFI.
 */
package mobi.zennora.adlibrary;

public enum WifiPlacement implements AdSlot {
    resultpagetop("resultpagetop"),
    wifilisttop("wifilisttop"),
    mainbottom("mainbottom"),
    giftbutton("giftbutton"),
    main_wiwi("main_wiwi"),
    wificlosed("wificlosed"),
    /**
     * The only constant whose key differs from its name: messageBoxAd has key "MessageBoxAd", so
     * fromName finds it only with that capitalised form.
     */
    messageBoxAd("MessageBoxAd"),
    battery_when_lockscreen("battery_when_lockscreen"),
    battery_gift_box("battery_gift_box"),
    locker_when_lockscreen("locker_when_lockscreen"),
    locker_when_messagebox("locker_when_messagebox"),
    float_window("float_window"),
    wifi_clean("wifi_clean"),
    wifi_notification("wifi_notification"),
    standby_guard("standby_guard"),
    new_app_lock_bottom("new_app_lock_bottom"),;

    private String label;

    private WifiPlacement(String label) {
        this.label = label;
    }

    @Override
    public String getKey() {
        return label;
    }

    @Override
    public String getSource() {
        return "WIFI";
    }

    /**
     * Case-sensitive linear match on the key; null for an unknown or null name.
     */
    public static AdSlot fromName(String adSlot) {
        for (WifiPlacement placement : WifiPlacement.values())
            if (placement.getKey().equals(adSlot))
                return placement;

        return null;

    }
}
