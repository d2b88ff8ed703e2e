/*
 * Adapts an InMobiNative ad to NativeAdData by reading fields from the JSON content the ad
 * returns, which is parsed on the first read and then reused. Clicks go through
 * InMobiClickListener, which uses clickTrackingListener and the package-private tracking fields.
 * setClickThrough attaches InMobiIntentClickListener, which uses clickListener.
 */
package mobi.zennora.adlibrary.nativead.cache;

import android.content.Context;
import android.view.View;

import com.inmobi.ads.InMobiNative;

import mobi.zennora.adlibrary.CloseListener;
import mobi.zennora.adlibrary.SlotInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class InMobiNativeAd implements NativeAdData {

    InMobiNative inMobiAd;
    private JSONObject contentJson;

    SlotInfo adContext;
    long timestamp;
    String placementId;

    View.OnClickListener clickListener;
    CloseListener clickTrackingListener;


    private double starRating;

    private String adId;

    public InMobiNativeAd(InMobiNative inMobiAd, SlotInfo adContext, long timestamp, String placementId) {
        this.inMobiAd = inMobiAd;
        this.adContext = adContext;
        this.timestamp = timestamp;
        this.placementId = placementId;
    }

    public void bindView(View view) {
        InMobiNative.bind(view, inMobiAd);
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }


    @Override
    public String getCoverImageUrl() {
        return readField("screenshots", "url");
    }

    @Override
    public String getIconUrl() {
        return readField("icon", "url");
    }

    @Override
    public String getSubtitle() {
        return readTopField("description");
    }

    @Override
    public double getStarRating() {
        return starRating;
    }

    @Override
    public String getTitle() {
        return readTopField("title");
    }

    @Override
    public String getCallToAction() {
        return readTopField("cta");
    }

    /**
     * Generated from the clock on the first call rather than at construction, then kept, so
     * repeated calls return the same id.
     */
    @Override
    public String getAdId() {
        if (adId == null) {
            adId = "Id_" + System.currentTimeMillis();
        }
        return adId;
    }

    /**
     * A null parentName reads fieldName at the top level; otherwise fieldName is read inside the
     * parentName object, so readField("icon", "url") reads content shaped like
     * {"icon":{"url":...}}. A missing key or unparseable content gives an empty string.
     */
    private String readField(String parentName, String fieldName) {
        String url = "";
        try {
            // If parsing throws, contentJson stays null and the next read parses again.
            if (contentJson == null) {
                contentJson = new JSONObject((String) inMobiAd.getAdContent());
            }
            JSONObject imagePayload = null;
            if (parentName == null) {
                url = contentJson.getString(fieldName);
            } else {
                imagePayload = contentJson.getJSONObject(parentName);
                url = imagePayload.getString(fieldName);
            }
        } catch (JSONException e) {

        }
        return url;
    }

    private String readTopField(String fieldName) {
        return readField(null, fieldName);
    }

    /**
     * Both views must be non-null; they share one InMobiClickListener, so a click on either view
     * is reported the same way.
     */
    @Override
    public void registerViews(View clickView, View viewGroup) {
        InMobiClickListener clickListener = new InMobiClickListener(this);
        clickView.setOnClickListener(clickListener);
        viewGroup.setOnClickListener(clickListener);
    }

    @Override
    public String getAdChoicesIconUrl() {
        return "";
    }

    public String getAdChoicesLinkUrl() {
        return null;
    }

    @Override
    public void setClickThrough(Context context, View clickView) {
        clickView.setOnClickListener(new InMobiIntentClickListener(this, context));
    }

    @Override
    public void setAdEventListener(CloseListener listener) {
        // Stored for InMobiClickListener, which calls onClose before it reports the click.
        this.clickTrackingListener = listener;
    }

    @Override
    public void setTouchListener(View.OnTouchListener listener) {
        // TODO: inmobi ad touch
    }

    @Override
    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

}
