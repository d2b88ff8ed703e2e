/*
 * Click handler for the OK button. It logs the inner or outer OK event, then starts installing the
 * promoted app through PromoteIntentService with the package's APK path and store links.
 */
package mobi.rendalia.promotelibrary;

import android.content.DialogInterface;

import mobi.rendalia.promotelibrary.a.EventNames;
import mobi.rendalia.promotelibrary.a.EventTracker;

class PositiveClickListener implements DialogInterface.OnClickListener {
    final PackageDialogTask task;
    final String packageName;
    PositiveClickListener(PackageDialogTask task, String packageName) {
        this.task = task;
        this.packageName = packageName;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (task.innerDialog) {
            EventTracker.logEvent(EventNames.promoteAppInnerDialogOK, packageName);
        } else {
            EventTracker.logEvent(EventNames.promoteAppOuterDialogOK, packageName);
        }

        String packageName = task.packageBean.getPackageName();

        // findApkPath is given the whole package bean, and its result goes to startInstallApp as
        // the APK argument.
        String apkName = task.service.findApkPath(task.packageBean);
        String referrerUrl = task.packageBean.getMarketLink();
        String marketLink = task.packageBean.getGooglePlayLink();
        // The argument order is package name, the getGooglePlayLink value, the getMarketLink
        // value, then the APK path, so the two links must stay in this order.
        PromoteIntentService.startInstallApp(task.service, packageName,
                marketLink, referrerUrl, apkName);
    }
}
