package mobi.zennora.abc.bll.helper.account;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import mobi.zennora.abc.bll.biz.AccountBizHandler;
import mobi.zennora.toolboxlibrary.LoginType;
import mobi.zennora.toolboxlibrary.dal.jsonbean.AccountProtocol;
import mobi.zennora.toolboxlibrary.dal.prefs.AppCache;

import org.dragonboy.alog.ALog;
import org.dragonboy.util.PrefUtil;

/**
 * The account the coins belong to. Holds the current user (a CoinTask kept in the preferences),
 * signs in against the coin server (anonymously with the device id until a Facebook or Google+
 * login), renews the sign-in when a request finds the token expired, keeps the profile and coin
 * total in step with the server and tells the registered listeners on the main thread.
 */
public class CoinManager {
    private static final String TAG = "Account.AccountHelper";
    private static final String KEY_TASK = "coin_task";
    private static final String KEY_DEVICE_ACCOUNT = "coin_device_account";
    private static CoinManager instance;

    final Context context;
    final AppCache appCache = new AppCache();
    /** set while a login request is out, so expiries reported meanwhile start no second one */
    boolean loggingIn = false;
    private boolean forceRelogin = false;
    /** the last login renewed the session of the same account (after an expiry), rather than signing in anew */
    private boolean renewed = false;
    private CoinTask currentTask;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AccountActionListener> actionListeners = new CopyOnWriteArrayList<AccountActionListener>();
    private final List<AccountCallback> accountCallbacks = new CopyOnWriteArrayList<AccountCallback>();
    private final List<UserInfoCallback> userInfoCallbacks = new CopyOnWriteArrayList<UserInfoCallback>();

