/*
 * Lists the browser ad slots, each keyed by a string equal to its constant name and reporting the
 * source "BROWSER"; fromKey maps a key string back to its constant.
 */
package mobi.zennora.adlibrary;

public enum BrowserSlot implements AdSlot {
    browser_battery_when_lock_screen("browser_battery_when_lock_screen"),
    browser_battery_gift_box("browser_battery_gift_box"),
    browser_clean_ball("browser_clean_ball"),
    browser_into_webpage_full_screen("browser_into_webpage_full_screen"),
    browser_webpage_bottom_banner("browser_webpage_bottom_banner"),
    browser_main_page_gift("browser_main_page_gift"),
    browser_webpage_gift("browser_webpage_gift"),
    browser_search_list("browser_search_list"),
    browser_standby_guard("browser_standby_guard");
    
    private String key;
    
    private BrowserSlot(String key) {
        this.key = key;
    }
    
    public String getKey() {
        return key;
    }
    
    public String getSource() {
        return "BROWSER";
    }
    
    /**
     * Linear scan over all constants that returns the first match. When nothing matches, including
     * for a null key since equals(null) is false, it returns null.
     */
    public static AdSlot fromKey(String key) {
        AdSlot ret = null;
        BrowserSlot[] placements = BrowserSlot.values();
        for (BrowserSlot placement : placements) {
            if (placement.getKey().equals(key)) {
                ret = placement;
                break;
            }
        }
        return ret;
    }
}
