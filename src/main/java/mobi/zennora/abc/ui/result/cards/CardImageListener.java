/*
 * Volley image callback for the full-width exchange card that puts a downloaded bitmap into the
 * icon view it was given.
 */
package mobi.zennora.abc.ui.result.cards;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

class CardImageListener implements ImageLoader.ImageListener {

    final FullWidthExchangeCard card;
    final ImageView ivIcon;

    CardImageListener(FullWidthExchangeCard card, ImageView imageview) {

        this.card = card;

        ivIcon = imageview;
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer imagecontainer, boolean flag) {
        Bitmap bitmap = imagecontainer.getBitmap();
        // Volley can call onResponse with a null bitmap before a cache miss is fetched, so only a
        // real bitmap replaces the icon.
        if (bitmap != null)
            ivIcon.setImageBitmap(bitmap);
    }

    /**
     * Load failures are ignored, so the icon keeps the image its layout gave it.
     */
    @Override
    public void onErrorResponse(VolleyError volleyerror) {
    }
}
