/*
 * Routes the outcome of one AdLoader request back to its caller. A loaded ad is wrapped in an
 * AdViewHolder and logged as shown. A failure hands the request to AdManager2's delegate with the
 * attempt count raised by one, so the next source is tried. The AdRequestCallback is checked
 * before the AdPreloadListener on both paths.
 */
package mobi.zennora.adlibrary.admob;

import android.view.View;
import android.view.ViewGroup;

import mobi.zennora.adlibrary.AdPreloadListener;
import mobi.zennora.adlibrary.AdManager2;
import mobi.zennora.adlibrary.AdViewHolder;
import mobi.zennora.adlibrary.util.AdNetwork;
import mobi.zennora.adlibrary.util.AdTracker;

class AdLoaderCallback implements AdLoadCallback {

    final AdLoader loader;

    AdLoaderCallback(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdLoaded(CachedAd ad) {
        View view = ad.getView();
        if (loader.listener != null) {
            // The same view can come back from AdCache on a later request, and a view may have
            // only one parent, so it is detached by clearing every child of its old parent.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeAllViewsInLayout();
            }
            AdViewHolder holder = new AdViewHolder(view, loader.config.getPlacement(), loader.config,
                    ad.getTimestamp(), ad.getKey());
            loader.listener.onAdReady(holder);
            AdTracker.logShow(loader.config, ad.getTimestamp(),
                    ad.getKey(), 1, AdNetwork.ADMOB_BANNER);
        } else if (loader.fallback != null){
            // The AdPreloadListener path only receives onStart. The view is not passed on.
            loader.fallback.onStart();
        }
    }

    @Override
    public void onAdFailed(int errorCode) {
        // fall through to the next ad source
        if (loader.listener != null) {
            AdManager2.getDelegate().requestAdWithCallback(loader.context, loader.listener, loader.config, loader.attempt + 1);
        } else if (loader.fallback != null) {
            AdManager2.getDelegate().requestAdWithListener(loader.context, loader.fallback, loader.config, loader.attempt + 1);
        } else {
            // With neither caller set, the next attempt still goes through the AdPreloadListener method.
            AdManager2.getDelegate().requestAdWithListener(loader.context, (AdPreloadListener)null, loader.config, loader.attempt + 1);
        }
    }
}
