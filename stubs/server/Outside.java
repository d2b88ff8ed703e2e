// Part of the stand-in for the app's backends (see AppServer): the native ad network, the games list, news and
// search, and the public hosts whose replies the app reads (captive-portal success page, geocoding, walking
// directions, IP to country), answered in their formats from stubs/server/data and from the request.
package server;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/** Routes for the outside services the app's libraries call. */
final class Outside {
    private static final String SUCCESS_PAGE = "<HTML><HEAD><TITLE>Success</TITLE></HEAD><BODY>Success</BODY></HTML>";

    private final AppServer server;

    Outside(AppServer server) {
        this.server = server;
    }

    void register() {
        // native ad SDK offers: the data file's offers without the excluded packages, at most "limit" of them
        server.route("/c2s", new AppServer.Route() {
            @Override
            public AppServer.Reply serve(AppServer.Call call) throws Exception {
                if (call.param("sourceid", "").isEmpty()) {
                    return AppServer.Reply.status(400, "no sourceid");
                }
                String exclude = "," + call.param("exclude", "") + ",";
                int limit = call.intParam("limit", Integer.MAX_VALUE);
                JSONArray offers = new JSONArray(AppServer.data("offers.json", call));
                JSONArray ads = new JSONArray();
                for (int i = 0; i < offers.length() && ads.length() < limit; i++) {
                    JSONObject offer = offers.getJSONObject(i);
                    if (!exclude.contains("," + offer.getString("pkgname") + ",")) {
                        offer.put("clkurl", call.base + "/click?campaignid=" + offer.getString("campaignid")
                                + "&sourceid=" + call.param("sourceid", ""));
                        ads.put(offer);
                    }
                }
                server.keep("offer requests", new JSONObject().put("sourceid", call.param("sourceid", ""))
                        .put("served", ads.length()).put("deviceid", call.param("deviceid", "")));
                return AppServer.Reply.text("application/json", new JSONObject().put("ads", ads).toString());
            }
        });
        // an offer's click: counted, then sent on to the offer's market page
        server.route("/click", new AppServer.Route() {
            @Override
            public AppServer.Reply serve(AppServer.Call call) throws Exception {
                JSONArray offers = new JSONArray(AppServer.data("offers.json", call));
                for (int i = 0; i < offers.length(); i++) {
                    JSONObject offer = offers.getJSONObject(i);
                    if (offer.getString("campaignid").equals(call.param("campaignid", ""))) {
                        server.keep("clicks", new JSONObject().put("campaignid", offer.getString("campaignid"))
                                .put("sourceid", call.param("sourceid", "")).put("time", System.currentTimeMillis()));
                        return AppServer.Reply.redirect("market://details?id=" + offer.getString("pkgname"));
                    }
                }
                return AppServer.Reply.status(404, "no such campaign");
            }
        });
        server.route("/affiliate/sdkad/getconfig.php", new AppServer.Route() {
            @Override
            public AppServer.Reply serve(AppServer.Call call) throws Exception {
                if (call.param("sourceid", "").isEmpty()) {
                    return AppServer.Reply.status(400, "no sourceid");
                }
                return AppServer.Reply.text("application/json", new JSONObject().put("sourceid", call.param("sourceid", ""))
                        .put("offers", new JSONArray(AppServer.data("offers.json", call)).length()).toString());
            }
        });
        // games portal: /api/api.php, with the country after it when the app adds one
        server.route("/api/api.php", new AppServer.Route() {
            @Override
            public AppServer.Reply serve(AppServer.Call call) throws Exception {
                String country = call.path.substring("/api/api.php".length()).toLowerCase(Locale.US);
                JSONObject games = new JSONObject(AppServer.data("games.json", call));
                return AppServer.Reply.text("application/json",
                        (games.has(country) ? games.getJSONArray(country) : games.getJSONArray("default")).toString());
            }
        });
        // a game's page, for the player's web view: /games/play.html?game=<id>, the app adds its ADTAG and locale
        server.route("/games/play.html", new AppServer.Route() {
            @Override
            public AppServer.Reply serve(AppServer.Call call) throws Exception {
                JSONObject games = new JSONObject(AppServer.data("games.json", call));
                for (java.util.Iterator<String> keys = games.keys(); keys.hasNext(); ) {
                    JSONArray list = games.getJSONArray(keys.next());
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject game = list.getJSONObject(i);
                        if (game.optString("id").equals(call.param("game", ""))) {
                            return AppServer.Reply.text("text/html", "<html><head><title>" + game.getString("name")
                                    + "</title></head><body><h1>" + game.getString("name") + "</h1><p>"
                                    + game.optString("desc") + "</p></body></html>");
                        }
                    }
                }
                return AppServer.Reply.status(404, "no such game");
            }
        });
        // standby news: {count 0, list {items [{text}]}} for the country
        server.route("/sdk/news/getnews", new AppServer.Route() {
            @Override
            public AppServer.Reply serve(AppServer.Call call) throws Exception {
                JSONObject news = new JSONObject(AppServer.data("news.json", call));
                String geo = call.param("geo", "").toUpperCase(Locale.US);
                JSONArray texts = news.has(geo) ? news.getJSONArray(geo) : news.getJSONArray("default");
                JSONArray items = new JSONArray();
                for (int i = 0; i < texts.length(); i++) {
                    items.put(new JSONObject().put("text", texts.getString(i)));
                }
                return AppServer.Reply.text("application/json", new JSONObject().put("count", 0)
                        .put("list", new JSONObject().put("items", items)).toString());
            }
        });
        // search: the server's games, offers and news whose title holds the words
        server.route("/search", new AppServer.Route() {
            @Override
            public AppServer.Reply serve(AppServer.Call call) throws Exception {
                String words = call.param("p", "").trim().toLowerCase(Locale.US);
                JSONArray results = new JSONArray();
                if (!words.isEmpty()) {
                    JSONArray games = new JSONObject(AppServer.data("games.json", call)).getJSONArray("default");
                    for (int i = 0; i < games.length(); i++) {
                        match(results, words, games.getJSONObject(i).getString("name"), games.getJSONObject(i).getString("url"));
                    }
                    JSONArray offers = new JSONArray(AppServer.data("offers.json", call));
                    for (int i = 0; i < offers.length(); i++) {
                        match(results, words, offers.getJSONObject(i).getString("title"),
                                "market://details?id=" + offers.getJSONObject(i).getString("pkgname"));
                    }
                    JSONArray news = new JSONObject(AppServer.data("news.json", call)).getJSONArray("default");
                    for (int i = 0; i < news.length(); i++) {
                        match(results, words, news.getString(i), call.base + "/search?p=" + java.net.URLEncoder.encode(news.getString(i), "UTF-8"));
                    }
                }
                return AppServer.Reply.text("application/json", new JSONObject().put("results", results).toString());
            }
        });
        // captive-portal checks: the success page both probes expect
        AppServer.Route success = new AppServer.Route() {
            @Override
            public AppServer.Reply serve(AppServer.Call call) throws Exception {
                return AppServer.Reply.text("text/html", SUCCESS_PAGE);
            }
        };
        server.route("/library/test/success.html", success);
        server.route("/statics/test_sucess.html", success);
        // reverse geocoding: the nearest place of the data file
        server.route("/maps/api/geocode/json", new AppServer.Route() {
            @Override
            public AppServer.Reply serve(AppServer.Call call) throws Exception {
                double[] at = latLng(call.param("latlng", ""));
                JSONArray places = new JSONArray(AppServer.data("places.json", call));
                JSONObject nearest = null;
                double best = Double.MAX_VALUE;
                for (int i = 0; at != null && i < places.length(); i++) {
                    JSONObject place = places.getJSONObject(i);
                    double d = meters(at[0], at[1], place.getDouble("lat"), place.getDouble("lng"));
                    if (d < best && d <= place.optDouble("radius", 5000)) {
                        best = d;
                        nearest = place;
                    }
                }
                JSONObject reply = new JSONObject().put("results", new JSONArray())
                        .put("status", at == null ? "INVALID_REQUEST" : nearest == null ? "ZERO_RESULTS" : "OK");
                if (nearest != null) {
                    reply.getJSONArray("results").put(new JSONObject()
                            .put("formatted_address", nearest.getString("address"))
                            .put("geometry", new JSONObject().put("location", new JSONObject()
                                    .put("lat", nearest.getDouble("lat")).put("lng", nearest.getDouble("lng")))));
                }
                return AppServer.Reply.text("application/json", reply.toString());
            }
        });
        // walking directions: the straight way, at 5 km/h
        server.route("/maps/api/directions/json", new AppServer.Route() {
            @Override
            public AppServer.Reply serve(AppServer.Call call) throws Exception {
                double[] from = latLng(call.param("origin", ""));
                double[] to = latLng(call.param("destination", ""));
                if (from == null || to == null) {
                    return AppServer.Reply.text("application/json",
                            new JSONObject().put("routes", new JSONArray()).put("status", "INVALID_REQUEST").toString());
                }
                long meters = Math.round(meters(from[0], from[1], to[0], to[1]));
                long minutes = Math.max(1, Math.round(meters / (5000.0 / 60)));
                JSONObject distance = new JSONObject().put("value", meters)
                        .put("text", meters < 1000 ? meters + " m" : String.format(Locale.US, "%.1f km", meters / 1000.0));
                JSONObject duration = new JSONObject().put("value", minutes * 60).put("text", minutes + (minutes == 1 ? " min" : " mins"));
                JSONObject step = new JSONObject().put("distance", distance).put("duration", duration)
                        .put("polyline", new JSONObject().put("points", polyline(from, to)));
                JSONObject leg = new JSONObject().put("distance", distance).put("duration", duration)
                        .put("steps", new JSONArray().put(step));
                return AppServer.Reply.text("application/json", new JSONObject()
                        .put("routes", new JSONArray().put(new JSONObject().put("legs", new JSONArray().put(leg))))
                        .put("status", "OK").toString());
            }
        });
        // IP to country: the caller's address against the data file's prefixes
        server.route("/json", new AppServer.Route() {
            @Override
            public AppServer.Reply serve(AppServer.Call call) throws Exception {
                JSONArray ranges = new JSONArray(AppServer.data("ipcountry.json", call));
                for (int i = 0; i < ranges.length(); i++) {
                    JSONObject range = ranges.getJSONObject(i);
                    if (call.remote.startsWith(range.getString("prefix"))) {
                        return AppServer.Reply.text("application/json", new JSONObject().put("status", "success")
                                .put("countryCode", range.getString("countryCode")).put("country", range.getString("country"))
                                .put("query", call.remote).toString());
                    }
                }
                return AppServer.Reply.text("application/json", new JSONObject().put("status", "fail")
                        .put("message", "reserved range").put("query", call.remote).toString());
            }
        });
    }

    private static void match(JSONArray results, String words, String title, String url) throws Exception {
        if (title.toLowerCase(Locale.US).contains(words)) {
            results.put(new JSONObject().put("title", title).put("url", url));
        }
    }

    private static double[] latLng(String text) {
        String[] parts = text.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static double meters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Google's encoded polyline of the points. */
    static String polyline(double[]... points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] point : points) {
            long lat = Math.round(point[0] * 1e5);
            long lng = Math.round(point[1] * 1e5);
            encode(out, lat - lastLat);
            encode(out, lng - lastLng);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encode(StringBuilder out, long value) {
        value = value < 0 ? ~(value << 1) : value << 1;
        while (value >= 0x20) {
            out.append((char) ((0x20 | (value & 0x1f)) + 63));
            value >>= 5;
        }
        out.append((char) (value + 63));
    }
}
