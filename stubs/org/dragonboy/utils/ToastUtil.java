// Stands in for the maker's utility library org.dragonboy (not served), written from its callers.
package org.dragonboy.utils;

import android.content.Context;
import android.widget.Toast;

import org.dragonboy.util.ToastUtils;

/** A short toast (show) or a long one (showNotice). */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void show(Context context, CharSequence text) {
        ToastUtils.showToast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showNotice(Context context, CharSequence text) {
        ToastUtils.showToast(context, text, Toast.LENGTH_LONG);
    }
}
