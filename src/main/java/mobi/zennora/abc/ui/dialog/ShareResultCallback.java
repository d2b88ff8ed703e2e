/*
 * Receives the outcome of the boost dialog's Facebook share. Errors show a toast, cancels are
 * ignored, and success closes the dialog and finishes its activity.
 */
package mobi.zennora.abc.ui.dialog;

import android.app.Activity;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

import org.dragonboy.util.ToastUtils;

class ShareResultCallback implements FacebookCallback<Sharer.Result>
{
    final BoostResultDialog dialog;

    ShareResultCallback(BoostResultDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onCancel()
    {

    }
    @Override
    public void onError(FacebookException error)
    {
        ToastUtils.show(dialog.context, "error");
    }

    @Override
    public void onSuccess(Sharer.Result result)
    {
        handleResult(result);
    }

    public void handleResult(Sharer.Result result)
    {
        // The activity is finished only if the dialog is still showing, and the success toast
        // appears only for a non-null post id.
        if (dialog.isShowing()) {
            dialog.dismiss();
            ((Activity) dialog.context).finish();
        }
        if (result.getPostId() != null)
            ToastUtils.show(dialog.context, "success");
    }
}
