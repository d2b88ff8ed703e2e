/*
 * Static helpers that turn one ad lifecycle event into one tracker call. Each public log method
 * names its event and forwards to sendEvent. sendEvent builds a tag from the slot's placement, the
 * network label and the event name. It also builds a parameter map with elapsed time and session
 * id, plus a picture index or error code for some events, and sends tag and map to the
 * EventTracker singleton. The start argument must be a System.currentTimeMillis value, because
 * elapsed time is measured against that clock.
 */
package mobi.zennora.adlibrary.util;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import mobi.zennora.adlibrary.AdSlot;
import mobi.zennora.adlibrary.SlotInfo;
import mobi.zennora.adlibrary.stats.EventTracker;

public class AdTracker
{
    public static void logRequest(SlotInfo slot, long start, String sessionId, AdNetwork network) {
        sendEvent(slot, start, sessionId, network, "REQUEST", null, null);
    }
    public static void logFailed(SlotInfo slot, long start, String sessionId, AdNetwork network) {
        sendEvent(slot, start, sessionId, network, "FAILED", null, null);
    }
    /**
     * Shares the FAILED event name with logFailed, so the two events differ only by the errorcode
     * key in the map.
     */
    public static void logFailedWithCode(SlotInfo slot, long start, String sessionId, AdNetwork network, int errorCode) {
        sendEvent(slot, start, sessionId, network, "FAILED", null, errorCode);
    }
    public static void logTimeout(SlotInfo slot, long start, String sessionId, AdNetwork network) {
        sendEvent(slot, start, sessionId, network, "TIMEOUT", null, null);
    }
    public static void logClick(SlotInfo slot, long start, String sessionId, AdNetwork network) {
        sendEvent(slot, start, sessionId, network, "CLICK", null, null);
    }
    public static void logFilled(SlotInfo slot, long start, String sessionId, AdNetwork network) {
        sendEvent(slot, start, sessionId, network, "FILLED", null, null);
    }
    /**
     * Only logShow passes a pic value, so only SHOW events carry the pic key.
     */
    public static void logShow(SlotInfo slot, long start, String sessionId, int pic, AdNetwork network) {
        sendEvent(slot, start, sessionId, network, "SHOW", Integer.valueOf(pic), null);
    }
    public static Map<String, String> buildParams(long start, String sessionId) {
        Map<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("time", String.valueOf(System.currentTimeMillis() - start));
        dataMap.put("sessionid", sessionId);

        return dataMap;
    }
    public static Map<String, String> buildParamsWithError(long start, String sessionId, int errorcode) {
        Map<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("time", String.valueOf(System.currentTimeMillis() - start));
        dataMap.put("sessionid", sessionId);
        dataMap.put("errorcode", String.valueOf(errorcode));

        return dataMap;
    }
    public static Map<String, String> buildParamsWithPic(long start, String sessionId, int pic) {
        Map<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("time", String.valueOf(System.currentTimeMillis() - start));
        dataMap.put("pic", String.valueOf(pic));
        dataMap.put("sessionid", sessionId);

        return dataMap;
    }
    /**
     * Returns a fresh random UUID string; every event logged with the same value carries the same
     * sessionid entry.
     */
    public static String newSessionId() {
        return UUID.randomUUID().toString();
    }

    private static void sendEvent(SlotInfo slotInfo, long start, String sessionId, AdNetwork network, String event, Integer pic, Integer errorCode) {
        AdSlot ad = slotInfo.getPlacement();
        String source = ad.getSource();
        String networkStr = network.toString();
        String keyName = ad.getKey();

        Map<String, String> dataMap = null;
        // When both extras are null the plain map is used; if both were set the error code would
        // win and pic would be dropped, since no builder puts both keys.
        if (pic == null && errorCode == null) {
            dataMap = buildParams(start, sessionId);
        } else {
            if (errorCode != null) {
                dataMap = buildParamsWithError(start, sessionId, errorCode);
            } else {
                dataMap = buildParamsWithPic(start, sessionId, pic);
            }
        }

        // For example, source X and key home with ADMOB_BANNER and CLICK give the tag
        // AD_X_home_AM_CLICK.
        String CFTag = "AD_" + source + "_" + keyName + "_" + networkStr + "_" + event;
        EventTracker.getInstance().logEvent(CFTag, null, null, dataMap);
    }
}
