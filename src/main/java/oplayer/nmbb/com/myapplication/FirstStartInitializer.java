/*
 * Seeds the stored list of selected app names once. While the isFirstStartApp flag is unset or
 * true, it resets the list to its default and appends the label of each installed non-system app
 * not on a fixed exclusion list. It then sets the flag to false, so later runs do nothing.
 * AppListLoader reads this list to mark apps selected.
 */
package oplayer.nmbb.com.myapplication;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

class FirstStartInitializer implements Runnable {
  final AppListManager owner;
  final Context context;

  FirstStartInitializer(AppListManager appListManager, Context context) {
    this.owner = appListManager;
    this.context = context;
  }

  @Override
  public void run() {
    SharedPreferences sp = context.getSharedPreferences("notificationapp", Context.MODE_PRIVATE);
    // The flag is set false only after the loop, so a crash mid-loop reruns seeding next time, and
    // the reset below starts the list over from its default.
    if(sp.getBoolean("isFirstStartApp", true)){
      PackageManager packageManager = context.getPackageManager();
      sp.edit().putString("appname", "aa,aa").commit();
      List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
      for (int i = 0; i < installedPackages.size(); i++) {
        PackageInfo pf = installedPackages.get(i);
        ApplicationInfo ainfo = pf.applicationInfo;
        String packName = ainfo.packageName;
        String appName = null;
        // Only ArrayIndexOutOfBoundsException leads to the getApplicationLabel fallback; any other
        // exception from loadLabel leaves run.
        try {
          appName = ainfo.loadLabel(packageManager).toString();
        } catch (ArrayIndexOutOfBoundsException mExp) {
          try {
            appName = packageManager.getApplicationLabel(ainfo).toString();
          } catch (Exception e) {
            continue;
          }
        }
        String apName = appName;
        // Matched case-insensitively; these never enter the list, so the loader shows them
        // unselected unless another app has the same label.
        if ("com.tencent.mobileqqi".equalsIgnoreCase(packName)
            || "com.tencent.mm".equalsIgnoreCase(packName)
            || "com.whatsapp".equalsIgnoreCase(packName)
            || "com.instagram.android".equalsIgnoreCase(packName)
            || "com.facebook.katana".equalsIgnoreCase(packName)
            || "com.facebook.orca".equalsIgnoreCase(packName)
            || "com.twitter.android".equalsIgnoreCase(packName)
            || "mobi.zennora.toolbox".equalsIgnoreCase(packName)
            || "mobi.zennora.lite".equalsIgnoreCase(packName)
            || "dotc.mobi.yellow.booster".equalsIgnoreCase(packName)
            || "com.rendalia.ime.latin.flash".equalsIgnoreCase(packName)
            || "dotc.mobi.swift.browser".equalsIgnoreCase(packName)
                ) {
          // these apps are not added to the stored app names
        } else {
          int zhuangtai = ainfo.flags;
          if ((zhuangtai & ApplicationInfo.FLAG_SYSTEM) == 0) {
            // 第三方应用程序

            // 存到到 SharePreferences
            String data = sp.getString("appname", "aa,aa");
            data += ("," + apName);
            sp.edit().putString("appname", data).commit();
          }
        }
      }

      sp.edit().putBoolean("isFirstStartApp", false).commit();
    }
  }
}
