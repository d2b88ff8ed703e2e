/*
 * Builds the header map for requests made as a logged-in user. It holds the fixed API version, the
 * app version, the cached server time, the package name when it is known, and the caller's id, uid
 * and token under plain keys without the Ass- prefix.
 */
package mobi.zennora.toolboxlibrary.dal.network;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

import mobi.zennora.toolboxlibrary.dal.prefs.AppCache;

import org.dragonboy.util.AppVersionInfo;

public class AuthHeaders {
    /**
     * 构建登录用户信息头部
     */
    public static HashMap<String, String> buildAuthHeaders(Context ctx,
            String id, long uid, String token) {
        HashMap<String, String> headMap = new HashMap<String, String>();
        headMap.put("Ass-apiver", "0.5");
        headMap.put("Ass-appver", String.valueOf(AppVersionInfo.getInstance(ctx).getVersion()));
        // Takes the time from AppCache rather than from the device clock, so the header carries
        // whatever server time was last cached.
        headMap.put("Ass-time", String.valueOf(AppCache.getServerTime()));
        String packageName = AppVersionInfo.getInstance(ctx).getPackageName();
        if (!TextUtils.isEmpty(packageName)) {
            headMap.put("Ass-packagename", packageName);
        }
        // id and token go in as given; HashMap accepts null, so a null argument becomes a null
        // header value.
        headMap.put("id", id);
        headMap.put("uid", String.valueOf(uid));
        headMap.put("token", token);
        return headMap;
    }
}
