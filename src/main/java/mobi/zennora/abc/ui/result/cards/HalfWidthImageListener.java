/*
 * Volley image callback for the half-width exchange tile that places the downloaded bitmap into
 * the icon view it was given.
 */
package mobi.zennora.abc.ui.result.cards;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

class HalfWidthImageListener implements ImageLoader.ImageListener {

    final HalfWidthExchangeCard card;
    final ImageView ivIcon;

    HalfWidthImageListener(HalfWidthExchangeCard halfwidthexchangecard, ImageView imageview) {
        this.card = halfwidthexchangecard;

        ivIcon = imageview;
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer imagecontainer, boolean flag) {
        Bitmap bitmap = imagecontainer.getBitmap();
        // A null bitmap, which Volley can report before a cache miss is fetched, leaves the
        // current icon in place, and that icon may be a bundled drawable.
        if (bitmap != null)
            ivIcon.setImageBitmap(bitmap);
    }

    /**
     * Load errors are ignored, so the earlier icon stays.
     */
    @Override
    public void onErrorResponse(VolleyError volleyerror) {
    }
}
