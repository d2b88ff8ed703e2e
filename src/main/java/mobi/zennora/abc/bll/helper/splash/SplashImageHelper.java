/*
 * Fetches the splash image configuration from the server, caches it as JSON in a file named
 * splashimage.json, and preloads the URLs of items that are currently active. fetchSplashConfig
 * starts the request; SplashImageRespListener saves the list and filters it, or on failure filters
 * the cached copy instead. getActiveSplashImage later reads only the cached file and returns the
 * first item whose window contains the server time, so it needs an earlier successful save.
 */
package mobi.zennora.abc.bll.helper.splash;

import android.content.Context;

import com.android.volley.VolleySingleton;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import mobi.zennora.toolboxlibrary.appbiz.AppBizHandler;
import mobi.zennora.toolboxlibrary.dal.jsonbean.SystemProtocol.SplashImageRespItem;
import mobi.zennora.toolboxlibrary.dal.prefs.AppCache;

import org.dragonboy.alog.ALog;
import org.dragonboy.util.FileUtils;

public class SplashImageHelper {
    private final String TAG = "SplashImageHelper";
    private final Context context;

    // Lets the response listener reach the private filtering step.
    static void loadImageConfig(SplashImageHelper helper, List<SplashImageRespItem> list) {
        helper.filterActiveUrls(list);
    }

    public SplashImageHelper(Context context) {
        this.context = context;
    }

    public void fetchSplashConfig() {
        new AppBizHandler(this.context).requestSplashImages(new SplashImageRespListener(this));
    }

    private void filterActiveUrls(List<SplashImageRespItem> list) {
        if (list != null && list.size() != 0) {
            ALog.d("SplashImageHelper", 4, "loadImageConfig");
            ArrayList<String> urls = new ArrayList<>();
            for (SplashImageRespItem item : list) {
                // An item is active only strictly inside its window: with showTime 100 and endTime
                // 200, a server time of 100 or 200 excludes it and 150 includes it.
                long now = AppCache.getServerTime();
                long showTime = item.showTime;
                long endTime = item.endTime;
                if (now > showTime && now < endTime) {
                    urls.add(item.url);
                }
            }
            preloadImages(urls);
        }
    }

    private void preloadImages(ArrayList<String> urls) {
        ALog.d("SplashImageHelper", 4, "preLoadImage");
        ImageLoader imageLoader = VolleySingleton.getInstance(this.context).getImageLoader();
        Iterator<String> it = urls.iterator();
        while (it.hasNext()) {
            // Each request only logs its outcome; the effect is that Volley caches the images for
            // later loads of the same URLs.
            imageLoader.get(it.next(), new SplashPreloadListener(this));
        }
    }

    final void saveImageConfig(List<SplashImageRespItem> list) {
        try {
            // Write failures are printed and otherwise ignored.
            FileUtils.saveFile(this.context, new Gson().toJson(list), "splashimage.json", "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when no cache file exists, it cannot be parsed, it is empty, or no item is
     * active; items are checked in saved order.
     */
    public SplashImageRespItem getActiveSplashImage() {
        List<SplashImageRespItem> list = loadCachedImageConfig();
        if (list == null || list.size() <= 0) {
            return null;
        }
        for (SplashImageRespItem item : list) {
            long now = AppCache.getServerTime();
            long showTime = item.showTime;
            long endTime = item.endTime;
            if (now > showTime && now < endTime) {
                return item;
            }
        }
        return null;
    }

    final List<SplashImageRespItem> loadCachedImageConfig() {
        try {
            if (FileUtils.fileExists(this.context, "splashimage.json")) {
                // The TypeToken subclass gives Gson the element type, so the result is a list of
                // SplashImageRespItem rather than generic maps.
                return new Gson().fromJson(FileUtils.readFile(this.context, "splashimage.json", "UTF-8"), new SplashImageTypeToken(this).getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
