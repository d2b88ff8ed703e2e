/*
 * Runs when the user dismisses a native ad: it hides the ad's view and empties the owning
 * fragment's ad container, which it reaches through the NativeAdListener that created it.
 */
package mobi.zennora.abc.ui.fragment;

import android.view.View;

import mobi.zennora.adlibrary.nativead.view.AdCancelListener;

class NativeAdCloseListener implements AdCancelListener {
    final NativeAdListener parent;
    final View adView;

    NativeAdCloseListener(NativeAdListener parent, View adView) {
        this.parent = parent;
        this.adView = adView;
    }

    @Override
    public void onCancel() {
        adView.setVisibility(View.GONE);
        parent.fragment.adLayout.removeAllViewsInLayout();
    }
}
