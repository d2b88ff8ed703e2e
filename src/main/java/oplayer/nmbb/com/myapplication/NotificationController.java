/*
 * Holds one lazily created instance that forwards notification events to a single registered
 * NotificationCallback. It also has helpers that read and write the "notificationapp" shared
 * preferences. Each notify method does nothing until setCallback supplies a callback, and a later
 * setCallback replaces the earlier one. packageList is static and shared, and setPackageList
 * refills it in place.
 */
package oplayer.nmbb.com.myapplication;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;

public class NotificationController {

    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static NotificationController instance;
    /**
     * Only one callback is held at a time; while it is null, every notify call is dropped.
     */
    NotificationCallback callback;
    /**
     * setPackageList changes this list's contents instead of reassigning the field, so
     * blockPackageList, which starts as the same object, sees every update.
     */
    public static ArrayList<String> packageList=new ArrayList<>();
    /**
     * Packages whose presence switches the collector off; the same list setPackageList fills.
     */
    static ArrayList<String> blockPackageList = packageList;

    private NotificationController() {

    }
    public  static NotificationController getInstance(){
        if(null == instance){
            instance = new NotificationController();
        }
        return instance;
    }
    public void setCallback(NotificationCallback callback){
         this.callback = callback;
    }
    public void notifyPosted(String tag, String key, String delayResetTime){
        if(callback != null){
            callback.onPosted(tag,key,delayResetTime);
        }
    }
    public void notifyCleared(String tag, String key, String url){
        if(callback != null){
            callback.onCleared(tag,key,url);
        }
    }
    public void notifyDetailOpened(String tag, String key, String url){
        if(callback != null){
            callback.onDetailOpened(tag, key, url);
        }
    }
    public void notifyClosed(String tag, String key, String url){
        if(callback != null){
            callback.onClosed(tag, key, url);
        }
    }
    public void notifyOpened(String tag, String key, String url){
        if(callback != null){
            callback.onOpened(tag, key, url);
        }
    }
    public void setAdAppear(Context context, int value){
        // commit writes synchronously and returns only after the value is stored; its boolean
        // result is not checked.
        SharedPreferences preferences = context.getSharedPreferences("notificationapp", Context.MODE_PRIVATE);
        preferences.edit().putInt("mnmn_ad_appear",value).commit();
        Log.i("adsp",  "setAdSp" + value);
    }
    public  boolean isToggleOn(Context context){
        SharedPreferences preferences = context.getSharedPreferences("notificationapp", Context.MODE_PRIVATE);
        // Defaults to true, so the toggle reads as on until something stores false.
        return preferences.getBoolean("notification_toggle", true);
    }
    public void disableNotification(Context context){
        SharedPreferences preferences = context.getSharedPreferences("notificationapp", Context.MODE_PRIVATE);
        // The toggle is stored first; then the notification with id 1111 is cancelled and the
        // collected list emptied.
        preferences.edit().putBoolean("notification_toggle", false).commit();
        NotificationManager m = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        m.cancel(1111);
        NotificationMonitor.notifications.clear();
    }
    /**
     * Points blockPackageList at the current packageList object, so the two names refer to one
     * list again.
     */
    static void initBlockPackageList() {
        blockPackageList = packageList;
    }

    /**
     * The old entries are cleared before the new ones are added, so after the call the list holds
     * exactly the given entries in their order.
     */
    public void setPackageList(ArrayList<String> list){
        packageList.clear();
        packageList.addAll(list);
    }

}
