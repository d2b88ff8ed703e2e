/*
 * Replaces a GiftAdView's icon with a rounded copy of the fetched bitmap and keeps that copy in
 * the view's iconBitmap field. Responses without a bitmap and fetch errors leave the placeholder
 * icon from bindAd in place.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.toolbox.ImageLoader;

import mobi.zennora.adlibrary.util.AppUtils;

class GiftIconImageListener implements ImageLoader.ImageListener {
    final GiftAdView giftView;
    final Context context;

    GiftIconImageListener(GiftAdView adView, Context context) {
        this.giftView = adView;
        this.context = context;
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer imageContainer, boolean param) {
        Bitmap bitmap = imageContainer.getBitmap();
        if (bitmap != null) {
            // Relies on bindAd having set iconView before this fetch started. The background is
            // cleared so only the new image shows.
            giftView.iconView.setBackgroundDrawable(null);
            giftView.iconBitmap = AppUtils.getRoundedBitmap(context,bitmap, 15, bitmap.getWidth(),bitmap.getHeight(),false,false,false,false);
            giftView.iconView.setImageBitmap(giftView.iconBitmap);
        }
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
    }
}
