/*
 * Listener for splash preload requests that only logs the outcome; the bitmap is not used here,
 * since the request serves to fill Volley's cache.
 */
package mobi.zennora.abc.bll.helper.splash;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

import org.dragonboy.alog.ALog;

class SplashPreloadListener implements ImageListener {
    final SplashImageHelper helper;

    SplashPreloadListener(SplashImageHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onResponse(ImageContainer response, boolean isImmediate) {
        ALog.d("SplashImageHelper", 4, "onResponse");
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null error message is logged as the text null.
        ALog.d("SplashImageHelper", 4, "onErrorResponse:" + error.getMessage());
    }
}
