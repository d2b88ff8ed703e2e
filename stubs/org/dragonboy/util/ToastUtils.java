// Stands in for the maker's utility library org.dragonboy (not served), written from its callers.
package org.dragonboy.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Shows a short toast, from any thread (it is posted to the main thread when needed). */
public final class ToastUtils {

    private static Handler mainHandler;

    private ToastUtils() {
    }

    public static void show(Context context, int resId) {
        show(context, context.getString(resId));
    }

    public static void show(Context context, CharSequence text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, int resId) {
        show(context, resId);
    }

    public static void showToast(Context context, CharSequence text) {
        show(context, text);
    }

    /** Shows text for the given Toast duration. */
    public static void showToast(Context context, CharSequence text, int duration) {
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        ToastTask task = new ToastTask(appContext, text, duration);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            synchronized (ToastUtils.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
            mainHandler.post(task);
        }
    }

    private static final class ToastTask implements Runnable {
        private final Context context;
        private final CharSequence text;
        private final int duration;

        ToastTask(Context context, CharSequence text, int duration) {
            this.context = context;
            this.text = text;
            this.duration = duration;
        }

        @Override
        public void run() {
            Toast.makeText(context, text, duration).show();
        }
    }
}
