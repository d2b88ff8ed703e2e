package mobi.zennora.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.android.volley.VolleySingleton;

/**
 * The application: holds the process-wide context, and starts the libraries.
 */
public class MyApp extends Application {
    private static MyApp instance;
    private static final ImageRequests imageRequests = new ImageRequests();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApp getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static ImageRequests getImageLoader() {
        return imageRequests;
    }

    /** Image requests are tagged with the screen that made them, so they end with it. */
    public static class ImageRequests {
        public void cancelRequests(Activity activity) {
            VolleySingleton.getInstance(activity).getRequestQueue().cancelAll(activity);
        }

        public void cancelFragmentRequests(Fragment fragment) {
            if (fragment.getActivity() != null) {
                VolleySingleton.getInstance(fragment.getActivity()).getRequestQueue().cancelAll(fragment);
            }
        }
    }
}
