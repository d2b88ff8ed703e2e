/*
 * Decides from a swappable remote configuration whether an ad slot may request an ad, and starts
 * that request with the matching network's loader. Per-slot settings (open status, chance,
 * frequency limits, card id, count and a flow table) come from the config map keyed by
 * AdSlot.getKey(). Lifetimes and the validation interval come from the common section. PreloadTask
 * gates on shouldRequest before calling requestAdWithListener, which, like requestAdWithCallback,
 * picks a flow through getFlow and routes it by its sdk and type strings. Random draws and
 * frequency checkers are created lazily and kept per slot.
 */
package mobi.zennora.adlibrary;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import mobi.zennora.adlibrary.admob.AdLoader;
import mobi.zennora.adlibrary.config.GsonModel.AdConfigInfo;
import mobi.zennora.adlibrary.config.GsonModel.BaseAdConfig;
import mobi.zennora.adlibrary.config.GsonModel.BaseConfigModel;
import mobi.zennora.adlibrary.config.GsonModel.CommonConfig;
import mobi.zennora.adlibrary.event.AdNetwork;
import mobi.zennora.adlibrary.event.InterstitialRequest;
import mobi.zennora.adlibrary.nativead.request.FacebookAdRequest;
import mobi.zennora.adlibrary.nativead.request.InMobiRequest;
import mobi.zennora.adlibrary.util.AdLog;
import mobi.zennora.adlibrary.util.AdTracker;

public class AdManager {
	/**
	 * Used only by checkFrequency; the request methods use the context passed to them instead.
	 */
	private Context context;
	/**
	 * Volatile so a config swapped in by setConfig is visible to other threads; every method reads
	 * this field afresh on each call.
	 */
	private volatile BaseConfigModel config;

	/**
	 * Per-slot state is created on first use and kept for the manager's life, so each slot keeps
	 * its own Random and its own FrequencyChecker.
	 */
	private HashMap<AdSlot, Random> randomsBySlot = new HashMap<AdSlot, Random>();
	private HashMap<AdSlot, FrequencyChecker> frequencyCheckers = new HashMap<AdSlot, FrequencyChecker>();

	public AdManager(BaseConfigModel config, Context context) {
		this.config = config;
		this.context = context;
		
		AdLog.log("robin", "AdManager"+context.getPackageName());
	}

	public void setConfig(BaseConfigModel config) {
		this.config = config;
	}

	/**
	 * Starts one request for the flow at position index. Sdk "14" goes to FacebookAdRequest
	 * (native) or a Facebook interstitial, "15" goes to AdLoader (banner) or an AdMob
	 * interstitial, and "16" goes to InMobiRequest (native). With no flow, onError(1002) fires if
	 * a callback was given; a null sdk or an unlisted sdk/type pair starts nothing and calls
	 * nothing.
	 */
	public void requestAdWithCallback(Context context, AdRequestCallback requestCallback, SlotInfo request, int index) {
		AdConfigInfo.Strategy.Flow flow = getFlow(request.getPlacement(), index);
		int cardId = getCardId(request.getPlacement());
		int num = getAdNum(request.getPlacement());
		if (flow != null) {
			String sdk = flow.getSdk();
			if (sdk != null) {
				String key = flow.getKey();
				String type = flow.getType();
				AdLog.log("robin", "key: " + key);
				if (sdk.equals("14")) {
					AdLog.log("robin", "requesting fb native ad");
					if (type.equals("native")) {
						FacebookAdRequest fbRequest = new FacebookAdRequest(context, request, key, index, cardId, num);
                        fbRequest.load(requestCallback);
					} else if (type.equals("fullscreen")) {
						InterstitialRequest interstitial = new InterstitialRequest(context, key, request, index, AdNetwork.FB);
						interstitial.setAdListener(requestCallback);
					}
				} else if (sdk.equals("15")) {
					if (type.equals("banner")) {
						AdLog.log("robin", "requesting admob banner ad");
						AdLoader loader = new AdLoader(context, request, key, index, num);
						loader.load(requestCallback);
					} else if (type.equals("fullscreen")) {
						AdLog.log("casey", "requesting admob fullscreen ad");
						InterstitialRequest interstitial = new InterstitialRequest(context, key, request, index, AdNetwork.ADMOB);
						interstitial.setAdListener(requestCallback);
					}
				} else if (sdk.equals("16")) {
					if(type.equals("native")) {
						AdLog.log("robin", "requesting inMobi native ad");
						InMobiRequest inMobiRequest = new InMobiRequest(context, request, key, index, cardId, num);
						inMobiRequest.load(requestCallback);
					}
				}
			}
		}else if(requestCallback != null){
			requestCallback.onError(1002);
		}
	}

