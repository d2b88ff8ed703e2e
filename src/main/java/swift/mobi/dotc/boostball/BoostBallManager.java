/*
 * A static facade through which the host app configures and starts the feature. start reads a
 * marker file to set test mode, stores the config URL, records the context in AppContextHolder,
 * then starts BoostBallService. The remaining setters write plain values to SharedPrefs under keys
 * from BoostBallConstants, and the getters read them back with fixed defaults. Ad settings and the
 * color callback live in static fields, so they are shared across the whole process until it ends.
 */
package swift.mobi.dotc.boostball;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.fentalix.swift.common.library.CommonLibrary;

import java.io.File;

import mobi.zennora.adlibrary.AdSlot;
import mobi.zennora.adlibrary.ProductType;

import swift.mobi.dotc.boostball.component.BoostBallService;
import swift.mobi.dotc.boostball.c.AppContextHolder;
import swift.mobi.dotc.boostball.c.Logger;
import swift.mobi.dotc.boostball.c.SharedPrefs;

public class BoostBallManager {
    
    /**
     * Package-private and rewritten on every start call that gets a non-null context; it stays
     * false until such a call.
     */
    static boolean testMode = false;
    /**
     * Null until the first initAds call; after that the same instance is kept for the life of the
     * process.
     */
    private static AdProviders adConfig = null;
    private static BoostBallColorProvider callback;
    
    /**
     * A null context makes this a silent no-op, so test mode, the URL and the service are all left
     * untouched. The URL is saved and the context holder is set before startService, so both are
     * already stored when the service is started.
     */
    public static void start(Context context, String configUrl) {
        if (context != null) {
            // A marker file on external storage switches on test mode
            File testModeFlag = new File(Environment.getExternalStorageDirectory(), "abcxxxtestmodefilexxx");
            // The file check runs again on each call, so a later start can turn test mode on or
            // off.
            if (testModeFlag.exists()) {
                testMode = true;
            } else {
                testMode = false;
            }
            SharedPrefs.putString(context, BoostBallConstants.KEY_BOOSTBALL_URL, configUrl);
            AppContextHolder.initAppContext(context);
            Intent service = new Intent(context, BoostBallService.class);
            context.startService(service);
        }
    }
    
    /**
     * Only the first call has any effect; later calls with other slots are ignored. Null arguments
     * are stored as given.
     */
    public static void initAds(ProductType type, AdSlot first, AdSlot second) {
        if(adConfig == null){
            adConfig = new AdProviders();
            adConfig.adCallback = type;
            adConfig.primaryAd = first;
            adConfig.secondaryAd = second;
        }
    }
    
    public static AdProviders getAdConfig() {
        return adConfig;
    }
    
    /**
     * Delegates with a fixed color, so this also marks the title visible.
     */
    public static void setBoostTitle(Context ctx, String text){
        int color = 0xFF9C9C9C;
        setBoostTitleStyle(ctx, text, color);
    }
    
    public static boolean isTestMode() {
        return testMode;
    }
    
    /**
     * Always writes visible as true; nothing shown here ever stores false for that key. The three
     * writes are separate, so a reader may see some of them before the others land.
     */
    public static void setBoostTitleStyle(Context ctx, String text, int color) {
        SharedPrefs.putBoolean(ctx, BoostBallConstants.CONFIG_BOOST_TITLE_VISIBLE, true);
        SharedPrefs.putInt(ctx, BoostBallConstants.CONFIG_BOOST_TITLE_COLOR, color);
        SharedPrefs.putString(ctx, BoostBallConstants.CONFIG_BOOST_TITLE_TEXT, text);
    }
    
    public static void setAutoCleanEnabled(Context ctx, boolean enable) {
        SharedPrefs.putBoolean(ctx, BoostBallConstants.CONFIG_IS_AUTO_CLEAN_ENABLED, enable);
    }
    
    /**
     * Any int is stored without a range check.
     */
    public static void setAutoCleanThreshold(Context ctx, int threshold) {
        SharedPrefs.putInt(ctx, BoostBallConstants.CONFIG_AUTO_CLEAN_THRESHOLD, threshold);
    }
    
    public static boolean isAutoCleanEnabled(Context ctx) {
        return SharedPrefs.getBoolean(ctx, BoostBallConstants.CONFIG_IS_AUTO_CLEAN_ENABLED, true);
    }
    
    /**
     * Returns 70 when no threshold has ever been stored.
     */
    public static int getAutoCleanThreshold(Context ctx) {
        return SharedPrefs.getInt(ctx, BoostBallConstants.CONFIG_AUTO_CLEAN_THRESHOLD, 70);
    }
    
    /**
     * True only when the stored flag (default true) is true and CommonLibrary does not report the
     * location as blocked; the flag is read twice, once for the log and once for the result.
     */
    public static boolean isBoostFunctionOpen(Context ctx) {
        // The two booleans are joined with no separator; for example, flag true and location
        // blocked logs "is function open truefalse".
        Logger.logDebug("is function open " + SharedPrefs.getBoolean(ctx, BoostBallConstants.CONFIG_IS_BOOST_FUNCTION_OPEN, true)+!CommonLibrary.isLocationBlocked(ctx));
        return SharedPrefs.getBoolean(ctx, BoostBallConstants.CONFIG_IS_BOOST_FUNCTION_OPEN, true)
               && !CommonLibrary.isLocationBlocked(ctx);
    }
    
    public static BoostBallColorProvider getCallback() {
        return callback;
    }
    
    /**
     * Each call replaces the previous provider, and passing null clears it.
     */
    public static void setCallback(BoostBallColorProvider callback) {
        BoostBallManager.callback = callback;
    }
    
    public static void setBoostWindowText(Context con ,int id){
        SharedPrefs.putInt(con ,BoostBallConstants.CONFIG_BOOST_WIN_TEXT, id);
    }
    
    public static void setBoostWindowDesc(Context con ,int id){
        SharedPrefs.putInt(con ,BoostBallConstants.CONFIG_BOOST_WIN_DESC, id);
    }
}
