/*
 * Shows a fetched ad-choices icon in an IconAdView and then passes that image view to
 * NativeAdData.setClickThrough, so the icon is wired only after its bitmap arrives. A null bitmap
 * or an error leaves both the view and the ad data untouched.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;

import mobi.zennora.adlibrary.nativead.cache.NativeAdData;

class IconAdClickImageListener implements ImageLoader.ImageListener{
    final IconAdView iconAdView;
    final ImageView iconImageView;
    final NativeAdData adData;
    final Context context;

    IconAdClickImageListener(IconAdView iconAdView, ImageView imageView, NativeAdData data, Context context) {
        this.iconAdView = iconAdView;
        this.iconImageView = imageView;
        this.adData = data;
        this.context =context;
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer imageContainer, boolean param) {
        Bitmap bitmap = imageContainer.getBitmap();
        if (bitmap != null) {
            // The bitmap is set first, so the view handed to setClickThrough already shows the
            // icon.
            iconImageView.setImageBitmap(bitmap);
            adData.setClickThrough(context,iconImageView);
        }
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
    }
}
