package nativesdk.ad.adsdk.modules.activityad.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.io.InputStream;
import java.net.URL;

import nativesdk.ad.adsdk.common.utils.L;

/**
 * The loading screen shown while an ad click is followed: the ad's icon above a spinner.
 */
public class AdLoadingView extends LinearLayout {

    private final ImageView iconView;

    public AdLoadingView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(size, size));
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Downloads the icon on a worker thread and shows it when it arrives.
     */
    public void setIcon(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = new URL(url).openStream();
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    iconView.post(new Runnable() {
                        @Override
                        public void run() {
                            iconView.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    L.e(e);
                }
            }
        }).start();
    }
}
