// Part of the stand-in for the app's backends (see AppServer): the account, coin and share server (the app's
// coinUrl paths) and the push token upload. It keeps accounts, coins, shares, complaints and statistics, and its
// coin amounts are the rules in stubs/server/data/coin_rules.json.
package server;

import java.net.URLDecoder;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Accounts sign in with a login type and account name (the LoginType ordinal) and get a uid and a token; every other
 * call names them in its "uid" and "token" headers, or gets code 1005. Coins move by the rules and each move is a
 * line of the coin history (reason codes below). Sharing a Wi-Fi password earns coins; connecting through someone's
 * share costs the connecting user and pays the sharer.
 */
final class Accounts {
    static final int REASON_NEW_USER = 3;
    static final int REASON_SHARE = 4;
    static final int REASON_CONNECT = 1;
    static final int REASON_SHARE_INCOME = 5;
    static final int REASON_REWARD_GIVEN = 9;
    static final int REASON_REWARD_RECEIVED = 10;
    static final int REASON_FIRST_BOOT = 7;
    static final int REASON_AD_CLICK = 11;
    static final int REASON_INVITE = 6;
    static final int REASON_BIND = 8;
    static final int REASON_STOP_SHARE = 12;

    private static final int FACEBOOK = 2;
    private static final int GOOGLE_PLUS = 3;

    private final AppServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<Long, User> users = new HashMap<Long, User>();
    /** "type:account" of every login and binding, to its uid. */
    private final Map<String, Long> logins = new HashMap<String, Long>();
    private final Map<String, Share> shares = new LinkedHashMap<String, Share>();
    private final List<JSONObject> flows = new ArrayList<JSONObject>();
    private long nextUid = 10001;
    private long nextFlow = 1;
    private long nextShare = 1;

    private static final class User {
        long uid;
        String id;
        String token;
        String nick = "";
        String avatar = "";
        int vipType;
        int vipExpiration;
        int coin;
        int regFrom;
        final Set<Integer> boundTypes = new HashSet<Integer>();
        final Set<String> bootDays = new HashSet<String>();
        String adClickDay;
        final Set<String> connectedToday = new HashSet<String>();
        String connectDay;
        final Map<String, Integer> sharesRewarded = new HashMap<String, Integer>();
    }

    private static final class Share {
        String wid;
        long uid;
        String ssid;
        String bssid;
        String pwd;
        long time;
        int status = 1; // 1 active, 0 stopped: the values the app reads
        int income;
        int connected;
    }

    Accounts(AppServer server) {
        this.server = server;
    }

