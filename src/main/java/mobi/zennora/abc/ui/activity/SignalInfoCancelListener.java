/*
 * Finishes the signal info activity when the dialog this listener is attached to is cancelled, so
 * the screen goes away with it.
 */
package mobi.zennora.abc.ui.activity;

import android.content.DialogInterface;

class SignalInfoCancelListener implements DialogInterface.OnCancelListener {
    final SignalInfoActivity activity;

    SignalInfoCancelListener(SignalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
