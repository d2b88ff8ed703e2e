/*
 * Static pass-through to BoostBallManager that exposes its auto-clean settings as boost settings:
 * the on/off switch, the threshold read and written as a level, and whether the boost function is
 * open. No state is kept here; each call goes straight through with the given context.
 */
package mobi.zennora.abc.bll.helper;

import android.content.Context;

import swift.mobi.dotc.boostball.BoostBallManager;

public class BoostBallFacade {
    public static void setBoostEnabled(Context context, boolean enable) {
        BoostBallManager.setAutoCleanEnabled(context, enable);
    }

    /**
     * level is passed unchanged as the auto-clean threshold, so its valid range is whatever
     * BoostBallManager accepts.
     */
    public static void setBoostLevel(Context context, int level) {
        BoostBallManager.setAutoCleanThreshold(context, level);
    }

    public static boolean isBoostEnabled(Context context) {
        boolean isAutoClean = BoostBallManager.isAutoCleanEnabled(context);
        return isAutoClean;
    }

    public static int getBoostLevel(Context context) {
        int threshold = BoostBallManager.getAutoCleanThreshold(context);
        return threshold;
    }

    public static boolean isBoosting(Context context) {
        return BoostBallManager.isBoostFunctionOpen(context);
    }
}
