/*
 * Receives the AdChoices icon fetched for CleanAdView, shows it, then has the view's bound ad data
 * set up the icon's click-through.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

class CleanIconListener implements ImageLoader.ImageListener {

    final ImageView tvPrivacyIcon;
    final Context context;
    final CleanAdView adView;

    CleanIconListener(CleanAdView adView, ImageView imageView, Context context) {
        super();
        this.adView = adView;
        tvPrivacyIcon = imageView;
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer container, boolean isImmediate) {
        Bitmap bitmap = container.getBitmap();
        // The click-through is wired only once a real bitmap arrives, so a failed or null response
        // leaves the icon blank and without it.
        if (bitmap != null) {
            tvPrivacyIcon.setImageBitmap(bitmap);
            adView.adData.setClickThrough(context, tvPrivacyIcon);
        }
    }
}
