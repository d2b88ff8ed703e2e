/*
 * Volley image callback that copies a downloaded icon bitmap into one grid cell's ImageView;
 * errors do nothing, so the cell keeps its current image.
 */
package mobi.zennora.abc.ui.fragment;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

class IconLoadListener implements ImageLoader.ImageListener {
    final ToolboxGridAdapter adapter;
    final ImageView imageView;

    IconLoadListener(ToolboxGridAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }

    @Override
    public void onResponse(ImageLoader.ImageContainer container, boolean isImmediate) {
        Bitmap bitmap = container.getBitmap();
        // Volley reports an immediate null bitmap when the image isn't cached yet, so skipping it
        // keeps the existing icon.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
