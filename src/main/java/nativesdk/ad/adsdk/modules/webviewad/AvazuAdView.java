package nativesdk.ad.adsdk.modules.webviewad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import nativesdk.ad.adsdk.common.utils.L;

/**
 * A web ad slot: AdWebViewClient and JsBridge report the ad page's progress to it; it shows a
 * spinner while the page loads and hides itself when there is no ad or the page fails.
 */
public class AvazuAdView extends FrameLayout {

    private final ProgressBar loading;

    public AvazuAdView(Context context) {
        this(context, null);
    }

    public AvazuAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loading = new ProgressBar(context);
        loading.setIndeterminate(true);
        loading.setVisibility(GONE);
        addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void showLoading() {
        loading.setVisibility(VISIBLE);
    }

    public void dismissLoading() {
        loading.setVisibility(GONE);
    }

    public void onAdLoadStart() {
        L.d("ad page load start");
    }

    public void onAdLoadError(String error) {
        L.e("ad page load error " + error);
        dismissLoading();
        setVisibility(View.GONE);
    }

    public void onAdClick() {
        L.d("ad click");
    }

    public void onNoAd() {
        setVisibility(View.GONE);
    }

    public void onHasAd() {
        setVisibility(View.VISIBLE);
    }
}
