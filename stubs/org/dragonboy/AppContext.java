// Stands in for the maker's utility library org.dragonboy (not served), written from its callers.
package org.dragonboy;

import android.content.Context;

/**
 * The application context for code that has none at hand. It is found through the framework's
 * current application, so no one has to hand it in first.
 */
public final class AppContext {

    private static volatile Context context;

    private AppContext() {
    }

    /** No lock is held while the framework is asked: it may itself wait for the thread creating the application. */
    public static Context get() {
        Context found = context;
        if (found == null) {
            found = findApplication();
            context = found;
        }
        return found;
    }

    public static Context getContext() {
        return get();
    }

    public static Context getInstance() {
        return get();
    }

    private static Context findApplication() {
        String[][] lookups = {{"android.app.ActivityThread", "currentApplication"},
                {"android.app.AppGlobals", "getInitialApplication"}};
        for (String[] lookup : lookups) {
            try {
                Object app = Class.forName(lookup[0]).getMethod(lookup[1]).invoke(null);
                if (app instanceof Context) {
                    return ((Context) app).getApplicationContext() != null
                            ? ((Context) app).getApplicationContext() : (Context) app;
                }
            } catch (Exception e) {
                // try the next lookup
            }
        }
        return null;
    }
}
