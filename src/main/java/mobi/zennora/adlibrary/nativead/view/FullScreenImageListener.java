/*
 * Receives the cover image fetched for FullScreenAdView, clears the backgrounds of its layout and
 * image view, stores the bitmap in coverBitmap and shows it stretched to the view.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

class FullScreenImageListener implements ImageLoader.ImageListener {

    final FullScreenAdView adView;
    final RelativeLayout imageLayout;
    final ImageView coverImageView;

    FullScreenImageListener(FullScreenAdView adView, RelativeLayout layout, ImageView imageView) {
        super();
        this.adView = adView;
        imageLayout = layout;
        coverImageView = imageView;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer container, boolean isImmediate) {
        Bitmap bitmap = container.getBitmap();
        // Volley may first call with a null bitmap while loading; that call and errors keep the
        // backgrounds cleared by bindAd and no cover.
        if (bitmap != null) {
            imageLayout.setBackgroundDrawable(null);
            coverImageView.setBackgroundDrawable(null);
            adView.coverBitmap = bitmap;
            // FIT_XY scales the bitmap to the view's exact bounds, ignoring its aspect ratio.
            coverImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            coverImageView.setImageBitmap(adView.coverBitmap);
        }
    }
}
