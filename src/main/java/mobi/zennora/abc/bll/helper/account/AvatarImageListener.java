/*
 * Volley image listener that puts a downloaded avatar bitmap into the ImageView it was built with.
 * A response without a bitmap leaves the view unchanged, and a failed request is only logged.
 */
package mobi.zennora.abc.bll.helper.account;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

import org.dragonboy.alog.ALog;

final class AvatarImageListener implements ImageListener {
    final ImageView view;

    AvatarImageListener(ImageView view) {
        this.view = view;
    }

    @Override
    public void onResponse(ImageContainer response, boolean isImmediate) {
        Bitmap bitmap = response.getBitmap();
        // Volley can first call back with an empty container before the image arrives, so a null
        // bitmap is skipped rather than clearing the view.
        if (bitmap != null) {
            this.view.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ALog.i(AvatarLoader.TAG, 4, "下载图片出现错误");
    }
}
