package swift.mobi.dotc.boostball.c;

import android.content.Context;

/**
 * Holder class for application-level context to share single copy of application-level context
 * across all objects.
 */
public class AppContextHolder {

    private static Context appContext = null;

    /**
     * to get app context
     */
    public static Context getAppContext (Context context) {
        // The first non-null context is cached. Later calls return it and ignore their argument.
        // The result stays null until a non-null context arrives.
        if (null != appContext) {
            return appContext;
        }
        if (null != context) {
            appContext = context.getApplicationContext();
        }
        return appContext;
    }

    /**
     * to init app context
     */
    public static void initAppContext (Context context) {
        // Unlike getAppContext, this replaces any context already cached.
        if (null != context) {
            appContext = context.getApplicationContext();
        }
    }

}
