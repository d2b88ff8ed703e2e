/*
 * Static helpers for a GIF config and its image. They fetch the config JSON from a server, parse
 * it into GifBean with Gson, read a cached copy from preferences, download raw bytes from a URL,
 * and locate the files/gift directory where the GIF is kept. Both version readers parse JSON and
 * return its versionCode, falling back to 0 when nothing is stored.
 */
package mobi.zennora.abc.ad;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.dragonboy.util.PrefUtil;

public class GifConfigLoader {
    public static String fetchActJson() {
        // This stays empty on a non-200 response or an I/O failure, so callers must treat an empty
        // result as no data.
        String jsonStr = "";
        try {
            // The server base comes from the app.server system property, with a built-in default,
            // and the path /json/act.json is appended to it.
            URL url = new URL(System.getProperty("app.server", "http://api.example") + "/json/act.json");
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");//请求方式
            if (conn.getResponseCode() == 200) { // 正常响应
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                String line;
                while ((line = reader.readLine()) != null) {
                    // Lines are joined with no separator, so newlines are dropped. JSON still
                    // parses because raw newlines can only be whitespace there.
                    jsonStr += line;
                }
                reader.close();
            }
            conn.disconnect();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return jsonStr;
    }

    public static String getGifPath(Context context) {
        // This goes through getGifDir, so the directory is created if it is absent before the path
        // is built.
        return getGifDir(context).getAbsolutePath()+"/MainGift.gif";
    }

    /**
     * 获取存储GIF的文件夹 files/gift
     */
    public static File getGifDir(Context context) {
        File filesDir = context.getFilesDir();
        File giftDir = new File(filesDir,"gift");

        // If a plain file already uses the name gift, it is deleted and a directory is made in its
        // place.
        if (giftDir.exists()) {
            if (!giftDir.isDirectory()) {
                giftDir.delete();
                giftDir.mkdirs();
            }
        } else {
            giftDir.mkdirs();
        }
        return giftDir;
    }

    public static GifBean parseGifBean(String result){
        return new Gson().fromJson(result, GifBean.class);
    }

    /**
     * 获取某个地址中的文件内容/网络GIF图片
     */
    public static byte[] downloadBytes(String url){
        try {
            URL urlObj = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) urlObj.openConnection();
            // This stays null on a non-200 status. Any exception also leads to null. Otherwise the
            // whole body is collected in 1024-byte chunks.
            byte[] resultBytes = null;
            if (conn.getResponseCode() == 200) { // 正常响应
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int len;
                while ((len = conn.getInputStream().read(buffer)) != -1) {
                    byteArrayOutputStream.write(buffer, 0, len);
                }
                resultBytes = byteArrayOutputStream.toByteArray();
            }
            conn.disconnect();
            return resultBytes;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getCachedConfigJson(Context context){
        // Returns whatever was saved under gif_config_pre_key. An empty value makes the version
        // readers return 0.
        return PrefUtil.getString(context, "gif_config_pre_key");
    }

    @SuppressWarnings("unused")
    public static int getConfigVersion(String savedResult) {
        int configVersion = 0;
        // Example: saved JSON with versionCode 7 yields 7. Null or empty input yields 0 without
        // calling Gson.
        if (!TextUtils.isEmpty(savedResult)) {
            GifBean configBean = parseGifBean(savedResult);
            configVersion = configBean.configVersion;
        }

        return configVersion;
    }

    @SuppressWarnings("unused")
    public static int getCachedConfigVersion(Context context) {
        // This applies the same logic as getConfigVersion to the copy stored in preferences.
        String savedResult = getCachedConfigJson(context);
        int configVersion = 0;
        if (!TextUtils.isEmpty(savedResult)) {
            GifBean configBean = parseGifBean(savedResult);
            configVersion = configBean.configVersion;
        }

        return configVersion;
    }
}
