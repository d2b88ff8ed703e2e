package mobi.zennora.abc.support;

import android.app.Activity;
import android.graphics.Rect;

/**
 * Animations of the signal shortcut on the home screen, placed over the shortcut's icon.
 */
public class ShortcutHelper {

    /**
     * Opens without a window animation, with the bounds cut to the shortcut's icon.
     */
    public static void animateIn(Activity activity, Rect sourceBounds) {
        BoostOverlay.adjustBottom(activity, sourceBounds);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Plays the signal boost over the icon and closes the screen behind it.
     */
    public static void animateOut(Activity activity, Rect sourceBounds) {
        BoostOverlay.show(activity, sourceBounds);
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
