/*
 * Abstract holder for four listener references, each with a plain getter and setter; nothing here
 * invokes them. The owning code sets them and later reads them back when reporting events.
 * ProfileChangeTracker and ShareCallback, for example, fetch the account-info and login listeners
 * through their helper. Every field starts null until its setter runs.
 */
package mobi.rendalia.account;

import mobi.rendalia.account.callback.OnSigninListener;
import mobi.rendalia.google.callback.LoginListener;
import mobi.rendalia.google.callback.StatusCallback;
import mobi.rendalia.google.callback.StatusListener;

public abstract class LoginState {
    private StatusCallback shareListener;
    /**
     * Held under the name accountInfo but typed LoginListener; ProfileChangeTracker calls
     * onProfileLoaded on what a getAccountInfo() returns.
     */
    private LoginListener accountInfo;
    /**
     * Named loginListener yet typed StatusListener; ShareCallback sends share outcomes to what a
     * getLoginListener() returns.
     */
    private StatusListener loginListener;
    private OnSigninListener signinListener;


    public StatusListener getLoginListener() {
        return this.loginListener;
    }

    public void setLoginListener(StatusListener loginCallback) {
        this.loginListener = loginCallback;
    }


    public StatusCallback getShareListener() {
        return this.shareListener;
    }

    public void setShareListener(StatusCallback shareCallback) {
        this.shareListener = shareCallback;
    }


    public OnSigninListener getSigninListener() {
        return this.signinListener;
    }

    public void setSigninListener(OnSigninListener signinListener) {
        this.signinListener = signinListener;
    }

    public LoginListener getAccountInfo() {
        return this.accountInfo;
    }
    public void setAccountInfo(LoginListener accountInfo) {
        this.accountInfo = accountInfo;
    }
}
