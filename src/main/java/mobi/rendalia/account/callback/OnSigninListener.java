package mobi.rendalia.account.callback;

import mobi.rendalia.account.LoginProvider;

/**
 * Outcome of a sign-in started through a helper: success, error with its message, or cancel.
 */
public interface OnSigninListener {
    void onSuccess(LoginProvider provider);

    void onError(LoginProvider provider, String error);

    void onCancel(LoginProvider provider);
}
