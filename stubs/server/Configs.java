// Part of the stand-in for the app's backends (see AppServer): the config servers. It serves the config files in
// stubs/server/data, newer than the version the client names, encrypted the way each client reads them.
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import javax.crypto.Cipher;

/**
 * The toolbox's four app configs (/m/config), the ad library's configs (/v3/config), the promote config
 * (/p/config), the defender config, the boost ball config, the fast scan remote config and the gift activity JSON.
 */
final class Configs {
    private final AppServer server;
    private final Files files;

    Configs(AppServer server, Files files) {
        this.server = server;
        this.files = files;
    }

    void register() {
        // toolbox ConfigLoader: pubid 1003, moduleid 96 app, 97 result, 98 toolbox, 99 upgrade; the reply is the raw
        // AES of {code 0 | -3, msg, data: config text} with the key SimpleJsonRequest names
        server.route("/m/config", new AppServer.Route() {
            @Override
            public AppServer.Reply serve(AppServer.Call call) throws Exception {
                String[] names = {"app_config.json", "result_config.json", "toolbox_config.json", "upgrade_config.json"};
                int module = call.intParam("moduleid", 0) - 96;
                JSONObject envelope;
                if (call.intParam("pubid", 0) != 1003 || module < 0 || module >= names.length) {
                    envelope = AppServer.envelope(100, "unknown pubid or moduleid", null);
                } else {
                    String config = AppServer.data("config/" + names[module], call);
                    if (new JSONObject(config).optInt("version") > call.intParam("file_ver", 0)) {
                        envelope = AppServer.ok(config);
                    } else {
                        envelope = AppServer.envelope(-3, "no new config", null);
                    }
                }
                return AppServer.Reply.bytes("application/octet-stream",
                        AppServer.aes(Cipher.ENCRYPT_MODE, envelope.toString().getBytes("UTF-8"), "YOUR_RESPONSE_KEY"));
            }
        });
        // ad library ConfigDownloadService: the whole config when newer than file_ver, else {"code": ...}
        server.route("/v3/config", new AppServer.Route() {
            @Override
            public AppServer.Reply serve(AppServer.Call call) throws Exception {
                String name = "adconfig/" + call.param("pubid", "")
                        + (call.query.containsKey("moduleid") ? "_" + call.param("moduleid", "") : "") + ".json";
                JSONObject reply;
                if (!AppServer.hasData(name)) {
                    reply = new JSONObject().put("code", 1).put("msg", "no config for this pubid");
                } else {
                    String config = AppServer.data(name, call);
                    int version = new JSONObject(config).optInt("version");
                    int clientVersion = call.intParam("file_ver", 0);
                    reply = version > clientVersion ? new JSONObject(config)
                            : new JSONObject().put("code", 0).put("msg", "no new config");
                }
                return AppServer.Reply.text("application/json", reply.toString());
            }
        });
        // promote ConfigRequest: {code 0, msg, data: config} when newer than file_ver; each package's APK, its MD5
        // and its icon are the server's own
        server.route("/p/config", new AppServer.Route() {
            @Override
            public AppServer.Reply serve(AppServer.Call call) throws Exception {
                JSONObject config = new JSONObject(AppServer.data("promote.json", call));
                JSONObject reply;
                if (config.optInt("version") > call.intParam("file_ver", 0)) {
                    JSONArray packages = config.optJSONArray("packages");
                    for (int i = 0; packages != null && i < packages.length(); i++) {
                        JSONObject pkg = packages.getJSONObject(i);
                        String apk = "/files/apk/" + pkg.getString("packageName") + "-" + pkg.optInt("versionCode") + ".apk";
                        pkg.put("url", call.base + apk);
                        pkg.put("md5", AppServer.md5(files.apk(apk)));
                        if (!pkg.has("appIcon")) {
                            pkg.put("appIcon", call.base + "/images/icons/" + pkg.getString("packageName") + "_96x96.png");
                        }
                    }
                    reply = new JSONObject().put("code", 0).put("msg", "ok").put("data", config);
                } else {
                    reply = new JSONObject().put("code", -3).put("msg", "no new config").put("data", new JSONObject());
                }
                return AppServer.Reply.text("application/json", reply.toString());
            }
        });
        // defender ConfigNetwork: raw AES of {code, msg, data: {defender: ...}}, key as its code names
        server.route("/defender/config", new AppServer.Route() {
            @Override
            public AppServer.Reply serve(AppServer.Call call) throws Exception {
                JSONObject reply = new JSONObject().put("code", 0).put("msg", "ok")
                        .put("data", new JSONObject(AppServer.data("defender.json", call)));
                return AppServer.Reply.bytes("application/octet-stream", AppServer.aes(Cipher.ENCRYPT_MODE,
                        reply.toString().getBytes("UTF-8"), "CONFIG_AES_KEY_PLACEHOLDER"));
            }
        });
        // boost ball ConfigLoader: raw AES of {code, data: {autoClean: ...}}; without its per-pubid key asset the
        // client reads with the fallback key its code names and a zero IV
        server.route("/boostball/config", new AppServer.Route() {
            @Override
            public AppServer.Reply serve(AppServer.Call call) throws Exception {
                JSONObject reply = new JSONObject().put("code", 0)
                        .put("data", new JSONObject(AppServer.data("boostball.json", call)));
                return AppServer.Reply.bytes("application/octet-stream", AppServer.aes(Cipher.ENCRYPT_MODE,
                        reply.toString().getBytes("UTF-8"), "hwibHQoiwggVwx2I"));
            }
        });
        // fast scan (com.elneren) ConfigFetcher: the plain config object
        server.route("/fastscan/config", new AppServer.Route() {
            @Override
            public AppServer.Reply serve(AppServer.Call call) throws Exception {
                return AppServer.Reply.text("application/json", new JSONObject(AppServer.data("fastscan.json", call)).toString());
            }
        });
        // the gift activity JSON (GifConfigLoader); its GIF comes from the ad config's gift_url
        server.route("/json/act.json", new AppServer.Route() {
            @Override
            public AppServer.Reply serve(AppServer.Call call) throws Exception {
                JSONObject act = new JSONObject(AppServer.data("gift.json", call));
                return AppServer.Reply.text("application/json", act.put("code", 0).put("message", 0).toString());
            }
        });
    }
}
