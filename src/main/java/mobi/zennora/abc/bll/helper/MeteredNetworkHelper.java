/*
 * Reads and switches the device's mobile data setting by reflection on ConnectivityManager, and
 * opens the wireless settings screen when switching by reflection fails. Only the application
 * context is kept, which is why the settings intent needs a new task.
 */
package mobi.zennora.abc.bll.helper;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MeteredNetworkHelper {
    private final String TAG = "TB_MeteredNetworkHelper";

    private Context context;
    private ConnectivityManager connectivityManager;

    public MeteredNetworkHelper(Context context) {
        this.context = context.getApplicationContext();
        connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public boolean isMobileDataEnabled() {
        Class<?> cmClass = connectivityManager.getClass();
        Boolean isOpen = null;
        try {
            // getMobileDataEnabled is looked up by name at runtime; if it is missing or throws,
            // the catch logs it and the method answers false rather than failing.
            Method method = cmClass.getMethod("getMobileDataEnabled");
            isOpen = (Boolean) method.invoke(connectivityManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null from invoke and the exception path both map to false.
        return (isOpen == null ? false : isOpen);
    }

    public void setMobileDataEnabled(boolean enabled) {
        boolean result = false;
        try {
            Class certainClass = Class.forName(connectivityManager.getClass().getName());
            // Reads the ConnectivityManager's private mService field to get the service object
            // behind it, then calls that object's setMobileDataEnabled(boolean) directly.
            Field iConnectivityManagerField = certainClass.getDeclaredField("mService");
            iConnectivityManagerField.setAccessible(true);
            Object iConnectivityManagerObject = iConnectivityManagerField.get(connectivityManager);
            Class iConnectivityManagerClass = Class.forName(iConnectivityManagerObject
                    .getClass().getName());
            Method setMobileDataEnabledMethod = iConnectivityManagerClass
                    .getDeclaredMethod("setMobileDataEnabled", Boolean.TYPE);
            setMobileDataEnabledMethod.setAccessible(true);
            setMobileDataEnabledMethod.invoke(iConnectivityManagerObject, enabled);
            // result becomes true only when invoke returned without throwing; any listed exception
            // leaves it false.
            result = true;
        } catch (ClassNotFoundException | NoSuchFieldException | SecurityException | NoSuchMethodException
                | IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        if (!result) {//如果上面报异常了，跳转到网络系统设置界面
            try {
                // Opening settings can fail too, for example when no activity handles the action;
                // that failure is ignored and the method returns normally.
                Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                // started from the application context, so a new task is required
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
            }

        }
    }
}
