/*
 * Shows the fetched cover image in the ImageView that ResultPageAdView passes in, stretched with
 * FIT_XY to fill it whatever its aspect ratio.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

class ResultPageImageListener implements ImageListener {
    final ResultPageAdView owner;
    final ImageView image;

    ResultPageImageListener(ResultPageAdView owner, ImageView image) {
        this.owner = owner;
        this.image = image;
    }
    @Override
    public void onErrorResponse(VolleyError e) {
    }
    @Override
    public void onResponse(ImageContainer container, boolean immediate) {
        Bitmap b = container.getBitmap();
        if (b != null) {
            // The scale type changes only on success, so a failed or pending fetch keeps the
            // layout's own scale type.
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            image.setImageBitmap(b);
        }
    }
}
