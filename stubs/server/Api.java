// Part of the stand-in for the app's backends (see AppServer): the app API (the protocolUrl paths). It keeps the
// feedback, Wi-Fi passwords and connect reports posted to it, and answers from them and from stubs/server/data.
package server;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Server time, feedback, splash images, hot words, version check, the Wi-Fi password exchange (wifiInfo, wifiShare,
 * report), the offline map (geohashes, package versions) and the web pages the app shows (the mini store among them).
 */
final class Api {
    private static final String BASE32 = "0123456789bcdefghjkmnpqrstuvwxyz";
    /** Offline map packages are the precision-4 geohash cells (about 39 x 20 km). */
    private static final int CELL = 4;

    private final AppServer server;
    private final Files files;
    private final Accounts accounts;
    /** Passwords shared through the Wi-Fi library, by BSSID: {bssid, ssid (hex), pwd, ...}. */
    private final Map<String, JSONObject> passwords = new LinkedHashMap<String, JSONObject>();

    Api(AppServer server, Files files, Accounts accounts) {
        this.server = server;
        this.files = files;
        this.accounts = accounts;
    }

    void register() {
        server.biz("/p/t", new AppServer.Biz() {
            @Override
            public JSONObject answer(AppServer.Call call, String request) throws Exception {
                return AppServer.ok(new JSONObject().put("time", System.currentTimeMillis()));
            }
        });
        server.biz("/f/r", new AppServer.Biz() {
            @Override
            public JSONObject answer(AppServer.Call call, String request) throws Exception {
                JSONObject feedback = request.isEmpty() ? new JSONObject() : new JSONObject(request);
                if (feedback.optString("content").trim().isEmpty()) {
                    return AppServer.envelope(100, "empty feedback", null);
                }
                int id = server.count("feedback") + 1;
                server.keep("feedback", feedback.put("id", id).put("time", System.currentTimeMillis())
                        .put("version", call.param("version", "")).put("lang", call.param("lang", "")));
                return AppServer.ok(id);
            }
        });
        // splash images showing now, each at the largest width the server has that fits the screen
        server.biz("/i/g", new AppServer.Biz() {
            @Override
            public JSONObject answer(AppServer.Call call, String request) throws Exception {
                int screen = request.isEmpty() ? 0 : new JSONObject(request).optInt("screen_width");
                JSONObject splash = new JSONObject(AppServer.data("splash.json", call));
                JSONArray widths = splash.getJSONArray("widths");
                int width = widths.getInt(0);
                for (int i = 0; i < widths.length(); i++) {
                    if (widths.getInt(i) <= screen && widths.getInt(i) > width) {
                        width = widths.getInt(i);
                    }
                }
                JSONArray list = new JSONArray();
                JSONArray items = splash.getJSONArray("items");
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    if (item.optLong("end_time") > System.currentTimeMillis()) {
                        list.put(new JSONObject().put("show_time", item.optLong("show_time"))
                                .put("end_time", item.optLong("end_time")).put("version", item.optInt("version"))
                                .put("url", call.base + "/images/splash/" + item.getString("name") + "_" + width
                                        + "x" + width * 16 / 9 + ".png"));
                    }
                }
                return AppServer.ok(list);
            }
        });
        server.biz("/s/g", new AppServer.Biz() {
            @Override
            public JSONObject answer(AppServer.Call call, String request) throws Exception {
                String geo = request.isEmpty() ? "" : new JSONObject(request).optString("geo");
                JSONObject words = new JSONObject(AppServer.data("hotwords.json", call));
                return AppServer.ok(words.has(geo) ? words.getJSONArray(geo) : words.getJSONArray("default"));
            }
        });
        // the newest version; its APK and MD5 are the server's own, the client compares the version code
        server.biz("/v/u", new AppServer.Biz() {
            @Override
            public JSONObject answer(AppServer.Call call, String request) throws Exception {
                JSONObject info = new JSONObject(AppServer.data("upgrade.json", call));
                String apk = "/files/upgrade/" + info.getString("name") + "-" + info.getInt("version") + ".apk";
                byte[] bytes = files.apk(apk);
                info.put("downloadurl", call.base + apk).put("md5", AppServer.md5(bytes))
                        .put("size", String.valueOf(bytes.length)).put("version", String.valueOf(info.getInt("version")));
                return AppServer.ok(info);
            }
        });
        // wifiInfo: the passwords the server knows for the asked access points
        server.biz("/p/p", new AppServer.Biz() {
            @Override
            public JSONObject answer(AppServer.Call call, String request) throws Exception {
                JSONArray asked = new JSONObject(request.isEmpty() ? "{}" : request).optJSONArray("aps");
                JSONArray found = new JSONArray();
                for (int i = 0; asked != null && i < asked.length(); i++) {
                    JSONObject known = password(asked.getJSONObject(i).optString("bssid"));
                    if (known != null) {
                        found.put(known);
                    }
                }
                return AppServer.ok(new JSONObject().put("aps", found));
            }
        });
        // wifiShare: passwords the Wi-Fi library verified
        server.biz("/p/s", new AppServer.Biz() {
            @Override
            public JSONObject answer(AppServer.Call call, String request) throws Exception {
                JSONArray aps = new JSONObject(request.isEmpty() ? "{}" : request).optJSONArray("aps");
                int taken = 0;
                for (int i = 0; aps != null && i < aps.length(); i++) {
                    JSONObject ap = aps.getJSONObject(i);
                    if (!ap.optString("bssid").isEmpty() && !ap.optString("pwd").isEmpty()) {
                        synchronized (passwords) {
                            passwords.put(ap.getString("bssid").toLowerCase(), ap);
                        }
                        taken++;
                    }
                }
                return taken == 0 ? AppServer.envelope(100, "no access point with a password", null) : AppServer.ok(taken);
            }
        });
        // report: connect counts
        server.biz("/r/c", new AppServer.Biz() {
            @Override
            public JSONObject answer(AppServer.Call call, String request) throws Exception {
                JSONArray counts = new JSONArray(request.isEmpty() ? "[]" : request);
                for (int i = 0; i < counts.length(); i++) {
                    server.keep("reports", counts.getJSONObject(i));
                }
                return AppServer.ok(counts.length());
            }
        });
        // offline map: the cells around the location that hold access points
        server.biz("/p/go", new AppServer.Biz() {
            @Override
            public JSONObject answer(AppServer.Call call, String request) throws Exception {
                JSONObject at = new JSONObject(request.isEmpty() ? "{}" : request);
                if (!at.has("lati") || !at.has("longt")) {
                    return AppServer.envelope(100, "no location", null);
                }
                Map<String, List<JSONObject>> cells = cells();
                Set<String> near = new LinkedHashSet<String>();
                for (int dLat = -1; dLat <= 1; dLat++) {
                    for (int dLng = -1; dLng <= 1; dLng++) {
                        String cell = geohash(at.getDouble("lati") + dLat * 180 / 1024.0,
                                at.getDouble("longt") + dLng * 360 / 1024.0, CELL);
                        if (cells.containsKey(cell)) {
                            near.add(cell);
                        }
                    }
                }
                return AppServer.ok(new JSONObject().put("geohashs", new JSONArray(near)));
            }
        });
        // offline map: each asked package the server has, with its version, zip URL and MD5
        server.biz("/ap/mapConfig", new AppServer.Biz() {
            @Override
            public JSONObject answer(AppServer.Call call, String request) throws Exception {
                JSONArray asked;
                try {
                    asked = new JSONArray(request);
                } catch (Exception e) {
                    return AppServer.envelope(100, "the body is not a list of {key, version}", null);
                }
                Map<String, List<JSONObject>> cells = cells();
                String version = String.valueOf(new JSONObject(AppServer.data("offline.json")).optInt("version"));
                JSONArray list = new JSONArray();
                for (int i = 0; i < asked.length(); i++) {
                    String key = asked.getJSONObject(i).optString("key");
                    if (cells.containsKey(key)) {
                        String path = "/files/offline/" + key + ".zip";
                        list.put(new JSONObject().put("key", key).put("version", version)
                                .put("url", call.base + path).put("md5", AppServer.md5(offlinePackage(key))));
                    }
                }
                return AppServer.ok(list);
            }
        });
        AppServer.Route page = new AppServer.Route() {
            @Override
            public AppServer.Reply serve(AppServer.Call call) throws Exception {
                JSONObject page = new JSONObject(AppServer.data("pages.json", call)).optJSONObject(call.path);
                if (page == null) {
                    return AppServer.Reply.status(404, "no page");
                }
                return AppServer.Reply.text("text/html", "<html><head><title>" + page.getString("title")
                        + "</title></head><body lang=\"" + call.param("lang", "en") + "\"><h1>" + page.getString("title")
                        + "</h1><p>" + page.getString("body") + "</p></body></html>");
            }
        };
        for (String path : new String[]{"/v/s", "/v/a", "/v/t", "/e/s", "/store"}) {
            server.route(path, page);
        }
    }

    /** A known password for the BSSID: one the Wi-Fi library shared, else an active coin share. */
    private JSONObject password(String bssid) throws Exception {
        synchronized (passwords) {
            JSONObject known = passwords.get(bssid.toLowerCase());
            if (known != null) {
                return new JSONObject().put("bssid", known.getString("bssid")).put("ssid", known.optString("ssid"))
                        .put("pwd", known.getString("pwd")).put("is_valid", 1)
                        .put("security_level", known.optInt("security_level", 2));
            }
        }
        String[] share = accounts.sharedPassword(bssid);
        return share == null ? null : new JSONObject().put("bssid", bssid).put("ssid", hex(share[0]))
                .put("pwd", share[1]).put("is_valid", 1).put("security_level", 2);
    }

    private static String hex(String text) throws UnsupportedEncodingException {
        return AppServer.hex(text.getBytes("UTF-8"));
    }

    /** The access points of stubs/server/data/offline.json by geohash cell. */
    static Map<String, List<JSONObject>> cells() throws Exception {
        JSONArray points = new JSONObject(AppServer.data("offline.json")).getJSONArray("points");
        Map<String, List<JSONObject>> cells = new LinkedHashMap<String, List<JSONObject>>();
        for (int i = 0; i < points.length(); i++) {
            JSONObject point = points.getJSONObject(i);
            String cell = geohash(point.getDouble("lati"), point.getDouble("longt"), CELL);
            if (!cells.containsKey(cell)) {
                cells.put(cell, new ArrayList<JSONObject>());
            }
            cells.get(cell).add(point);
        }
        return cells;
    }

    /** A cell's package as the app downloads it: a zip of "<key>.txt", encrypted with the key its code names. */
    static byte[] offlinePackage(String key) throws Exception {
        List<JSONObject> points = cells().get(key);
        if (points == null) {
            return null;
        }
        StringBuilder lines = new StringBuilder();
        for (JSONObject point : points) {
            lines.append("wid\u0001").append(point.getString("wid")).append("\tssid\u0001").append(point.getString("ssid"))
                    .append("\tlati\u0001").append(point.getDouble("lati")).append("\tlongt\u0001")
                    .append(point.getDouble("longt")).append("\tmethod\u0001").append(point.optInt("method")).append('\n');
        }
        byte[] zip = Files.zip(key + ".txt", lines.toString().getBytes("UTF-8"));
        return AppServer.aes(javax.crypto.Cipher.ENCRYPT_MODE, zip, "DECRYPT_KEY_PLACEHOLDER" + key);
    }

    static String geohash(double lat, double lng, int precision) {
        double[] latRange = {-90, 90};
        double[] lngRange = {-180, 180};
        StringBuilder hash = new StringBuilder();
        boolean even = true;
        int bit = 0;
        int ch = 0;
        while (hash.length() < precision) {
            double[] range = even ? lngRange : latRange;
            double value = even ? lng : lat;
            double mid = (range[0] + range[1]) / 2;
            if (value >= mid) {
                ch |= 16 >> bit;
                range[0] = mid;
            } else {
                range[1] = mid;
            }
            even = !even;
            if (bit < 4) {
                bit++;
            } else {
                hash.append(BASE32.charAt(ch));
                bit = 0;
                ch = 0;
            }
        }
        return hash.toString();
    }
}
