/*
 * Singleton facade over AdManager2 that offers four ways to request an ad for a slot. An ad can be
 * requested with a request callback, with a preload listener, as a view attached into a given
 * container, or as a plain preload. Each method forwards the SlotInfo unchanged. Only loadAdView
 * adds behaviour, by wrapping its arguments in an AdLoaderCallback.
 */
package mobi.zennora.abc.ad.a;

import android.app.Activity;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import mobi.zennora.adlibrary.AdPreloadListener;
import mobi.zennora.adlibrary.AdManager2;
import mobi.zennora.adlibrary.AdRequestCallback;
import mobi.zennora.adlibrary.SlotInfo;
import mobi.zennora.adlibrary.nativead.view.AdCancelListener;

import org.dragonboy.alog.ALog;

public class AdLoaderHelper {
    private static AdLoaderHelper INSTANCE = new AdLoaderHelper();

    private AdLoaderHelper() {
    }

    public static AdLoaderHelper getInstance() {
        return INSTANCE;
    }

    /**
     * 加载广告
     * @param request 广告的placement和关联的extra信息
     * @param listener 广告加载结果的回调
     */
    public void loadAdWithListener(AdRequestCallback listener, SlotInfo request) {
        AdManager2.loadAd(request, listener);
    }

    /**
     * 加载广告
     * @param request 广告的placement和关联的extra信息
     * @param listener 广告加载结果的回调
     */
    public void loadAd(AdPreloadListener listener, SlotInfo request) {
        AdManager2.loadAdWithCallback(request, listener);
    }

    /**
     * 加载广告
     * @param activity 广告展示的activity
     * @param listener 广告被关闭的回调
     * @param container 广告关联的布局
     * @param request 广告的placement和关联的extra信息
     */
    public void loadAdView(final Activity activity,
                           final AdCancelListener listener,
                           final ViewGroup container,
                           final SlotInfo request) {

        ALog.d("AdLoaderHelper", 4, "loading ad view");
        // The weak reference keeps the pending request from holding the activity alive.
        // AdLoaderCallback checks it before touching the UI.
        final WeakReference<Activity> activityRef = new WeakReference<>(activity);
        AdManager2.loadAd(request, new AdLoaderCallback(AdLoaderHelper.this, request, activityRef, listener, container));
    }

    /**
     * 预加载广告
     * @param request 广告的placement和关联的extra信息
     */
    public void loadAdDefault(SlotInfo request) {
        // No callback is registered, so the outcome is not observed here.
        AdManager2.preloadAd(request);
    }
}
