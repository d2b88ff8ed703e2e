/*
 * Volley image listener for the splash screen that fills an ImageView with the loaded bitmap, or
 * with the splash_logo drawable when the request fails or returns no bitmap. Both response paths
 * play the fade-in animation, while an error sets the logo without it. The view is held weakly, so
 * a released view is not kept alive by a pending request, and the result is then dropped.
 */
package mobi.zennora.abc.bll.helper.splash;

import android.content.Context;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

import java.lang.ref.WeakReference;

import mobi.zennora.deluxe.R;

import org.dragonboy.alog.ALog;

public class SplashImageListener implements ImageListener {
    Context context;
    WeakReference<ImageView> viewRef;

    public SplashImageListener(ImageView iv, Context context) {
        this.viewRef = new WeakReference<>(iv);
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ImageView iv = this.viewRef.get();
        if (iv != null) {
            iv.setImageResource(R.drawable.splash_logo);
        }
    }

    @Override
    public void onResponse(ImageContainer response, boolean isImmediate) {
        ImageView iv = this.viewRef.get();
        if (iv != null) {
            // Volley can call back first with no bitmap when the image is not cached, so the logo
            // may be shown and then replaced by a second call carrying the bitmap.
            if (response.getBitmap() != null) {
                iv.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.splashimage_fade_in));
                iv.setImageBitmap(response.getBitmap());
                ALog.d("SplashActivity", 4, "ImageLoader 3:" + System.currentTimeMillis() + "," + isImmediate);
                return;
            }
            ALog.d("SplashActivity", 4, "ImageLoader 4:" + System.currentTimeMillis() + "," + isImmediate);
            iv.setImageResource(R.drawable.splash_logo);
            iv.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.splashimage_fade_in));
        }
    }
}
