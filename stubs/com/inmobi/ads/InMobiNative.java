// Stands in for the InMobi SDK 5.x com.inmobi.ads.InMobiNative (not served in a fitting version). Its ad content is
// the "ad" object of standin-ad.json (next to this class on the class path); a placement id listed under "no_fill",
// or a missing file, gets no ad. Its "{server}" is put onto the replacement server (the system property app.server).
// A reported click opens the content's landingURL.
package com.inmobi.ads;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Map;

public class InMobiNative {

    public interface NativeAdListener {
        void onAdLoadSucceeded(InMobiNative ad);

        void onAdLoadFailed(InMobiNative ad, InMobiAdRequestStatus status);

        void onAdDismissed(InMobiNative ad);

        void onAdDisplayed(InMobiNative ad);

        void onUserLeftApplication(InMobiNative ad);
    }

    private final long placementId;
    private final NativeAdListener listener;
    private JSONObject content;
    private View boundView;

    public InMobiNative(long placementId, NativeAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /** Answers on the main thread with onAdLoadSucceeded, or onAdLoadFailed when there is no ad. */
    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                content = readAd();
                if (content == null) {
                    listener.onAdLoadFailed(InMobiNative.this, new InMobiAdRequestStatus("No fill"));
                } else {
                    listener.onAdLoadSucceeded(InMobiNative.this);
                }
            }
        });
    }

    private JSONObject readAd() {
        try {
            InputStream in = InMobiNative.class.getResourceAsStream("standin-ad.json");
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            JSONObject data = new JSONObject(out.toString("UTF-8"));
            JSONArray noFill = data.optJSONArray("no_fill");
            for (int i = 0; noFill != null && i < noFill.length(); i++) {
                if (noFill.optLong(i) == placementId) {
                    return null;
                }
            }
            return new JSONObject(data.getJSONObject("ad").toString().replace("{server}", System.getProperty("app.server", "")));
        } catch (Exception e) {
            return null;
        }
    }

    /** The ad's content as a JSON string. */
    public Object getAdContent() {
        return content == null ? null : content.toString();
    }

    public static void bind(View view, InMobiNative ad) {
        ad.boundView = view;
    }

    public void reportAdClickAndOpenLandingPage(Map<String, String> params) {
        listener.onUserLeftApplication(this);
        String landing = content == null ? null : content.optString("landingURL", null);
        if (landing != null && boundView != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(landing));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                boundView.getContext().startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }
}