	/**
	 * Uses the same routing as requestAdWithCallback, with these differences: native loaders
	 * preload, interstitials take the listener as a fallback, a new tracking session id starts
	 * before routing, and a missing flow reports onProgress(1002) instead of an error.
	 */
	public void requestAdWithListener(Context context, AdPreloadListener requestCallback, SlotInfo request, int index) {
		AdConfigInfo.Strategy.Flow flow = getFlow(request.getPlacement(), index);
		int cardId = getCardId(request.getPlacement());
		int num = getAdNum(request.getPlacement());
		System.currentTimeMillis();
		AdTracker.newSessionId();
		if (flow != null) {
			String sdk = flow.getSdk();
			if (sdk != null) {
				String key = flow.getKey();
				String type = flow.getType();
				if (sdk.equals("14")) {
					if (type.equals("native")) {
						FacebookAdRequest fbRequest = new FacebookAdRequest(context, request, key, index, cardId, num);
						fbRequest.preload(requestCallback);
					} else if (type.equals("fullscreen")) {
						InterstitialRequest interstitial = new InterstitialRequest(context, key, request, index, AdNetwork.FB);
						interstitial.setFallbackListener(requestCallback);
					}
				} else if (sdk.equals("15")) {
					if (type.equals("banner")) {
						AdLoader loader = new AdLoader(context, request, key, index, num);
						loader.load(requestCallback);
					} else if (type.equals("fullscreen")) {
						AdLog.log("casey", "requesting admob fullscreen ad");
						InterstitialRequest interstitial = new InterstitialRequest(context, key, request, index, AdNetwork.ADMOB);
						interstitial.setFallbackListener(requestCallback);
					}
				} else if (sdk.equals("16")) {
					if(type.equals("native")) {
						AdLog.log("robin", "requesting inMobi native ad");
						InMobiRequest inMobiRequest = new InMobiRequest(context, request, key, index, cardId, num);
						inMobiRequest.preload(requestCallback);
					}
				}
			}
		}else if(requestCallback != null){
			requestCallback.onProgress(1002);
		}
	}

	/**
	 * Reads only the first strategy, and the first flow in row index of its table. Example: flows
	 * [[A, B], [C]] give A for index 0 and C for index 1. Index 2 returns null, as do a missing ad
	 * config, an unknown slot or an empty strategy list.
	 */
	public AdConfigInfo.Strategy.Flow getFlow(AdSlot key, int index) {
		BaseAdConfig config = this.config.getAdConfig();
		if (config != null) {
			AdConfigInfo configInfo = config.getConfigMap().get(key.getKey());
			if (configInfo != null && configInfo.getStrategies() != null) {
				ArrayList<AdConfigInfo.Strategy> strategies = configInfo.getStrategies();
				if (strategies != null && strategies.size() > 0) {
					AdConfigInfo.Strategy strategy = strategies.get(0);
					AdConfigInfo.Strategy.Flow[][] flows = strategy.getFlow();
					if (flows != null && flows.length > index) {
						return flows[index][0];
					}
				}

			}
		}
		return null;
	}

	/**
	 * Open unless open_status is explicitly false; a null status, an unknown slot or a missing ad
	 * config all count as open, whereas shouldRequest needs an explicit true.
	 */
	public boolean isOpen(AdSlot key) {
		BaseAdConfig config = this.config.getAdConfig();
		if (config != null) {
			AdConfigInfo configInfo = config.getConfigMap().get(key.getKey());
			if (configInfo != null) {
				return !Boolean.FALSE.equals(configInfo.getOpen_status());
			}
		}
		return true;
	}

	/**
	 * Returns 0 when there is no ad config or no entry for the slot.
	 */
	public int getCardId(AdSlot key) {
		BaseAdConfig config = this.config.getAdConfig();
		if (config != null) {
			AdConfigInfo configInfo = config.getConfigMap().get(key.getKey());
			if (configInfo != null) {
				return configInfo.getCard_id();
			}
		}
		return 0;
	}

	/**
	 * Never below 1: a configured 3 stays 3, while 0, a negative value or a missing entry gives 1.
	 */
	public int getAdNum(AdSlot key) {
		int num = 1;
		BaseAdConfig config = this.config.getAdConfig();
		if (config != null) {
			Map<String, AdConfigInfo> map = config.getConfigMap();
			if (map != null) {
				AdConfigInfo configInfo = map.get(key.getKey());
				if (configInfo != null) {
					num = configInfo.getNum();
				}
			}
		}
		return num > 0 ? num : 1;
	}

