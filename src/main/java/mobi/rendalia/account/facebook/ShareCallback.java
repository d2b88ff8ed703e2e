/*
 * Adapts Facebook share results to the helper's login listener, tagging each report with the
 * helper's login provider. A success carrying a post id is reported as signed in. A cancel is
 * reported as signed out. An error is reported as a sign-in error with the exception's message.
 */
package mobi.rendalia.account.facebook;

import android.util.Log;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

class ShareCallback implements FacebookCallback<Sharer.Result> {

    final FacebookHelper helper;

    ShareCallback(FacebookHelper h) {
        this.helper = h;
    }

    @Override
    public void onSuccess(Sharer.Result result) {
        handleResult(result);
    }

    @Override
    public void onCancel() {
        Log.d("Account.FacebookHelper", "FacebookCallback<Sharer.Result>.onCancel()");
        this.helper.getLoginListener().onSignedOut(this.helper.getLoginProvider());
    }

    @Override
    public void onError(FacebookException facebookException) {
        Log.d("Account.FacebookHelper", String.format("FacebookCallback<Sharer.Result>.onError(): %s", new Object[]{facebookException.toString()}));
        this.helper.getLoginListener().onSignInError(this.helper.getLoginProvider(), facebookException.getMessage());
    }

    // Only a result carrying a post id counts as a successful share
    public void handleResult(Sharer.Result result) {
        Log.d("Account.FacebookHelper", "FacebookCallback<Sharer.Result>.onSuccess()");
        // A success without a post id triggers no listener call at all, so the listener hears
        // nothing back for that share.
        if (result.getPostId() != null) {
            this.helper.getLoginListener().onSignedIn(this.helper.getLoginProvider());
        }
    }
}
