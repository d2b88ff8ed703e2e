// Stands in for Facebook Audience Network 4.x com.facebook.ads.NativeAd (not served in a fitting version). Its ad
// comes from standin-ads.json, its "{server}" put onto the replacement server (the system property app.server); a
// click on a registered view reports onAdClicked and opens the AdChoices link.
package com.facebook.ads;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

public class NativeAd implements Ad {

    public enum MediaCacheFlag {
        NONE, ICON, IMAGE;

        public static final EnumSet<MediaCacheFlag> ALL = EnumSet.allOf(MediaCacheFlag.class);
    }

    public static class Image {
        private final String url;

        Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class Rating {
        private final double value;
        private final double scale;

        Rating(double value, double scale) {
            this.value = value;
            this.scale = scale;
        }

        public double getValue() {
            return value;
        }

        public double getScale() {
            return scale;
        }
    }

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Context context;
    private final String placementId;
    private JSONObject ad;
    private AdListener adListener;
    private View.OnTouchListener touchListener;
    private final List<View> registeredViews = new ArrayList<View>();

    public NativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    NativeAd(Context context, String placementId, JSONObject ad) {
        this(context, placementId);
        this.ad = ad;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    /** Answers on the main thread: onAdLoaded with the first ad of the data file, or onError with NO_FILL. */
    public void loadAd(EnumSet<MediaCacheFlag> flags) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                List<JSONObject> ads = StandinAdData.adsFor(placementId);
                if (ads.isEmpty()) {
                    if (adListener != null) {
                        adListener.onError(NativeAd.this, AdError.NO_FILL);
                    }
                    return;
                }
                ad = ads.get(0);
                if (adListener != null) {
                    adListener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    private String field(String name) {
        String value = ad == null ? null : ad.optString(name, null);
        return value == null ? null : value.replace("{server}", System.getProperty("app.server", ""));
    }

    private Image image(String name) {
        String url = field(name);
        return url == null ? null : new Image(url);
    }

    public String getId() {
        return field("id");
    }

    public String getAdTitle() {
        return field("title");
    }

    public String getAdSubtitle() {
        return field("subtitle");
    }

    public String getAdBody() {
        return field("body");
    }

    public String getAdCallToAction() {
        return field("call_to_action");
    }

    public Image getAdIcon() {
        return image("icon");
    }

    public Image getAdCoverImage() {
        return image("cover");
    }

    public Image getAdChoicesIcon() {
        return image("choices_icon");
    }

    public String getAdChoicesLinkUrl() {
        return field("choices_link");
    }

    public Rating getAdStarRating() {
        if (ad == null || !ad.has("rating")) {
            return null;
        }
        return new Rating(ad.optDouble("rating"), ad.optDouble("rating_scale", 5));
    }

    public void setOnTouchListener(View.OnTouchListener listener) {
        this.touchListener = listener;
        for (View view : registeredViews) {
            view.setOnTouchListener(listener);
        }
    }

    public void registerViewForInteraction(View view) {
        registerViewForInteraction(view, Collections.singletonList(view));
    }

    public void registerViewForInteraction(View view, List<View> clickableViews) {
        unregisterView();
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adListener != null) {
                    adListener.onAdClicked(NativeAd.this);
                }
                String link = getAdChoicesLinkUrl();
                if (link != null) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Exception ignored) {
                    }
                }
            }
        };
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(click);
            if (touchListener != null) {
                clickable.setOnTouchListener(touchListener);
            }
            registeredViews.add(clickable);
        }
    }

    public void unregisterView() {
        for (View view : registeredViews) {
            view.setOnClickListener(null);
            view.setOnTouchListener(null);
        }
        registeredViews.clear();
    }

    public void destroy() {
        unregisterView();
        adListener = null;
    }

    /** Downloads the image on a worker thread and shows it in the view on the main thread. */
    public static void downloadAndDisplayImage(final Image image, final ImageView imageView) {
        if (image == null || imageView == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = new URL(image.getUrl()).openStream();
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception ignored) {
                }
            }
        }).start();
    }
}
