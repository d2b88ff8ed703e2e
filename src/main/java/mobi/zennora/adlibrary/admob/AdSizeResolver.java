/*
 * Chooses the AdMob banner size for a slot, in dp, before BannerAd creates its AdView. A positive
 * sequence in the slot config sets the height and the priority sets the width. Otherwise the size
 * comes from a fixed table keyed on the placement constant, and most widths in it follow the
 * screen width.
 */
package mobi.zennora.adlibrary.admob;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

import mobi.zennora.adlibrary.AdSlot;
import mobi.zennora.adlibrary.BrowserSlot;
import mobi.zennora.adlibrary.KeyboardEmojiPlacement;
import mobi.zennora.adlibrary.KeyboardLitePlacement;
import mobi.zennora.adlibrary.KeyboardPlacement;
import mobi.zennora.adlibrary.SlotInfo;
import mobi.zennora.adlibrary.WifiClonePlacement;
import mobi.zennora.adlibrary.WifiLitePlacement;
import mobi.zennora.adlibrary.WifiPlacement;
import mobi.zennora.adlibrary.YellowPlacement;
import mobi.zennora.adlibrary.util.AppUtils;

public class AdSizeResolver {

    /**
     * Single shared resolver, created eagerly; it holds no fields, so calls never affect each
     * other.
     */
    private static AdSizeResolver instance = new AdSizeResolver();

    public static AdSizeResolver getInstance() {
        return instance;
    }

