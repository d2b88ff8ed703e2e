/*
 * Shows a floating boost animation centred on a screen rectangle, after starting a signal booster
 * and a background memory clean. When the four-phase animation ends, OverlayEndListener plays a
 * settle animation and passes control to BoostResultListener, which removes the overlay and opens
 * the result dialog. The static showing flag is set just before the animation starts and cleared
 * in BoostResultListener, so a second call cannot stack another overlay. adjustBottom is a
 * separate helper that sets a rectangle's height from its width.
 */
package mobi.zennora.abc.support;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ValueAnimator;

import mobi.zennora.app.MyApp;
import mobi.zennora.abc.bll.helper.signal.SignalBooster;
import mobi.zennora.deluxe.R;
import mobi.zennora.wifilibrary.hotspot.WifiHotManager;
import mobi.zennora.wifilibrary.util.WifiUtils;

import org.dragonboy.BackgroundExecutor;
import org.dragonboy.util.AnimatorUtils;
import org.dragonboy.util.DensityUtils;
import org.dragonboy.util.SdkUtils;

public class BoostOverlay {

    /**
     * Package-visible so BoostResultListener can reset it once the overlay window is removed.
     */
    static boolean showing = false;
    /**
     * Sets the bottom so the height follows the width. If the width is under 60dp, the height is
     * the mean of 60dp and the width: with 60dp = 180px and width 100px, the height is (180+100)/2
     * = 140px. Otherwise the height equals the width. A null rect is ignored.
     */
    @SuppressWarnings("deprecation")
    public static final void adjustBottom(Context context, final Rect rect) {
        if(null != rect) {
            if (DensityUtils.dpToPx(context, 60.0f) > rect.width()) {
                rect.bottom = rect.top + (DensityUtils.dpToPx(context, 60.0f) + rect.width()) / 2;
            } else {
                rect.bottom = rect.top + rect.width();
            }
        }
    }
    
    /**
     * Returns early when an overlay is already up, or when inflation throws or runs out of memory;
     * in these cases no booster or window work has started.
     */
    @SuppressWarnings("deprecation")
    @SuppressLint("InflateParams")
    public static void show(Context context, final Rect srssc) {
        if(showing)
            return;

        View overlayView = null;
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated with a null parent because the view becomes the root of its own window.
            overlayView = inflater.inflate(R.layout.layout_signal_info_anim, null);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // TYPE_PHONE puts the window above other apps and requires the system alert window
        // permission.
        params.type = WindowManager.LayoutParams.TYPE_PHONE;
        params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
        params.format = PixelFormat.TRANSLUCENT;
        // Left/top gravity makes params.x and params.y the absolute screen position of the
        // window's top-left corner.
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.windowAnimations = 0;

        try {
            // UNSPECIFIED specs measure the view's natural size, so it can be centred before it is
            // attached.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            overlayView.measure(widthSpec, heightSpec);
            // Centres the overlay on the rectangle. A centre of (500, 800) with a 300x300 measured
            // view gives x=350 and y=650.
            params.x = srssc.centerX() - overlayView.getMeasuredWidth() / 2;
            params.y = srssc.centerY() - overlayView.getMeasuredHeight() / 2;
        } catch (Exception e) {
            e.printStackTrace();
            // Fallback when measuring throws: treats the view as a 160dp square.
            params.x = srssc.centerX() - DensityUtils.dpToPx(context, 160.0f) / 2;
            params.y = srssc.centerY() - DensityUtils.dpToPx(context, 160.0f) / 2;
        }
        
        // The cast requires the application class to be MyApp.
        MyApp app = (MyApp) context.getApplicationContext();
        final WifiHotManager wifiHotManager = app.getWifiMonitor();
        final SignalBooster booster = new SignalBooster(app.getApplicationContext());
        // The booster and the memory clean start before addView, so they still run if adding the
        // window fails below.
        booster.startEnhance(new SignalStateListener());
        BackgroundExecutor.execute(new MemoryCleaner());

        // Both values are read before the window is added and carried to the result dialog through
        // OverlayEndListener. A null connected access point would throw here.
        final int signalPercent = WifiUtils.getSignalPercent(wifiHotManager.getConnectedAccessPoint().getRssi());
        final int strength = booster.queryStrength();
        
        // This same manager instance is handed to the listeners so they can remove this exact view
        // later.
        final WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        try {
            windowManager.addView(overlayView, params);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        final View halo = overlayView.findViewById(R.id.img_halo);
        final View panel = overlayView.findViewById(R.id.panel_boost);
        final View rotate = overlayView.findViewById(R.id.img_rotate);

        // On API 11 and above the halo and spinner start invisible so the fade phase can bring
        // them in. Older levels skip the fade and show them at once.
        if(SdkUtils.isAtLeast(11)) {
            AnimatorUtils.setAlpha(halo, 0);
            AnimatorUtils.setAlpha(rotate, 0);
        }
        
        AnimatorSet scale;
        AnimatorSet fade;
        AnimatorSet rotateFast;
        AnimatorSet rotateSlow;

        // Phase one: the panel and halo scale from 0.1 to 1.2 over 200 ms.
        scale = AnimatorUtils.playTogether(new ValueAnimator[] {
                AnimatorUtils.scale(200, 0.1f, 1.2f, new View[] {panel, halo})
        });

        // Phase two, 400 ms: the halo and spinner fade in while the spinner rotates from 0 to
        // 639.36.
        if(SdkUtils.isAtLeast(11)) {
            fade = AnimatorUtils.playTogether(new ValueAnimator[] {
                    AnimatorUtils.fade(400, 0, 1f, new View[]{halo, rotate}),
                    AnimatorUtils.rotate(400, 0, 639.36f, new View[] {rotate})
            });
        }
        else {
            fade = AnimatorUtils.playTogether(new ValueAnimator[] {
                    AnimatorUtils.rotate(400, 0, 639.36f, new View[] {rotate})
            });
        }
        // Phase three continues the rotation from 639.36 to 1278.72 over 800 ms.
        rotateFast = AnimatorUtils.playTogether(new ValueAnimator[] {
                AnimatorUtils.rotate(800, 639.36f, 1278.72f, new View[] {rotate})
        });

        // Start and end values are equal, so this phase holds the spinner still for 3000 ms before
        // the end listener fires.
        rotateSlow = AnimatorUtils.playTogether(new ValueAnimator[] {
                AnimatorUtils.rotate(3000, 1278.72f, 1278.72f, new View[] {rotate})
        });

        // Runs the four phases in order, about 4.4 s in total. The end listener receives every
        // view and value needed for the settle animation and the later cleanup.
        AnimatorSet set = AnimatorUtils.playSequentially(new AnimatorSet[] {
                scale, fade, rotateFast, rotateSlow });

        set.addListener(new OverlayEndListener(panel, rotate, halo, windowManager, overlayView, context, strength, signalPercent));
        // Set only after addView has succeeded, so every earlier return leaves the flag clear.
        showing = true;
        set.start();

    }
}
