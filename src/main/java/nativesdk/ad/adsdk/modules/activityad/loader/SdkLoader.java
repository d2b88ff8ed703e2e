package nativesdk.ad.adsdk.modules.activityad.loader;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import nativesdk.ad.adsdk.common.utils.L;

/**
 * Creates the SDK core's fragment bodies by class name from the app's class loader. A class that
 * is not there gives null, and the host falls back to its own (empty) view.
 */
public class SdkLoader {

    private static SdkLoader instance;
    private final ClassLoader classLoader;

    private SdkLoader(Context context) {
        classLoader = context.getClassLoader();
    }

    public static synchronized SdkLoader getInstance(Activity activity) {
        if (instance == null) {
            instance = new SdkLoader(activity.getApplicationContext());
        }
        return instance;
    }

    /**
     * The class needs a public constructor taking the host Fragment.
     */
    public Object newFragment(String className, Fragment host) {
        try {
            return classLoader.loadClass(className).getConstructor(Fragment.class).newInstance(host);
        } catch (Exception e) {
            L.d("no fragment class " + className + ": " + e);
            return null;
        }
    }
}