    /**
     * Placements are matched by identity against constants from several placement groups, and the
     * first matching branch wins. A placement named in no branch falls to the final default. The
     * examples below take a screen 360 dp wide.
     */
    public AdSize resolveSize(Context context, SlotInfo config) {
        AdSize size;
        AdSlot slot = config.getPlacement();
        // The sequence doubles as the height and the priority as the width, so a sequence of 0 or
        // below means no size was configured.
        if (config.getSequence() <= 0) {
            // no explicit size configured: pick one by placement
            if (slot == WifiPlacement.wifilisttop || slot == WifiClonePlacement.wifi_clone_list_top) {
                // The wifi list top and its clone counterpart get a full-width strip: 360 x 65 on
                // a 360 dp screen.
                size = new AdSize(AppUtils.getScreenWidthDp(context), 65);
            } else if (slot == WifiPlacement.mainbottom || slot == WifiClonePlacement.wifi_clone_main_bottom) {
                // Main-bottom slots use a fixed 320 x 56 whatever the screen width.
                size = new AdSize(320, 56);
            } else if (slot == KeyboardPlacement.keyboard_skin_mid
                    || slot == WifiLitePlacement.lite_news_detail_top_banner
                    || slot == WifiLitePlacement.lite_news_list_banner1
                    || slot == WifiLitePlacement.lite_news_list_banner2
                    || slot == WifiLitePlacement.lite_news_list_banner3
                    || slot == WifiLitePlacement.lite_news_list_banner4
                    || slot == KeyboardLitePlacement.keyboardlite_midskin
                    || slot == KeyboardLitePlacement.keyboardlite_midsticker
                    || slot == KeyboardEmojiPlacement.keyboardemoji_midskin
                    || slot == KeyboardEmojiPlacement.keyboardemoji_midsticker) {
                // Mid-skin, mid-sticker and lite news banners are full width and 100 tall, so 360
                // x 100.
                size = new AdSize(AppUtils.getScreenWidthDp(context), 100);
            } else if (slot == WifiPlacement.wificlosed
                    || slot == WifiClonePlacement.wifi_clone_wifi_closed) {
                // The wifi-closed screens get 360 x 78.
                size = new AdSize(AppUtils.getScreenWidthDp(context), 78);
            } else if (slot == WifiPlacement.locker_when_lockscreen
                    || slot == WifiClonePlacement.wifi_clone_locker_when_lockscreen
                    || slot == KeyboardPlacement.locker_when_lockscreen
                    || slot == YellowPlacement.yellow_locker_when_lockscreen
                    || slot == YellowPlacement.yellow_new_app_lock_bottom) {
                // Lock-screen locker and app-lock bottom slots get 360 x 76.
                size = new AdSize(AppUtils.getScreenWidthDp(context), 76);
            } else if (slot == WifiPlacement.resultpagetop
                    || slot == WifiPlacement.giftbutton
                    || slot == WifiPlacement.messageBoxAd
                    || slot == WifiPlacement.battery_when_lockscreen
                    || slot == WifiPlacement.new_app_lock_bottom
                    || slot == WifiClonePlacement.wifi_clone_result_page_top
                    || slot == WifiClonePlacement.wifi_clone_gift_button
                    || slot == WifiClonePlacement.wifi_clone_message_boxAd
                    || slot == WifiClonePlacement.wifi_clone_battery_when_lockscreen
                    || slot == WifiClonePlacement.wifi_clone_new_app_lock_bottom
                    || slot == KeyboardPlacement.battery_when_lockscreen
                    || slot == WifiLitePlacement.lite_battery_when_lockscreen
                    || slot == WifiLitePlacement.lite_battery_gift_box
                    || slot == WifiLitePlacement.lite_result_top_large
                    || slot == YellowPlacement.yellow_battery_when_lock_screen
                    || slot == YellowPlacement.yellow_battery_gift_box
                    || slot == BrowserSlot.browser_battery_gift_box
                    || slot == BrowserSlot.browser_battery_when_lock_screen
                    || slot == YellowPlacement.yellow_locker_when_messagebox
                    || slot == YellowPlacement.yellow_gift_box
                    || slot == WifiLitePlacement.lite_battery_when_lockscreen
                    || slot == KeyboardLitePlacement.keyboardlite_batterygift
                    || slot == KeyboardLitePlacement.keyboardlite_bottomskin
                    || slot == KeyboardLitePlacement.keyboardlite_bottomsticker
                    || slot == KeyboardLitePlacement.keyboardlite_batterylockscreen
                    || slot == KeyboardEmojiPlacement.keyboardemoji_batterygift
                    || slot == KeyboardEmojiPlacement.keyboardemoji_bottomskin
                    || slot == KeyboardEmojiPlacement.keyboardemoji_bottomsticker
                    || slot == KeyboardEmojiPlacement.keyboardemoji_batterylockscreen
                    ) {
                // The large box for battery, gift, message-box, result-top and bottom skin or
                // sticker slots is 20 dp narrower than the screen, so 340 x 303 at 360 dp.
                size = new AdSize(AppUtils.getScreenWidthDp(context) - 20, 303);
            } else  if (slot == WifiLitePlacement.wifi_lite_exit_banner) {
                // The lite exit banner gets 360 x 75.
                size = new AdSize(AppUtils.getScreenWidthDp(context), 75);
            } else if (slot == WifiLitePlacement.lite_unclock_and_clean_memory
                    || slot == WifiPlacement.wifi_clean
                    || slot == WifiClonePlacement.wifi_clone_wifi_clean
                    || slot == KeyboardPlacement.keyboard_clean
                    || slot == YellowPlacement.yellow_clean_ball
                    || slot == BrowserSlot.browser_clean_ball
                    || slot == KeyboardEmojiPlacement.keyboardemoji_clean ) {
                // Clean slots use a fixed 330 x 153 on every screen.
                size = new AdSize(330, 153);
            } else if (slot == KeyboardPlacement.keyboard_skin_bottom) {
                // The keyboard skin bottom gets 360 x 310, seven dp taller than the sticker
                // bottom's 303.
                size = new AdSize(AppUtils.getScreenWidthDp(context), 310);
            } else if (slot == KeyboardPlacement.keyboard_sticker_bottom) {
                size = new AdSize(AppUtils.getScreenWidthDp(context), 303);
            } else if (slot == WifiLitePlacement.lite_wifi_list_top) {
                // The lite wifi list top is 16 dp narrower than the screen, so 344 x 100.
                size = new AdSize(AppUtils.getScreenWidthDp(context) - 16, 100);
            } else if (slot == WifiLitePlacement.lite_wifi_list_bottom
                    || slot == YellowPlacement.yellow_result_bottom) {
                // The lite list bottom and the yellow result bottom get 344 x 303.
                size = new AdSize(AppUtils.getScreenWidthDp(context) - 16, 303);
            } else {
                // Any other placement, including a null one, gets 360 x 65, the same as the list
                // top.
                size = new AdSize(AppUtils.getScreenWidthDp(context), 65);
            }
        } else {
            // a width of -1 means full screen width
            int width = config.getPriority() == -1
                    ? AppUtils.getScreenWidthDp(context)
                    : config.getPriority();
            // Priority -1 with sequence 250 gives 360 x 250; priority 300 with sequence 250 gives
            // 300 x 250.
            int height = config.getSequence();
            size = new AdSize(width, height);
        }
        return size;
    }
}
