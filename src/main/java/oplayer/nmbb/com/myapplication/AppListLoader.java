/*
 * Builds the app list on a background task. It walks every installed package, gets each label, and
 * marks the app selected when that label appears in the stored comma list. After each addition it
 * passes the partial list to the owner's listener, when one is set. Non-system apps are always
 * added; system apps are added only when their package is on a fixed list. Packages whose label
 * fails under both lookups are skipped before their icon is loaded.
 */
package oplayer.nmbb.com.myapplication;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

class AppListLoader implements Runnable{
  /**
   * Only the listener field is read from the owner, at each callback rather than once per run.
   */
  final AppListManager owner;
  final Context context;

  AppListLoader(AppListManager appListManager, Context context) {
    this.owner = appListManager;
    this.context = context;
  }

  @Override
  public void run() {
    ArrayList<AppInfo> appInfos = new ArrayList<AppInfo>();

    PackageManager packageManager = context.getPackageManager();
    SharedPreferences sp = context.getSharedPreferences("notificationapp", Context.MODE_PRIVATE);

    List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
    for (int i = 0; i < installedPackages.size(); i++) {
      PackageInfo pf = installedPackages.get(i);
      ApplicationInfo ainfo = pf.applicationInfo;
      String packName = ainfo.packageName;
      // Reread for every package, so a change to the stored names during the scan affects later
      // entries only.
      ArrayList<String> selectedApps = AppListManager.readSelectedApps(sp);

      AppInfo item = new AppInfo();
      try {
        // The cast throws ClassCastException when the label is not a String, such as a styled
        // label; the catch retries with getApplicationLabel plus toString, and continue drops the
        // package if that fails too.
        item.appName = (String)ainfo.loadLabel(packageManager);
      } catch (Exception e) {
        try {
          item.appName = packageManager.getApplicationLabel(ainfo).toString();
        } catch (Exception e1) {
          continue;
        }
      }
      // Reached only after a label was found, so skipped packages never load an icon.
      item.icon = ainfo.loadIcon(packageManager);
      item.packageName = packName;
      int zhuangtai = ainfo.flags;
      if ((zhuangtai & ApplicationInfo.FLAG_SYSTEM) == 0) {
        // 第三方应用程序
        // 如果 SharePreferences 包含了，则设置为选中
        AppListManager.addAppSorted(selectedApps, item, appInfos);
        // Fires after every non-system app, on the executor thread, with the same growing list
        // each time. Listed system apps trigger a call of their own as well.
        if(owner.listener != null){
          owner.listener.onAppListLoaded(appInfos);
        }
      } else {
        // Matched case-insensitively; any other system package is neither added nor reported.
        if ("com.google.android.apps.plus".equalsIgnoreCase(packName)
            || "com.android.vending".equalsIgnoreCase(packName)
                || "com.android.calendar".equalsIgnoreCase(packName)
            || "com.android.email".equalsIgnoreCase(packName)
            || "com.google.android.play.games".equalsIgnoreCase(packName)
            || "com.google.android.gm".equalsIgnoreCase(packName)
            || "com.android.settings".equalsIgnoreCase(packName)
            || "com.android.systemui".equalsIgnoreCase(packName)
            || "com.android.deskclock".equalsIgnoreCase(packName)
            || "com.pinterest".equalsIgnoreCase(packName)
                 ) {
          AppListManager.addAppSorted(selectedApps, item, appInfos);
          if(owner.listener != null){
            owner.listener.onAppListLoaded(appInfos);
          }
        }
      }
    }
  }
}
