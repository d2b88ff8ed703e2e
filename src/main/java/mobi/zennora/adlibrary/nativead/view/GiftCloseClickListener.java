/*
 * Bound to the gift card's cross icon, this forwards the click to the GiftAdView's cancel listener
 * and does nothing while none is set.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.view.View;

class GiftCloseClickListener implements View.OnClickListener{
    final GiftAdView giftView;

    GiftCloseClickListener(GiftAdView adView) {
        this.giftView = adView;
    }

    @Override
    public void onClick(View view) {
        if (giftView.cancelListener != null) {
            giftView.cancelListener.onCancel();
        }
    }
}
