/*
 * Receives the cover image fetched for a GiftAdView and replaces the placeholder cover with a
 * rounded copy. That copy is stored in the view's blurredBitmap field so the view holds a
 * reference to it.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.volley.toolbox.ImageLoader;

import mobi.zennora.adlibrary.util.AppUtils;

class CoverImageListener implements ImageLoader.ImageListener {
    final GiftAdView giftView;
    final RelativeLayout coverLayout;
    final ImageView coverImage;
    final Context context;

    CoverImageListener(GiftAdView giftAdView, RelativeLayout relativeLayout, ImageView coverView, Context context) {
        this.giftView = giftAdView;
        this.coverLayout = relativeLayout;
        this.coverImage = coverView;
        this.context = context;
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer imageContainer, boolean param) {
        // Responses without a bitmap are skipped, and onErrorResponse is empty, so a failed fetch
        // keeps whatever placeholder bindAd set.
        Bitmap bitmap = imageContainer.getBitmap();
        if (bitmap != null) {
            // Both backgrounds are cleared so that neither shows behind the fetched image.
            coverLayout.setBackgroundDrawable(null);
            coverImage.setBackgroundDrawable(null);
            //得到圆角矩形的bitmap
            giftView.blurredBitmap = AppUtils.getRoundedBitmap(context.getApplicationContext(), bitmap, 16, bitmap.getWidth(), bitmap.getHeight(), true, true, false, false);
            coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
            coverImage.setImageBitmap(giftView.blurredBitmap);
        }
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
    }
}
