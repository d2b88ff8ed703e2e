/*
 * Shared instance that queues app-list tasks on one background thread: initAppNames seeds the
 * stored selection, and loadInstalledApps rebuilds the list for the listener. Tasks run in queue
 * order, so a load queued after initAppNames sees the seeded names.
 */
package oplayer.nmbb.com.myapplication;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppListManager {
  private static AppListManager instance;
  private static Executor executor;

    AppListCallback listener;

  private AppListManager(){
    executor  = Executors.newSingleThreadExecutor();
  }

  public static AppListManager getInstance(){
    if(instance == null){
      synchronized (AppListManager.class) {
        instance = new AppListManager();
      }
    }
    return instance;
  }

  public void initAppNames(Context context) {
    executor.execute(new FirstStartInitializer(this, context));
  }

  /**
   * Selected apps are appended and the others inserted at index 0, so unselected apps end up ahead
   * in reverse scan order; scanning A, B (selected), C gives [C, A, B].
   */
  static void addAppSorted(ArrayList<String> selectedNames, AppInfo item, ArrayList<AppInfo> installedApps2) {
    if (selectedNames.contains(item.appName)) {
      item.selected = true;
      installedApps2.add(item);
    } else {
      item.selected = false;
      installedApps2.add(0, item);
    }
  }

  public static ArrayList<String> readSelectedApps(SharedPreferences sp) {

    // 初始化数据
    String str = sp.getString("appname", "aa,aa");
    ArrayList<String> appNames = new ArrayList<String>();
    String[] str_array = str.split(",");
    for (int i = 0; i < str_array.length; i++) {
      appNames.add(str_array[i]);
    }
    return appNames;
  }

  public void loadInstalledApps(Context context) {
    executor.execute(new AppListLoader(this, context));
  }

  public void setListener(AppListCallback listener) {
    this.listener = listener;
  }
}
