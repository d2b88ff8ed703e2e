/*
 * Fetches the gift activity JSON and, if it is non-empty, caches it in preferences under
 * gif_config_pre_key. Before caching, a version from the new JSON equal to the cached version sets
 * gift_config_version_key to true. A different version leaves that flag untouched.
 */
package mobi.zennora.abc.ui.activity;

import android.text.TextUtils;

import mobi.zennora.abc.ad.GifConfigLoader;
import org.dragonboy.util.PrefUtil;

class SplashGiftVersionSaver implements Runnable {
    final SplashActivity activity;

    SplashGiftVersionSaver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String json = GifConfigLoader.fetchActJson();
        if (!TextUtils.isEmpty(json)) {
            if (GifConfigLoader.getConfigVersion(json) == GifConfigLoader
                    .getCachedConfigVersion(activity)) {
                PrefUtil.putBoolean(activity,
                        "gift_config_version_key", true);
            }

            PrefUtil.putString(activity, "gif_config_pre_key",
                    json);
        }
    }
}
