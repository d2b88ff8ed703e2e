/*
 * Builds the signed header set for server requests. buildSignedHeaders gathers the Ass- headers:
 * API and app version, access key, cached server time, package name, the aid when present, and an
 * MD5 of the request content. signHeaders then adds Ass-signature, computed by buildSignSource
 * over those headers sorted by name and followed by the SWACESS key. Headers added or changed
 * after signing are not covered by the signature.
 */
package mobi.zennora.toolboxlibrary.dal.network;

import android.content.Context;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import mobi.zennora.abc.tools.jni.ApiKeyProvider;
import mobi.zennora.abc.tools.jni.KeyType;
import mobi.zennora.toolboxlibrary.dal.prefs.AppCache;

import org.dragonboy.AppContext;
import org.dragonboy.util.AppVersionInfo;
import org.dragonboy.util.StringUtils;

public class SignedHeaders {

    /**
     * 构建服务器参数以及签名
     * 
     * @param ctx
     * @param token 请求内容，用于生成 Ass-contentmd5
     * @param zip 未使用
     * @return 包含签名的头部
     */
    public static Map<String, String> buildSignedHeaders(Context ctx,
            String token, boolean zip) {
        Map<String, String> signedHeaders = new HashMap<String, String>();
        signedHeaders.put("Ass-apiver",
                "0.5");
        signedHeaders.put("Ass-appver",
                String.valueOf(AppVersionInfo.getInstance(ctx).getVersion()));
        signedHeaders.put("Ass-accesskey",
                "YOUR_ACCESS_KEY");
        signedHeaders.put("Ass-time",
                String.valueOf(AppCache.getServerTime()));
        // The comparison 0.5 >= 0.3 always holds, so the package name is added whenever it is
        // non-empty.
        if (Double.parseDouble("0.5") >= 0.3) {
            String packageName = AppVersionInfo.getInstance(ctx).getPackageName();
            if (!TextUtils.isEmpty(packageName)) {
                signedHeaders.put("Ass-packagename", packageName);
            }
        }

        /*
         * add aid
         */
        String aid = AppVersionInfo.getInstance(ctx).getAid();
        if (!TextUtils.isEmpty(aid)) {
            signedHeaders.put("Ass-id", aid);
        }
        /*
         * end add aid
         */

        String contentMd5 = StringUtils.md5(token);

        // Ass-contentmd5 is left out when md5 returns null or an empty string, and then the
        // signature covers no content hash.
        if (contentMd5 != null && contentMd5.length() > 0) {
            signedHeaders.put("Ass-contentmd5", contentMd5);
        }
        // Signing must come last, because only the headers present at this point feed
        // Ass-signature.
        signedHeaders = SignedHeaders.signHeaders(signedHeaders);
        return signedHeaders;
    }

    /** 依据头部定义生成与之对应的签名，并返回包含签名的头部 */
    private static Map<String, String> signHeaders(Map<String, String> headers) {
        // Only keys that start with "Ass-" are signed, and every key added above has that prefix,
        // so all of them are included.
        Map<String, String> fixedHeader = new HashMap<String, String>();
        Set<String> keys = headers.keySet();
        for (String k : keys) {
            if (k.startsWith("Ass-")) {
                fixedHeader.put(k, headers.get(k));
            }
        }
        headers.put("Ass-signature",
                StringUtils.digest(buildSignSource(fixedHeader)));
        return headers;
    }

    private static String buildSignSource(Map<String, String> headers) {
        // A TreeMap sorts keys in natural String order, so the source string does not depend on
        // HashMap iteration order, e.g. Ass-accesskey comes before Ass-apiver.
        Map<String, String> reorder = new TreeMap<String, String>(headers);
        final StringBuilder buffer = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : reorder.entrySet()) {
                // Each key and value is URL-encoded and joined as k=v&, which leaves a trailing &
                // right before the key is appended.
                buffer.append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"))
                        .append('&');
            }
            buffer.append(ApiKeyProvider.getInstance(AppContext.getContext()).getKey(KeyType.SWACESS));
        } catch (UnsupportedEncodingException e1) {
            // UTF-8 is a required charset on every Java platform, so this checked exception is
            // rethrown as an unchecked one.
            throw new RuntimeException("Encoding not supported: UTF-8", e1);
        }
        return buffer.toString();
    }
}
