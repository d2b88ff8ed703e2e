/*
 * Reads the install referrer broadcast and decodes its referrer string into key/value pairs with
 * parseQueryParams. When both the sw_inviter and sw_invite_channel values are present, it stores
 * them with AppCache.saveInviter and reports one analytics event whose label depends on the
 * numeric channel. Any other action, an empty referrer, or a missing inviter or channel does
 * nothing.
 */
package mobi.zennora.abc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.toolboxlibrary.dal.prefs.AppCache;

import org.dragonboy.alog.ALog;

public class AppInstalledBroadcastReceiver extends BroadcastReceiver {

    private String TAG = "TB_AppInstalledBroadcastReceiver";
    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }

        if ("com.android.vending.INSTALL_REFERRER".equals(action)) {
            String referrer = intent.getStringExtra("referrer"); //extract referrer string
            if (!TextUtils.isEmpty(referrer)) {
                ALog.d(TAG, 4, "referrer:" + referrer);
                try {

                    // The referrer arrives URL-encoded, so it is decoded once here, and each key
                    // and value is decoded again inside parseQueryParams.
                    String referrerString = URLDecoder.decode(referrer, "UTF-8");

                    LinkedHashMap<String, String> params = parseQueryParams(referrerString);

                    ALog.d(TAG, 4, "params:" + params.toString());
                    String inviter = params.get(inviterKey);
                    String channel = params.get(channelKey);
                    // Both values must be non-empty. The inviter is saved even if the channel then
                    // fails to parse as a number.
                    if (!TextUtils.isEmpty(inviter) && !TextUtils.isEmpty(channel)) {
                        ALog.d(TAG, 4, inviterKey + ":" + inviter + "," + channelKey + ":" + channel);
                        AppCache.saveInviter(inviter, channel);
                        try {
                            // A non-numeric channel throws NumberFormatException, which is caught
                            // below, so only the analytics event is skipped.
                            int ch = Integer.parseInt(channel);

                            // Channel codes 0, 1 and 3 to 7 each send a UserInveterSuccess event
                            // with their own label; 2 and any other number send nothing.
                            switch (ch) {
                                case 0:
                                    ToolBoxAnalytics.sendUiEvent("UserInveterSuccess", "TYPE_MAIL",null);
                                    break;
                                case 1:
                                    ToolBoxAnalytics.sendUiEvent("UserInveterSuccess", "TYPE_SMS",null);
                                    break;
                                case 3:
                                    ToolBoxAnalytics.sendUiEvent("UserInveterSuccess", "TYPE_FACEBOOK",null);
                                    break;
                                case 4:
                                    ToolBoxAnalytics.sendUiEvent("UserInveterSuccess", "TYPE_TWITTER",null);
                                    break;
                                case 5:
                                    ToolBoxAnalytics.sendUiEvent("UserInveterSuccess", "TYPE_GOOGLEPULS",null);
                                    break;

                                case 6:
                                    ToolBoxAnalytics.sendUiEvent("UserInveterSuccess", "TYPE_MESSENGER",null);
                                    break;
                                case 7:

                                    ToolBoxAnalytics.sendUiEvent("UserInveterSuccess", "TYPE_WHATSAPP",null);
                                    break;
                                default:
                                    break;
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
    }



    /**
     * Keys looked up in the parsed referrer. As instance field initializers, they are set at
     * construction, before onReceive can run.
     */
    private final String inviterKey = "sw_inviter";
    private final String channelKey = "sw_invite_channel";

    /**
     * 功能 : 支持解析链接携带的参数（以?或&分隔的key=value）
     */
    public static LinkedHashMap<String, String> parseQueryParams(String path) {
        // Insertion order is kept, and a key seen again replaces its earlier value in place.
        LinkedHashMap<String, String> queryMap = new LinkedHashMap<String, String>();
        try {
            if (path != null && path.trim().length() > 0) {

                // This pass runs only when a '?' appears after the first character. Each segment
                // between '?' marks is read as one key=value pair.
                if (path.indexOf('?') > 0) {
                    String[] query = path.split("\\?");
                    for (String queryString : query) {
                        String[] querys = queryString.split("=");
                        // A segment with no '=', or with nothing after it, splits into fewer than
                        // two parts and is skipped. Any parts after a second '=' are ignored.
                        if (querys.length < 2) {
                            continue;
                        }

                        queryMap.put(URLDecoder.decode(querys[0], "UTF-8"), URLDecoder.decode(querys[1], "UTF-8"));
                    }
                }
                // Example: "sw_inviter=42&sw_invite_channel=3" gives two entries. A lone pair such
                // as "sw_inviter=42" has neither separator past index 0 and yields an empty map.
                if (path.indexOf('&') > 0) {
                    String[] arry = path.split("&");
                    for (String queryString : arry) {
                        String[] values = queryString.split("=");
                        if (values.length < 2) {
                            continue;
                        }
                        queryMap.put(URLDecoder.decode(values[0], "UTF-8"), URLDecoder.decode(values[1], "UTF-8"));
                    }
                }
            }
        } catch (Exception e) {
            // A decoding error is printed, and the entries parsed so far are still returned.
            e.printStackTrace();
        }
        return queryMap;
    }

}
