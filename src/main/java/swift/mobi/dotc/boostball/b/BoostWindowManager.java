/*
 * Keeps one process-wide overlay, a BoostWindow added directly to the WindowManager. show builds
 * the window on first use, attaches it if it is detached, and tells it to show. hide releases and
 * removes it and clears the reference, so the next show builds a fresh window with new thresholds.
 * Screen size is read once, when the singleton is built.
 */
package swift.mobi.dotc.boostball.b;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import swift.mobi.dotc.boostball.c.DimensionUtil;
import swift.mobi.dotc.boostball.c.Logger;
import swift.mobi.dotc.boostball.widget.BoostWindow;

public class BoostWindowManager {
	private static BoostWindowManager instance;
	private WindowManager windowManager;
	public int screenWidth = 0;
	public int screenHeight = 0;
	private BoostWindow boostWindow;
	private LayoutParams layoutParams;

	private BoostWindowManager(Context context) {
		// Takes the window service from the application context, so the singleton does not hold on
		// to an activity.
		windowManager = (WindowManager) context.getApplicationContext().getSystemService(
				Context.WINDOW_SERVICE);
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
	}

	/**
	 * Only the first caller's context is used; contexts passed on later calls are ignored.
	 */
	public static BoostWindowManager getInstance(Context context) {
		if (instance == null) {
			synchronized (BoostWindowManager.class) {
				if (instance == null) {
					instance = new BoostWindowManager(context);
				}
			}
		}
		return instance;
	}
	
	/**
	 * Returns -1 when no window exists.
	 */
	public int getViewType() {
		return boostWindow != null ? boostWindow.getViewType() : -1;
	}

	/**
	 * memoryThreshold, interval and limit only take effect when a window is created; they are
	 * ignored while one already exists.
	 */
	public void show(Context context, int memoryThreshold, int interval, int limit) {
		Logger.logDebug("showBoostWindow ");
		if (boostWindow == null) {
			createWindow(context, memoryThreshold, interval, limit);
		}
		boostWindow.setVisibility(View.VISIBLE);
		// The parent check keeps the same view from being added twice, which WindowManager rejects
		// with an exception.
		if (boostWindow.getParent() == null) {
			windowManager.addView(boostWindow, layoutParams);
		}
		boostWindow.show();
	}

	public boolean isReady() {
		return boostWindow != null && boostWindow.isAdShown();
	}

	public boolean isVisible() {
		return boostWindow != null && boostWindow.getVisibility() == View.VISIBLE;
	}

	private void createWindow(Context context, int memoryThreshold, int interval, int limit) {
		if (boostWindow == null) {
			Logger.logDebug("createCompleteView");
			int width = 0;
			Logger.logDebug(331);
			boostWindow = new BoostWindow(context, memoryThreshold, interval, limit);
			layoutParams = new LayoutParams();
			if (android.os.Build.VERSION.SDK_INT >= 19) {
				layoutParams.type = LayoutParams.TYPE_TOAST;
			} else {
				layoutParams.type = LayoutParams.TYPE_PHONE;
			}

			layoutParams.format = PixelFormat.TRANSLUCENT;
			// The window never takes key focus, and touches outside its bounds go to the windows
			// behind it.
			layoutParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE
					| LayoutParams.FLAG_NOT_TOUCH_MODAL;
			layoutParams.gravity = Gravity.CENTER;
			// The width leaves 20 dp of the screen width uncovered, with the window centred; the
			// height is a fixed 331 dp.
			layoutParams.width = screenWidth - DimensionUtil.dpToPx(context, 20);
			layoutParams.height = DimensionUtil.dpToPx(context, 331);
			layoutParams.x = width;
			layoutParams.y = 0;
		}
	}

	/**
	 * Releases the window and stops its auto-hide before removing it. If removeView throws, the
	 * error is logged and boostWindow stays set.
	 */
	public void hide() {
		try {
			if (boostWindow != null) {
				boostWindow.release();
				boostWindow.cancelAutoHide();
				windowManager.removeView(boostWindow);
				boostWindow = null;
				this.layoutParams = null;
			}
		} catch (Exception e) {
			Logger.logError(e);
		}
	}
}