    void register() {
        server.biz("/v1/wifi/login", new AppServer.Biz() {
            @Override
            public JSONObject answer(AppServer.Call call, String request) throws Exception {
                return login(new JSONObject(request.trim().isEmpty() ? "{}" : request));
            }
        });
        server.biz("/v1/wifi/bind", new Signed() {
            @Override
            JSONObject answer(User user, JSONObject request) throws Exception {
                return bind(user, request);
            }
        });
        server.biz("/v1/wifi/userget", new Signed() {
            @Override
            JSONObject answer(User user, JSONObject request) throws Exception {
                User other = users.get(request.optLong("user_uid", user.uid));
                return other == null ? AppServer.envelope(1001, "no such user", null) : AppServer.ok(profile(other));
            }
        });
        server.biz("/v1/wifi/userset", new AppServer.Biz() {
            @Override
            public JSONObject answer(AppServer.Call call, String request) throws Exception {
                return userSet(call, new JSONObject(request.trim().isEmpty() ? "{}" : request));
            }
        });
        server.biz("/v1/wifi/userget/batch", new Signed() {
            @Override
            JSONObject answer(User user, JSONObject request) throws Exception {
                return batch(request);
            }
        });
        server.biz("/v1/wifi/coinhistory", new Signed() {
            @Override
            JSONObject answer(User user, JSONObject request) throws Exception {
                JSONArray page = new JSONArray();
                int size = rules().getInt("pageSize");
                int skip = request.optInt("page") * size;
                for (int i = flows.size() - 1; i >= 0 && page.length() < size; i--) {
                    if (flows.get(i).getString("uid").equals(String.valueOf(user.uid)) && skip-- <= 0) {
                        page.put(flows.get(i));
                    }
                }
                return AppServer.ok(page);
            }
        });
        server.biz("/v1/wifi/firstboot", new Signed() {
            @Override
            JSONObject answer(User user, JSONObject request) throws Exception {
                JSONArray days = request.optJSONArray("date_list");
                int added = 0;
                for (int i = 0; days != null && i < days.length(); i++) {
                    String day = days.getString(i);
                    if (day.matches("\\d{8}") && day.compareTo(day(System.currentTimeMillis() + 86400000L)) <= 0
                            && user.bootDays.add(day)) {
                        added += move(user, rules().getInt("firstBoot"), REASON_FIRST_BOOT);
                    }
                }
                return AppServer.ok(result(user, added));
            }
        });
        server.biz("/v1/wifi/clickadincentive", new Signed() {
            @Override
            JSONObject answer(User user, JSONObject request) throws Exception {
                long now = System.currentTimeMillis();
                if (Math.abs(request.optLong("client_time") - now) > 86400000L) {
                    return AppServer.envelope(3018, "client date out of range", null);
                }
                if (day(now).equals(user.adClickDay)) {
                    return AppServer.envelope(3017, "ad click reward already taken today", null);
                }
                user.adClickDay = day(now);
                return AppServer.ok(result(user, move(user, rules().getInt("adClick"), REASON_AD_CLICK)));
            }
        });
        server.biz("/v1/wifi/reward", new Signed() {
            @Override
            JSONObject answer(User user, JSONObject request) throws Exception {
                User rewarded = users.get(request.optLong("rewarded_uid"));
                int reward = request.optInt("reward");
                if (rewarded == null || rewarded == user || reward <= 0) {
                    return AppServer.envelope(100, "bad reward", null);
                }
                if (user.coin < reward) {
                    return AppServer.envelope(3011, "not enough coins", null);
                }
                move(rewarded, reward, REASON_REWARD_RECEIVED);
                return AppServer.ok(result(user, move(user, -reward, REASON_REWARD_GIVEN)));
            }
        });
        server.biz("/v1/wifi/sharereport", new Signed() {
            @Override
            JSONObject answer(User user, JSONObject request) throws Exception {
                return share(user, request);
            }
        });
        server.biz("/v1/wifi/connected", new Signed() {
            @Override
            JSONObject answer(User user, JSONObject request) throws Exception {
                return connected(user, request);
            }
        });
        server.biz("/v1/wifi/sharehistory", new Signed() {
            @Override
            JSONObject answer(User user, JSONObject request) throws Exception {
                List<Share> own = new ArrayList<Share>();
                for (Share share : shares.values()) {
                    if (share.uid == user.uid) {
                        own.add(0, share);
                    }
                }
                int size = rules().getInt("pageSize");
                JSONArray page = new JSONArray();
                for (int i = request.optInt("page") * size; i >= 0 && i < own.size() && page.length() < size; i++) {
                    Share share = own.get(i);
                    page.put(new JSONObject().put("uid", share.uid).put("timestamp", share.time / 1000).put("wid", share.wid)
                            .put("ssid", share.ssid).put("status", share.status).put("income", share.income)
                            .put("connected", share.connected));
                }
                return AppServer.ok(page);
            }
        });
        server.biz("/v1/wifi/stopsharing", new Signed() {
            @Override
            JSONObject answer(User user, JSONObject request) throws Exception {
                Share share = shares.get(request.optString("wid"));
                if (share == null || share.uid != user.uid || share.status != 1) {
                    return AppServer.envelope(100, "no such share", null);
                }
                if (!AppServer.md5(Base64.getDecoder().decode(share.pwd)).equalsIgnoreCase(request.optString("pwd"))) {
                    return AppServer.envelope(3016, "wrong password", null);
                }
                share.status = 0;
                int back = move(user, -Math.min(rules().getInt("share"), user.coin), REASON_STOP_SHARE);
                return AppServer.ok(new JSONObject().put("coin_offset", String.valueOf(back)).put("total_coin", user.coin));
            }
        });
        server.biz("/v1/wifi/statistics", new Signed() {
            @Override
            JSONObject answer(User user, JSONObject request) throws Exception {
                if (request.optString("topic").isEmpty()) {
                    return AppServer.envelope(100, "no topic", null);
                }
                server.keep("statistics", request.put("uid", user.uid).put("time", System.currentTimeMillis()));
                return AppServer.ok(null);
            }
        });
        // sent signed and encrypted (postJson), without the login headers: the uid is in the body
        server.biz("/complain/uploadcomplain", new AppServer.Biz() {
            @Override
            public JSONObject answer(AppServer.Call call, String request) throws Exception {
                JSONObject complaint = new JSONObject(request.isEmpty() ? "{}" : request);
                synchronized (Accounts.this) {
                    if (activeShare(complaint.optString("bssid")) == null && activeShare(complaint.optString("realbssid")) == null) {
                        return AppServer.envelope(3003, "the access point is not shared", null);
                    }
                }
                server.keep("complaints", complaint.put("time", System.currentTimeMillis()));
                return AppServer.ok(null);
            }
        });
    }

