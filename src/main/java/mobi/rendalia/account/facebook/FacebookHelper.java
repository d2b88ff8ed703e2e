package mobi.rendalia.account.facebook;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import java.util.List;

import mobi.rendalia.account.LoginProvider;
import mobi.rendalia.account.LoginState;
import mobi.rendalia.account.callback.OnSigninListener;
import mobi.rendalia.google.callback.LoginListener;
import mobi.rendalia.google.callback.StatusCallback;
import mobi.rendalia.google.callback.StatusListener;

/**
 * Facebook login, profile, token, link share and page opening for one activity. Login outcomes go
 * to the StatusCallback and the OnSigninListener, share outcomes to the StatusListener (through
 * ShareCallback), a loaded profile to the LoginListener. The activity forwards onActivityResult,
 * state saving and onDestroy.
 */
public class FacebookHelper extends LoginState {

    private static final String TAG = "Account.FacebookHelper";
    private static final String PENDING_ACTION_KEY = "mobi.rendalia.account.facebook:PendingAction";
    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";

    private final Activity activity;
    private final CallbackManager callbackManager;
    private final ProfileTracker profileTracker;
    /** A share that was started and hasn't reported back yet. */
    private ShareType pendingAction = ShareType.NONE;

    public FacebookHelper(Activity activity) {
        this.activity = activity;
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(activity.getApplicationContext());
        }
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new LoginCallback(this));
        profileTracker = new ProfileChangeTracker(this);
    }

    public LoginProvider getLoginProvider() {
        return LoginProvider.Facebook;
    }

    public void addCallback(StatusCallback callback) {
        setShareListener(callback);
    }

    public void addCallback(StatusListener listener) {
        setLoginListener(listener);
    }

    public void addCallback(LoginListener listener) {
        setAccountInfo(listener);
    }

    public void addCallback(OnSigninListener listener) {
        setSigninListener(listener);
    }

    public void logInWithPermissions(List<String> permissions) {
        LoginManager.getInstance().logInWithReadPermissions(activity, permissions);
    }

    /**
     * Signing out clears the profile; the profile tracker then reports it through
     * handleProfileChanged.
     */
    public void signOut() {
        LoginManager.getInstance().logOut();
    }

    /** Called on every profile change. A cleared profile means the user is signed out. */
    void handleProfileChanged() {
        if (Profile.getCurrentProfile() == null) {
            pendingAction = ShareType.NONE;
            if (getShareListener() != null) {
                getShareListener().onSignedOut(getLoginProvider());
            }
        }
    }

    /**
     * Shows the share dialog for the link. The result goes to callback, or when it is null to the
     * StatusListener if one is set.
     */
    public void share(ShareLinkContent content, FacebookCallback<Sharer.Result> callback) {
        ShareDialog dialog = new ShareDialog(activity);
        FacebookCallback<Sharer.Result> resultCallback = callback;
        if (resultCallback == null && getLoginListener() != null) {
            resultCallback = new ShareCallback(this);
        }
        dialog.registerCallback(callbackManager, new PendingShareCallback(this, resultCallback));
        pendingAction = ShareType.POST_STATUS_UPDATE;
        dialog.show(content);
    }

    void onShareFinished() {
        pendingAction = ShareType.NONE;
    }

    public void likePage(String appPage, String mainPage) {
        openFacebookPage(appPage, mainPage);
    }

    /** Opens the page in the Facebook app when it is installed, else the web page in a browser. */
    public void openFacebookPage(String appPage, String mainPage) {
        String page = mainPage;
        if (!TextUtils.isEmpty(appPage) && isFacebookInstalled()) {
            page = appPage;
        }
        if (TextUtils.isEmpty(page)) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(page)));
        } catch (Exception e) {
            Log.d(TAG, "openFacebookPage: " + e);
            if (page != mainPage && !TextUtils.isEmpty(mainPage)) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mainPage)));
            }
        }
    }

    private boolean isFacebookInstalled() {
        try {
            activity.getPackageManager().getPackageInfo(FACEBOOK_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public void saveState(Bundle outState) {
        outState.putString(PENDING_ACTION_KEY, pendingAction.name());
    }

    public void onSaveInstanceState(Bundle outState) {
        saveState(outState);
    }

    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            String name = savedInstanceState.getString(PENDING_ACTION_KEY);
            if (name != null) {
                pendingAction = ShareType.valueOf(name);
            }
        }
    }

    public void onDestroy() {
        profileTracker.stopTracking();
    }

    public Profile getProfile() {
        return Profile.getCurrentProfile();
    }

    public boolean isTokenExpired() {
        AccessToken token = AccessToken.getCurrentAccessToken();
        return token == null || token.isExpired();
    }

    public String getAccessToken() {
        AccessToken token = AccessToken.getCurrentAccessToken();
        return token == null ? null : token.getToken();
    }

    public String getUserId() {
        AccessToken token = AccessToken.getCurrentAccessToken();
        return token == null ? null : token.getUserId();
    }
}
