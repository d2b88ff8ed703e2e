package mobi.zennora.abc.bll.helper.account;

import mobi.zennora.toolboxlibrary.LoginType;

/**
 * The signed-in user as the app keeps it: server uid, how they signed in, the profile shown in the
 * user centre (nickname, avatar or built-in face number) and the coin total. CoinManager stores it
 * in the preferences as JSON.
 */
public class CoinTask {
    private long userId;
    private LoginType loginType = LoginType.ANONYMOUS;
    private boolean anonymous = true;
    private String nickname;
    private String avatarUrl;
    private int iconNum;
    private int coinCount;
    private int vipType;
    private int vipExpiration;
    /** local profile changes not yet sent to the server */
    private boolean syncPending;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public LoginType getLoginType() {
        return loginType == null ? LoginType.ANONYMOUS : loginType;
    }

    public void setLoginType(LoginType loginType) {
        this.loginType = loginType;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * An http(s) or content address, or "drawable://n" for built-in face n (see AvatarLoader; n counts from 1,
     * the stored grid position from 0).
     */
    public String getAvatarUrl() {
        if (avatarUrl == null && iconNum >= 0) {
            return "drawable://" + (iconNum + 1);
        }
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getIconNum() {
        return iconNum;
    }

    public void setIconNum(int iconNum) {
        this.iconNum = iconNum;
    }

    public int getCoinCount() {
        return coinCount;
    }

    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
    }

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public int getVipExpiration() {
        return vipExpiration;
    }

    public void setVipExpiration(int vipExpiration) {
        this.vipExpiration = vipExpiration;
    }

    public boolean isSyncPending() {
        return syncPending;
    }

    public void setSyncPending(boolean syncPending) {
        this.syncPending = syncPending;
    }

    @Override
    public String toString() {
        return "CoinTask{uid=" + userId + ", type=" + loginType + ", nick=" + nickname + ", coin=" + coinCount + "}";
    }
}