    /** A call made by a signed-in user: the uid and token headers must name a session. */
    private abstract class Signed implements AppServer.Biz {
        abstract JSONObject answer(User user, JSONObject request) throws Exception;

        @Override
        public JSONObject answer(AppServer.Call call, String request) throws Exception {
            synchronized (Accounts.this) {
                User user = session(call);
                if (user == null) {
                    return AppServer.envelope(1005, "token expired", null);
                }
                return answer(user, new JSONObject(request.trim().isEmpty() ? "{}" : request));
            }
        }
    }

    private User session(AppServer.Call call) {
        try {
            User user = users.get(Long.parseLong(call.header("uid")));
            return user != null && user.token.equals(call.header("token")) ? user : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private synchronized JSONObject login(JSONObject request) throws Exception {
        int type = request.optInt("type", -1);
        String account = request.optString("account");
        JSONObject extra = request.optJSONObject("extra");
        extra = extra == null ? new JSONObject() : extra;
        if (type < 0 || account.isEmpty() || (type == FACEBOOK && extra.optString("facebook_token").isEmpty())
                || (type == GOOGLE_PLUS && extra.optString("google_token").isEmpty())) {
            return AppServer.envelope(100, "bad login", null);
        }
        Long uid = logins.get(type + ":" + account);
        User user;
        if (uid == null) {
            user = new User();
            user.uid = nextUid++;
            user.id = token().substring(0, 16);
            users.put(user.uid, user);
            logins.put(type + ":" + account, user.uid);
            user.boundTypes.add(type);
            move(user, rules().getInt("newUser"), REASON_NEW_USER);
            User inviter = users.get(extra.optLong("invite_uid"));
            if (inviter != null && inviter != user) {
                move(inviter, rules().getInt("invite"), REASON_INVITE);
            }
        } else {
            user = users.get(uid);
        }
        user.token = token();
        return AppServer.ok(new JSONObject().put("uid", user.uid).put("id", user.id).put("token", user.token));
    }

    private JSONObject bind(User user, JSONObject request) throws Exception {
        int type = request.optInt("type", -1);
        String account = request.optString("account");
        if (type < 0 || account.isEmpty()) {
            return AppServer.envelope(100, "bad binding", null);
        }
        Long owner = logins.get(type + ":" + account);
        if (owner != null && owner != user.uid) {
            return AppServer.envelope(1004, "the account is bound to another user", null);
        }
        if (owner == null && user.boundTypes.contains(type)) {
            return AppServer.envelope(1010, "this user has an account of this type already", null);
        }
        if (owner == null) {
            logins.put(type + ":" + account, user.uid);
            user.boundTypes.add(type);
            move(user, rules().getInt("bind"), REASON_BIND);
        }
        return AppServer.ok(user.uid);
    }

    private JSONObject userSet(AppServer.Call call, JSONObject request) throws Exception {
        synchronized (this) {
            User user = session(call);
            if (request.has("gcm_token")) {
                server.keep("tokens", new JSONObject().put("gcm_token", request.getString("gcm_token"))
                        .put("uid", user == null ? 0 : user.uid).put("device", call.header("id"))
                        .put("time", System.currentTimeMillis()));
                return AppServer.ok(null);
            }
            if (user == null) {
                return AppServer.envelope(1005, "token expired", null);
            }
            // a name or avatar the user has none of comes as JSON null: it stays as the server has it
            user.nick = request.isNull("nick") ? user.nick : request.getString("nick");
            user.avatar = request.isNull("avatar") ? user.avatar : request.getString("avatar");
            user.regFrom = request.optInt("reg_from", user.regFrom);
            return AppServer.ok(null);
        }
    }

    private JSONObject batch(JSONObject request) throws Exception {
        Set<String> bssids = new HashSet<String>();
        JSONArray keys = request.optJSONArray("wifi_key_vec");
        for (int i = 0; keys != null && i < keys.length(); i++) {
            bssids.add(keys.getJSONObject(i).optString("bssid").toLowerCase());
        }
        Set<Long> uids = new HashSet<Long>();
        JSONArray uidVec = request.optJSONArray("user_uid_vec");
        for (int i = 0; uidVec != null && i < uidVec.length(); i++) {
            uids.add(uidVec.optLong(i));
        }
        JSONArray list = new JSONArray();
        for (Share share : shares.values()) {
            if (share.status == 1 && (bssids.contains(share.bssid.toLowerCase()) || uids.contains(share.uid))) {
                list.put(new JSONObject().put("wid", share.wid).put("bssid", share.bssid).put("timestamp", share.time / 1000)
                        .put("ssid", share.ssid).put("sharer", share.uid).put("sharer_info", profile(users.get(share.uid))));
            }
        }
        return AppServer.ok(list);
    }

    private JSONObject share(User user, JSONObject request) throws Exception {
        String bssid = request.optString("bssid");
        String pwd = request.optString("pwd");
        if (bssid.isEmpty() || pwd.isEmpty()) {
            return AppServer.envelope(100, "no bssid or password", null);
        }
        Share share = activeShare(bssid);
        if (share != null && share.uid != user.uid) {
            return AppServer.envelope(3010, "shared by another user", null);
        }
        if (share != null && share.pwd.equals(pwd)) {
            return AppServer.envelope(3009, "shared by you already", null);
        }
        if (share != null) {
            share.pwd = pwd;
            return AppServer.envelope(3006, "password updated", null);
        }
        share = new Share();
        share.wid = "w" + nextShare++;
        share.uid = user.uid;
        share.ssid = URLDecoder.decode(request.optString("ssid"), "UTF-8");
        share.bssid = bssid;
        share.pwd = pwd;
        share.time = System.currentTimeMillis();
        shares.put(share.wid, share);
        String today = day(share.time);
        Integer rewarded = user.sharesRewarded.get(today);
        rewarded = rewarded == null ? 0 : rewarded;
        if (rewarded >= rules().getInt("shareDailyMax")) {
            return AppServer.envelope(3002, "the most coins for today", null);
        }
        user.sharesRewarded.put(today, rewarded + 1);
        return AppServer.ok(result(user, move(user, rules().getInt("share"), REASON_SHARE)));
    }

    private JSONObject connected(User user, JSONObject request) throws Exception {
        Share share = activeShare(request.optString("bssid"));
        if (share == null) {
            return AppServer.envelope(3003, "the access point is not shared", null);
        }
        if (share.uid == user.uid) {
            return AppServer.envelope(3004, "your own share", null);
        }
        String today = day(System.currentTimeMillis());
        if (!today.equals(user.connectDay)) {
            user.connectDay = today;
            user.connectedToday.clear();
        }
        if (user.connectedToday.contains(share.wid)) {
            return AppServer.envelope(3005, "connected to this share today already", null);
        }
        int cost = rules().getInt("connectCost");
        if (user.coin < cost) {
            return AppServer.envelope(3011, "not enough coins", null);
        }
        user.connectedToday.add(share.wid);
        share.connected++;
        share.income += cost;
        move(users.get(share.uid), cost, REASON_SHARE_INCOME);
        return AppServer.ok(result(user, move(user, -cost, REASON_CONNECT)));
    }

    /** The SSID and password (plain) of the active share of the BSSID, or null. */
    synchronized String[] sharedPassword(String bssid) {
        Share share = activeShare(bssid);
        return share == null ? null : new String[]{share.ssid, new String(Base64.getDecoder().decode(share.pwd))};
    }

    private Share activeShare(String bssid) {
        for (Share share : shares.values()) {
            if (share.status == 1 && share.bssid.equalsIgnoreCase(bssid)) {
                return share;
            }
        }
        return null;
    }

    /** Adds coins (negative: takes them) with a line of the user's coin history; returns the amount. */
    private int move(User user, int coins, int reason) throws Exception {
        if (coins != 0) {
            user.coin += coins;
            flows.add(new JSONObject().put("id", nextFlow++).put("uid", String.valueOf(user.uid))
                    .put("timestamp", System.currentTimeMillis() / 1000).put("coin", coins).put("reason", reason));
        }
        return coins;
    }

    private static JSONObject result(User user, int offset) throws Exception {
        return new JSONObject().put("total_coin", user.coin).put("coin_offset", offset);
    }

    private static JSONObject profile(User user) throws Exception {
        return new JSONObject().put("uid", user.uid).put("nick", user.nick).put("avatar", user.avatar)
                .put("vip_type", user.vipType).put("vip_expiration", user.vipExpiration).put("coin", user.coin)
                .put("reg_from", user.regFrom);
    }

    /** coin_rules.json, with the daily, binding and invitation coins the served app config tells the app. */
    private static JSONObject rules() throws Exception {
        JSONObject coins = new JSONObject(AppServer.data("config/app_config.json")).getJSONObject("swiftCoin");
        return new JSONObject(AppServer.data("coin_rules.json")).put("firstBoot", coins.getInt("everydayCoin"))
                .put("bind", coins.getInt("bindAccountCoin")).put("invite", coins.getInt("inviteFriendCoin"));
    }

    private static String day(long time) {
        return new SimpleDateFormat("yyyyMMdd").format(new Date(time));
    }

    private String token() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return AppServer.hex(bytes);
    }
}