    private CoinManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        currentTask = load();
    }

    public static synchronized CoinManager getInstance(Context context) {
        if (instance == null) {
            instance = new CoinManager(context);
        }
        return instance;
    }

    /** The server uid of the signed-in user, 0 before the first login. */
    public static long getUid() {
        return AppCache.getLoginUid();
    }

    public static boolean isLoggedIn() {
        return getUid() > 0 && !TextUtils.isEmpty(AppCache.getLoginToken()) && !AppCache.isTokenExpired();
    }

    public void addListener(AccountActionListener listener) {
        if (listener != null && !actionListeners.contains(listener)) actionListeners.add(listener);
    }

    public void addListener(AccountCallback listener) {
        if (listener != null && !accountCallbacks.contains(listener)) accountCallbacks.add(listener);
    }

    public void addListener(UserInfoCallback listener) {
        if (listener != null && !userInfoCallbacks.contains(listener)) userInfoCallbacks.add(listener);
    }

    public void removeListener(AccountActionListener listener) {
        actionListeners.remove(listener);
    }

    public void removeListener(AccountCallback listener) {
        accountCallbacks.remove(listener);
    }

    public void removeListener(UserInfoCallback listener) {
        userInfoCallbacks.remove(listener);
    }

    public synchronized CoinTask getCurrentTask() {
        return currentTask;
    }

    /** Replaces the current user in memory; save() writes it out. */
    public synchronized void saveTask(CoinTask task) {
        if (task != null) {
            currentTask = task;
        }
    }

    /** Writes the current user to the preferences and sends local profile changes to the server. */
    public void save() {
        persist();
        reportUserInfo();
        notifyUserInfo();
    }

    public void updateNickname(String nickname) {
        CoinTask task = getCurrentTask();
        task.setNickname(nickname);
        task.setSyncPending(true);
        save();
    }

    /** Stores the coin total the server reported. */
    public void updateCoin(int totalCoin) {
        getCurrentTask().setCoinCount(totalCoin);
        persist();
        notifyUserInfo();
    }

    /**
     * Marks the token expired (or valid). An expired token is renewed with a new login under the
     * current login type.
     */
    public void setTokenExpired(boolean expired) {
        AppCache.setTokenExpired(expired);
        if (expired) {
            refreshLogin();
        }
    }

    /** Fetches the profile when signed in, otherwise (or after a sign-out) signs in first. */
    public void refresh() {
        if (isLoggedIn() && !forceRelogin) {
            fetchUserProfile();
        } else {
            forceRelogin = false;
            refreshLogin();
        }
    }

    /** After a sign-out: the next refresh signs in again instead of reusing the session. */
    public void setForceRelogin(boolean force) {
        forceRelogin = force;
    }

    /** Signs out: forgets the session and the account, the user becomes an anonymous one again. */
    public void clearLogin() {
        final LoginType previous = getCurrentTask().getLoginType();
        AppCache.clearLoginInfo();
        AppCache.setTokenExpired(true);
        PrefUtil.putString(context, "coin_login_account", "");
        PrefUtil.putString(context, "coin_login_token", "");
        synchronized (this) {
            currentTask = new CoinTask();
        }
        persist();
        notifyUserInfo();
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AccountActionListener listener : actionListeners) {
                    listener.onLogout(previous);
                }
            }
        });
    }

    /** Signs in again with the stored login type and account. */
    void refreshLogin() {
        CoinTask task = getCurrentTask();
        String account = PrefUtil.getString(context, "coin_login_account", "");
        String token = PrefUtil.getString(context, "coin_login_token", "");
        if (task.getLoginType() == LoginType.ANONYMOUS || TextUtils.isEmpty(account)) {
            login(LoginType.ANONYMOUS, getDeviceAccount(), "");
        } else {
            login(task.getLoginType(), account, token);
        }
    }

    /** Signs in with a Google+ account id and its token. */
    public void loginWithGooglePlus(String googleId, String token) {
        login(LoginType.GOOGLE_PLUS, googleId, token);
    }

    /** Signs in with a Facebook access token for the given Facebook user id. */
    public void loginWithToken(String facebookToken, String facebookId) {
        login(LoginType.FACEBOOK, facebookId, facebookToken);
    }

    void login(LoginType loginType, String account, String token) {
        synchronized (this) {
            if (loggingIn) {
                ALog.d(TAG, 4, "login already running");
                return;
            }
            loggingIn = true;
        }
        PrefUtil.putString(context, "coin_login_account", account);
        PrefUtil.putString(context, "coin_login_token", token == null ? "" : token);
        ALog.d(TAG, 4, "login " + loginType + " " + account);
        new AccountBizHandler(context).wifiLogin(new LoginResultListener(this, loginType, getCurrentTask()),
                loginType, account, token, AppCache.getInviter());
    }

    /**
     * A login went through: the token is valid again, the user is the returned uid, and the profile
     * is fetched.
     */
    void handleLoginResult(LoginType loginType, CoinTask task, AccountProtocol.ProLoginResult result) {
        AppCache.setTokenExpired(false);
        CoinTask current = getCurrentTask();
        if (task != null && task != current) {
            saveTask(task);
            current = task;
        }
        renewed = current.getUserId() == result.uid && current.getLoginType() == loginType;
        if (current.getUserId() != result.uid) {
            // another account: the coins of the previous one don't carry over
            current.setCoinCount(0);
        }
        current.setUserId(result.uid);
        current.setLoginType(loginType);
        current.setAnonymous(loginType == LoginType.ANONYMOUS);
        persist();
        fetchUserProfile();
    }

    static void onLoginSuccess(final CoinManager manager, final LoginType loginType) {
        manager.handler.post(new Runnable() {
            @Override
            public void run() {
                // a renewed session is no new login: telling the listeners would send the unchanged
                // profile again, whose report expires the token, which renews the session, and so on
                if (!manager.renewed) {
                    for (AccountActionListener listener : manager.actionListeners) {
                        listener.onLogin(loginType);
                    }
                }
                for (AccountCallback callback : manager.accountCallbacks) {
                    callback.onAccountStateChanged(loginType, true);
                }
            }
        });
    }

    static void onLoginFailure(final CoinManager manager, final LoginType loginType) {
        manager.handler.post(new Runnable() {
            @Override
            public void run() {
                for (AccountCallback callback : manager.accountCallbacks) {
                    callback.onAccountStateChanged(loginType, false);
                }
            }
        });
    }

    void fetchUserProfile() {
        new AccountBizHandler(context).getUserProfile(new ProfileResultListener(this), getUid());
    }

    /**
     * Takes the server's coin total and VIP state; nickname and avatar are taken unless local
     * changes are still waiting to be sent.
     */
    void cacheProfile(AccountProtocol.ProUserProfile profile) {
        CoinTask task = getCurrentTask();
        task.setCoinCount(profile.coin);
        task.setVipType(profile.vip_type);
        task.setVipExpiration(profile.vip_expiration);
        if (!task.isSyncPending()) {
            if (!TextUtils.isEmpty(profile.nick)) task.setNickname(profile.nick);
            if (!TextUtils.isEmpty(profile.avatar)) task.setAvatarUrl(profile.avatar);
        }
        persist();
    }

    /** Sends the local nickname and avatar when they changed since the last report. */
    void reportUserInfo() {
        CoinTask task = getCurrentTask();
        if (!task.isSyncPending() || !isLoggedIn()) {
            return;
        }
        task.setSyncPending(false);
        persist();
        AccountProtocol.ProUserProfile profile = new AccountProtocol.ProUserProfile();
        profile.uid = task.getUserId();
        profile.nick = task.getNickname();
        profile.avatar = task.getAvatarUrl();
        new AccountBizHandler(context).updateProfile(new ReportUserInfoListener(this), profile);
    }

    /** The profile in the cache is current: tell the listeners. */
    void updateUserProfile(AppCache cache) {
        ALog.d(TAG, 4, "updateUserProfile uid:" + AppCache.getLoginUid());
        notifyUserInfo();
        final LoginType type = getCurrentTask().getLoginType();
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AccountCallback callback : accountCallbacks) {
                    callback.onAccountChanged(type);
                }
            }
        });
    }

    void showMessage(final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AccountActionListener listener : actionListeners) {
                    listener.showMessage(message);
                }
                for (UserInfoCallback callback : userInfoCallbacks) {
                    callback.showMessage(message);
                }
            }
        });
    }

    private void notifyUserInfo() {
        final CoinTask task = getCurrentTask();
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (UserInfoCallback callback : userInfoCallbacks) {
                    callback.setUserInfo(task);
                }
            }
        });
    }

    private String getDeviceAccount() {
        String account = PrefUtil.getString(context, KEY_DEVICE_ACCOUNT, "");
        if (TextUtils.isEmpty(account)) {
            account = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(account)) {
                account = UUID.randomUUID().toString().replace("-", "");
            }
            PrefUtil.putString(context, KEY_DEVICE_ACCOUNT, account);
        }
        return account;
    }

    private CoinTask load() {
        String json = PrefUtil.getString(context, KEY_TASK, "");
        if (!TextUtils.isEmpty(json)) {
            try {
                CoinTask task = new Gson().fromJson(json, CoinTask.class);
                if (task != null) return task;
            } catch (Exception e) {
                ALog.e(TAG, 4, "stored user unreadable: " + e);
            }
        }
        return new CoinTask();
    }

    private synchronized void persist() {
        PrefUtil.putString(context, KEY_TASK, new Gson().toJson(currentTask));
    }
}