	/**
	 * Applies three gates in order: open_status exactly true, a passing chance roll, then the
	 * frequency limits. A null slot, missing config or unknown slot gives false.
	 */
	public boolean shouldRequest(AdSlot request) {
		boolean shouldRequest = false;
		if (request == null || config == null || config.getAdConfig() == null) {
			return shouldRequest;
		}

		Map<String, AdConfigInfo> map = config.getAdConfig().getConfigMap();
		AdConfigInfo configInfo = map.get(request.getKey());
		if (configInfo != null) {
			boolean openState = Boolean.TRUE.equals(configInfo.getOpen_status());
			float hoursOneTime = configInfo.getHoursOneTime();
			float oneDayTimes = configInfo.getOneDayTimes();
			if (openState) {
				int chance = configInfo.getChance();
                AdLog.log("robin", "chance is " + chance);
				// The roll applies only for chance 1–100. Draws run 1–100 and block when above
				// chance, so chance 30 lets draws 1–30 through; chance 0 or above 100 skips the
				// roll.
				if (chance > 0 && chance <= 100) {
					int myNum = nextRandom(request);
                    AdLog.log("robin", "random number is " + myNum);
					if (myNum > chance) {
						AdLog.log("robin", "myNum > chance not request");
						return shouldRequest;
					}
				}
				AdLog.log("robin", "hoursOneTime:" +String.valueOf(hoursOneTime)+"-----oneDayTimes:"+String.valueOf(oneDayTimes));
				// Limits apply only when both values are positive. If either is 0 or less, the
				// request passes without calling checkFrequency, so the checker is not updated.
				if (!(hoursOneTime > 0 && oneDayTimes > 0) 
				    || checkFrequency(request, hoursOneTime, oneDayTimes)) {
                    shouldRequest = true;
                } else {
                    shouldRequest = false;
                    AdLog.log("robin", "不符合每天次数或者小时间隔，请求失败");
                }
			} else {
                AdLog.log("robin", "openState false not request");
			}
		} else {
            AdLog.log("robin", "configInfo is null not request");
		}
		return shouldRequest;
	}
	
	/**
	 * nextInt(100) gives 0–99, so the result is 1–100.
	 */
	private int nextRandom(AdSlot slot) {
        Random random = randomsBySlot.get(slot);
        if (random == null) {
            random = new Random();
            randomsBySlot.put(slot, random);
        }
        return random.nextInt(100) + 1;
    }
	
	/**
	 * The reused checker receives the current limits through update before each isAllowed call, so
	 * changed config values apply on the next check.
	 */
	private boolean checkFrequency(AdSlot slot, float hours, float daycount) {
        FrequencyChecker checker = frequencyCheckers.get(slot);
        if (checker == null) {
            checker = new FrequencyChecker();
            frequencyCheckers.put(slot, checker);
        }
        checker.update(context, hours, daycount, slot);
        return checker.isAllowed();
    }
	
	/**
	 * Defaults to 300,000 (5 × 60 × 1000) when the config, the common section or the value is
	 * missing; any non-null value, zero included, is returned as configured.
	 */
	public long getValidationInterval() {
	    if (config != null) {
	        CommonConfig config = this.config.getCommonconfig();
	        if (config != null) {
	            Long interval = config.getAdValidationTriggerInterval();
	            if (interval != null) {
	                return interval;
	            }
	        }
	    }
	    return 5 * 60 * 1000;
	}
	
	/**
	 * Same fallback scheme, with a default of 2,700,000 (45 × 60 × 1000).
	 */
	public long getNativeAdLifeTime() {
	    if (config != null) {
	        CommonConfig config = this.config.getCommonconfig();
	        if (config != null) {
	            Long lifetime = config.getNativeAdLifeTime();
	            if (lifetime != null) {
	                return lifetime;
	            }
	        }
	    }
	    return 45 * 60 * 1000;
	}
	
	/**
	 * Same scheme and default as getNativeAdLifeTime, for the banner value.
	 */
	public long getBannerAdLifeTime() {
        if (config != null) {
            CommonConfig config = this.config.getCommonconfig();
            if (config != null) {
                Long lifetime = config.getBannerAdLifeTime();
                if (lifetime != null) {
                    return lifetime;
                }
            }
        }
        return 45 * 60 * 1000;
    }
	
	/**
	 * Same scheme and default as getNativeAdLifeTime, for the interstitial value.
	 */
	public long getInterstitialAdLifeTime() {
        if (config != null) {
            CommonConfig config = this.config.getCommonconfig();
            if (config != null) {
                Long lifetime = config.getInterstitialAdLifeTime();
                if (lifetime != null) {
                    return lifetime;
                }
            }
        }
        return 45 * 60 * 1000;
    }
}
