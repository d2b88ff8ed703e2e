// Part of the Facebook Audience Network stand-in: reads the ads it delivers from standin-ads.json (next to this
// class on the class path). A placement id listed under "no_fill", or a missing file, gets no ad.
package com.facebook.ads;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

class StandinAdData {
    private static JSONObject data;

    static synchronized JSONObject load() {
        if (data == null) {
            data = new JSONObject();
            try {
                InputStream in = StandinAdData.class.getResourceAsStream("standin-ads.json");
                if (in != null) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    in.close();
                    data = new JSONObject(out.toString("UTF-8"));
                }
            } catch (Exception ignored) {
            }
        }
        return data;
    }

    /** The ads for a placement id: empty for a no-fill id. */
    static List<JSONObject> adsFor(String placementId) {
        List<JSONObject> result = new ArrayList<JSONObject>();
        JSONObject all = load();
        JSONArray noFill = all.optJSONArray("no_fill");
        for (int i = 0; noFill != null && i < noFill.length(); i++) {
            if (noFill.optString(i).equals(placementId)) {
                return result;
            }
        }
        JSONArray ads = all.optJSONArray("ads");
        for (int i = 0; ads != null && i < ads.length(); i++) {
            result.add(ads.optJSONObject(i));
        }
        return result;
    }
}
