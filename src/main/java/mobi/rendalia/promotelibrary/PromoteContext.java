/*
 * Holds the process-wide application context set by init, for code that has no Context of its own.
 */
package mobi.rendalia.promotelibrary;

import android.content.Context;

public final class PromoteContext {

    private static Context appContext;

    private PromoteContext() {}

    public static final void init(Context context) {
        // A null context is ignored, leaving any earlier value in place.
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    public static final Context getAppContext() {
        // Calling this before init throws UnsupportedOperationException rather than returning
        // null.
        if (appContext == null) {
            throw new UnsupportedOperationException("没初始化吧");
        }
        assert (appContext != null);
        return appContext;
    }

}
