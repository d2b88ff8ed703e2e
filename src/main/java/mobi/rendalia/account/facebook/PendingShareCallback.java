package mobi.rendalia.account.facebook;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

/**
 * Ends the helper's pending share, then hands the outcome to the caller's callback if there is one.
 */
class PendingShareCallback implements FacebookCallback<Sharer.Result> {

    final FacebookHelper helper;
    final FacebookCallback<Sharer.Result> callback;

    PendingShareCallback(FacebookHelper h, FacebookCallback<Sharer.Result> callback) {
        this.helper = h;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Sharer.Result result) {
        helper.onShareFinished();
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void onCancel() {
        helper.onShareFinished();
        if (callback != null) {
            callback.onCancel();
        }
    }

    @Override
    public void onError(FacebookException error) {
        helper.onShareFinished();
        if (callback != null) {
            callback.onError(error);
        }
    }
}
