/*
 * Static holder for the application Context, filled by setAppContext and read by getAppContext.
 */
package mobi.zennora.wifilibrary;

import android.content.Context;

/**
 * 获取 Context
 */
public final class AppContext {
    private AppContext() {
    }

    private static Context appContext;

    public static final void setAppContext(Context appContext) {
        if (appContext != null) {
            // Keeps the application context rather than the argument itself. A null argument
            // leaves any earlier value in place.
            AppContext.appContext = appContext.getApplicationContext();
        }
    }

    public static final Context getAppContext() {
        // When assertions are not enabled, this returns null if nothing has been set.
        assert appContext != null;

        return appContext;
    }
}
