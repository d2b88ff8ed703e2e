/*
 * On dialog cancel, finishes the activity stored as the owning OverlayEndListener's context, then
 * cancels the dialog. That context must be an Activity, or the cast throws ClassCastException.
 */
package mobi.zennora.abc.support;

import android.app.Activity;
import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener
{
    final BoostResultListener listener;

    DialogCancelListener(BoostResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        ((Activity) listener.owner.context).finish();
        dialog.cancel();
    }
}
