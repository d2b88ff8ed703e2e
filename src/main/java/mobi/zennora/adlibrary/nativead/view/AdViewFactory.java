/*
 * Maps a numeric ad type to a concrete native ad view, binds the first ad in the list to it, and
 * wraps the view in an AdViewHolder with the slot, its placement and the caller's position string.
 * Several types first choose a style from the slot's placement key through the three private
 * resolve methods. Type 8 instead reads a reward count from the slot extras. Any type not matched
 * by the chain produces no view, and the method returns null.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.content.Context;
import android.view.View;

import java.util.List;

import mobi.zennora.adlibrary.AdViewHolder;
import mobi.zennora.adlibrary.SlotInfo;
import mobi.zennora.adlibrary.nativead.cache.NativeAdData;

public class AdViewFactory {

	/**
	 * Shared instance created once when the class loads; getInstance returns it.
	 */
	public static AdViewFactory instance = new AdViewFactory();

	public static AdViewFactory getInstance() {
		return instance;
	}

	/**
	 * 创建原生广告对象
	 */
	public AdViewHolder createAdView(Context context, List<NativeAdData> nativeAdList, SlotInfo slotInfo, int adType,
			String position) {
		AdViewHolder adHolder = null;
		// Only the first element is ever bound. An empty list makes get(0) throw
		// IndexOutOfBoundsException before any type check runs.
		NativeAdData nativeAd = nativeAdList.get(0);
		NativeAdView adView = null;
		// Several branches share a view class: types 5 and 2 both build ResultPageAdView, and
		// types 1 and 10 both build GiftAdView with a gift-box style.
		if (adType == 5) {
			adView = new ResultPageAdView(context);
		} else if (adType == 2) {
			adView = new ResultPageAdView(context);
		} else if (adType == 3) {
			adView = new WifiListBannerAdView(context);
		} else if (adType == 4) {
			// Types 4 and 9 both take their style from resolveBannerStyle. For example, a
			// placement key of "browser_search_list" gives style 1.
			int style = resolveBannerStyle(slotInfo);
			adView = new MoreBannerAdView(context, style);
		} else if (adType == 8) {
			int rewardCount = 0;
			// The reward count stays 0 when the slot has no extras bundle or the bundle lacks
			// "coin_reward_count".
			if (slotInfo.getExtras()!=null) {
				rewardCount = slotInfo.getExtras().getInt("coin_reward_count",0);
			}
			adView = new WiwiAdView(context, rewardCount);
		} else if (adType == 9) {
			int style = resolveBannerStyle(slotInfo);
			adView = new WifiCloseBannerAdView(context, style);
		} else if (adType == 1 || adType ==10) {
		    int style = resolveGiftBoxStyle(slotInfo);
			adView = new GiftAdView(context,style);
		} else if (adType == 11) {
			adView = new IconAdView(context);
		} else if (adType == 24) {
			adView = new IconAdLayoutView(context);
		}  else if (adType == 12) {
			adView = new EmotionAdView(context);
		} else if (adType == 13) {
			adView = new LinkAdView(context);
		} else if (adType == 15) {
			adView = new BatteryLockscreenAdView(context);
		} else if (adType == 14) {
			adView = new CleanAdView(context);
		} else if (adType == 17) {
			adView = new MidAdView(context);
		} else if (adType == 18) {
			adView = new BottomAdView(context);
		} else if (adType == 16) {
			adView = new LockerAdView(context);
		} else if (adType == 23) {
			adView = new FloatBannerAdView(context);
		} else if (adType == 22) {
			adView = new ExitBannerAdView(context);
		} else if (adType == 20) {
			int style = resolveStandbyGuardStyle(slotInfo);
			adView = new StandbyGuardAdView(context, style);
		} else if (adType == 19) {
			adView = new KeyboardGiftAdView(context);
		} else if (adType == 21) {
			adView = new NotificationAdView(context);
		} else if (adType == 25) {
			adView = new FullScreenAdView(context);
		}
		
		// For an unknown adType, adView is still null here, so nothing is bound and null is
		// returned. Callers must check the result.
		if (adView != null) {
			adView.bindAd(nativeAd);
			// The cast requires every NativeAdView built above to also be an android View.
			// Otherwise this throws ClassCastException.
			adHolder = new AdViewHolder((View) adView, slotInfo.getPlacement(),slotInfo,position);
		}
		return adHolder;
	}
	
	/**
	 * 解析闲时卫士 style 类型
	 */
	private int resolveStandbyGuardStyle(SlotInfo slotInfo) {
		// Style stays 0 for any key not listed. For example, "yellow_standby_guard" gives 2, while
		// an unlisted key gives 0.
		int style = 0;
		String placementTyle = slotInfo.getPlacement().getKey();
		
		// A switch on a String throws NullPointerException when the key is null, so the placement
		// must carry a non-null key.
		switch (placementTyle) {
		case "keyboard_stand_by_guard":
		case "keyboardemoji_standby_guard":
		case "keyboardlite_standby_guard":
			style = 1;
			break;
		case "yellow_standby_guard":
			style = 2;
			break;
		case "browser_standby_guard":
			style = 3;
			break;
		  default:
			break;
		}
		
		return style;
	} 
	
	/**
	 * 解析大礼包 style 类型
	 */
	private int resolveGiftBoxStyle(SlotInfo slotInfo) {
		// Matching is exact and case-sensitive. "MessageBoxAd" gives 2, "batterygift" gives 1,
		// "browser_main_page_gift" gives 3, and any other key gives 0.
		int style = 0;
		String placementTyle = slotInfo.getPlacement().getKey();
		
		switch (placementTyle) {
		case "locker_when_messagebox":
		case "wifi_clone_locker_when_messagebox":
		case "wifi_clone_message_boxAd":
		case "MessageBoxAd":
		case "yellow_locker_when_messagebox":
			style = 2;
			break;
			
		case "battery_gift_box":
		case "wifi_clone_battery_gift_box":
		case "browser_battery_gift_box":
		case "yellow_battery_gift_box":
		case "lite_battery_gift_box":
		case "skin_waterbubble_gift":
  	  case "keyboardemoji_batterygift":
        case "batterygift":
			style = 1;
			break;
		
		case "browser_webpage_gift":
		case "browser_main_page_gift":
			style = 3;
			break;
		  default:
			break;
		}
		
		return style;
	} 

	
	/**
	 * 解析 banner 的 style 类型
	 */
	private int resolveBannerStyle(SlotInfo slotInfo) {
		// Only three keys yield a non-zero style: "browser_search_list" and
		// "browser_webpage_bottom_banner" give 1, "wifi_clone_wifi_closed" gives 2, and everything
		// else stays 0.
		int style = 0;
		String placement = slotInfo.getPlacement().getKey();
		switch (placement) {
		case "browser_search_list":
		case "browser_webpage_bottom_banner":
			style = 1;
			break;
		case "wifi_clone_wifi_closed":
			style = 2;
			break;

		
		}
		return style;
		
	}

}
