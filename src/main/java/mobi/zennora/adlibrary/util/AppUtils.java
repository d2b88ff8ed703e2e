/*
 * Stateless Android helpers, grouped by concern: bitmap masking and dip/pixel conversion; package
 * and version lookup; one shared-preferences file for string, boolean and int values; device id,
 * connectivity and storage checks; and lifetime intervals read from the AdManager2 delegate.
 * Lookups that can fail fall back to a fixed value (an empty string, 0, null or a constant)
 * instead of throwing, so callers must treat those values as unknown.
 */
package mobi.zennora.adlibrary.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;
import java.util.Calendar;

import mobi.zennora.adlibrary.AdManager2;
import mobi.zennora.adlibrary.AdManager;

public class AppUtils
{
    /**
     * Paints an opaque mask on a transparent canvas, then draws the source with SRC_IN, which
     * keeps source pixels only where the mask is. The mask is a rounded rectangle, and each true
     * flag fills that quarter with a plain rectangle, so a true flag gives a sharp corner. The
     * source is drawn unscaled at the origin, so it should already be width by height.
     */
    public static Bitmap getRoundedBitmap(Context context, Bitmap bitmap, int radius, int width, int height, boolean bottomLeftRounded, boolean bottomRightRounded, boolean topLeftRounded, boolean topRightRounded) {
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final float densityMultiplier = context.getResources().getDisplayMetrics().density;        

        // Under SRC_IN only the mask's alpha matters, so this colour never shows in the output.
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, width, height);
        final RectF rectF = new RectF(rect);
        // radius is in dp: a radius of 8 on a density 2 screen gives corners of 16 px.
        final float roundPx = radius * densityMultiplier;

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        if (bottomLeftRounded) {
            canvas.drawRect(0, height/2, width/2, height, paint);
        }
        if (bottomRightRounded) {
            canvas.drawRect(width/2, height/2, width, height, paint);
        }
        if (topLeftRounded) {
            canvas.drawRect(0, 0, width/2, height/2, paint);
        }
        if (topRightRounded) {
            canvas.drawRect(width/2, 0, width, height/2, paint);
        }

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);

        return output;
    }
    /**
     * The cast truncates toward zero: 10 dip at density 1.5 gives 15, but 3 dip at density 1.5
     * gives 4.5, which becomes 4.
     */
    public static int dipToPx(Context context, int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getDisplayMetrics(context.getApplicationContext()));
    }
    public static DisplayMetrics getDisplayMetrics(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        return metrics;
    }
    /**
     * Divides the pixel width by density, so 1080 px at density 3 gives 360, truncated to an int.
     */
    public static int getScreenWidthDp(Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (context.getResources().getDisplayMetrics().widthPixels / scale);
    }

    ///////////// package and codes
    public static String getAppPackageName(Context context) {
        String packageName = "";
        ApplicationInfo ai = null;
        try {
            ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
        } catch (final PackageManager.NameNotFoundException e) {
        }

        // An empty string is returned when the package lookup throws.
        packageName = (ai != null ? ai.packageName : packageName);
        return packageName;
    }
    public static String getDateString() {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, and the fields are joined without separators or padding,
        // so the string's length varies with the date.
        String datestr = "" + now.get(Calendar.YEAR) + now.get(Calendar.MONTH) + now.get(Calendar.DAY_OF_MONTH);

        return datestr;
    }
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // 0 means the package info could not be read.
        return versionCode;
    }


    ////////// preference
    public static String getPrefString(Context context, String key, String defaultValue) {
        // All six preference methods use this file name with mode 0 (private), so keys of every
        // type share one namespace.
        SharedPreferences settings = context.getSharedPreferences("mopub_ad_pref", 0);
        return settings.getString(key, defaultValue);
    }
    public static boolean putPrefString(Context context, String key, String value) {
        SharedPreferences settings = context.getSharedPreferences("mopub_ad_pref", 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);

        // commit writes synchronously and returns whether the write succeeded.
        return editor.commit();
    }
    public static boolean getPrefBoolean(Context context, String key,boolean defaultValue) {
        SharedPreferences settings = context.getSharedPreferences("mopub_ad_pref", 0);

        return settings.getBoolean(key, defaultValue);
    }
    public static boolean putPrefBoolean(Context context, String key, boolean value) {
        SharedPreferences settings = context.getSharedPreferences("mopub_ad_pref", 0);
        android.content.SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);

        return editor.commit();
    }
    public static int getPrefInt(Context context, String key, int defaultValue) {
        SharedPreferences settings = context.getSharedPreferences("mopub_ad_pref", 0);
        return settings.getInt(key, defaultValue);
    }
    public static boolean putPrefInt(Context context, String key, int value) {
        SharedPreferences settings = context.getSharedPreferences("mopub_ad_pref", 0);
        android.content.SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        return editor.commit();
    } 

    ///////// device
    public static String getDeviceId(Context context) {
        // The result is the telephony id followed by ANDROID_ID. Any exception is swallowed, such
        // as one for a missing phone-state permission, and the value assigned before it stays:
        // ANDROID_ID alone, or the empty string.
        String device_id = "";
        try {
            device_id = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
            String telphone_id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            device_id = telphone_id + device_id;
        } catch (Exception e) {
        }
        return device_id;
    }


    /////// network
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivitymanager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and that case counts as
        // disconnected.
        NetworkInfo networkinfo = connectivitymanager.getActiveNetworkInfo();

        if (networkinfo != null && networkinfo.isConnected()) return true;
        else
            return false;
    }

    /**
     * Returns null unless external storage is mounted read-write.
     */
    public static File getExternalStorageDir() {
        File files = null;
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            files = Environment.getExternalStorageDirectory();
        }

        return files;
    }
    /**
     * Returns 1 when first install time equals last update time, meaning the package has not been
     * updated since install. Returns 0 otherwise, including when the lookup fails.
     */
    public static int isNewInstall(Context context) {
        int isNew = 0;

        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            AdLog.log("robin", "没有找到包名:" + context.getPackageName());
        } 

        if (packageInfo != null && packageInfo.firstInstallTime == packageInfo.lastUpdateTime) {
            isNew = 1;
        }

        return isNew;
    }

    ////// refresh strategy
    public static long getRefreshInterval() {
        // The three interval getters read different delegate lifetimes: refresh uses the native
        // lifetime, expire the banner lifetime and timeout the interstitial lifetime. All three
        // return the same constant when AdManager2 has no delegate.
        AdManager delegate = AdManager2.getDelegate();
        if (delegate != null) {
            return delegate.getNativeAdLifeTime();
        }

        return 2700000L;
    }
    public static long getExpireInterval() {
        AdManager delegate = AdManager2.getDelegate();
        if (delegate != null) {
            return delegate.getBannerAdLifeTime();
        }

        return 2700000L;
    }
    public static long getTimeoutInterval() {
        AdManager delegate = AdManager2.getDelegate();
        if (delegate != null) {
            return delegate.getInterstitialAdLifeTime();
        }

        return 2700000L;
    }
}
