/*
 * Forwards a click to the FullScreenAdView's cancel listener. A click that comes before any
 * listener is set does nothing.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final FullScreenAdView target;

    CancelClickListener(FullScreenAdView t) {
        this.target = t;
    }

    @Override
    public void onClick(View view) {
        if (target.cancelListener != null) {
            target.cancelListener.onCancel();
        }
    }
}
