/*
 * Puts the fetched ad icon into ResultPageAdView's icon field, stretched to fill the view; fetch
 * errors are ignored.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

class ResultPageIconListener implements ImageListener {
    final ResultPageAdView owner;

    ResultPageIconListener(ResultPageAdView owner) {
        this.owner = owner;
    }
    @Override
    public void onErrorResponse(VolleyError e) {
    }
    @Override
    public void onResponse(ImageContainer container, boolean immediate) {
        // A null bitmap comes from Volley's immediate cache-miss callback; the later real response
        // carries the image.
        Bitmap b = container.getBitmap();
        if (b != null) {
            owner.icon.setScaleType(ImageView.ScaleType.FIT_XY);
            owner.icon.setImageBitmap(b);
        }
    }
}
