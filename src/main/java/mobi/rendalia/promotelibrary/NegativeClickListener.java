/*
 * Click handler for the Cancel button of the promotion dialog. It logs the inner or outer cancel
 * event for the package according to the task's innerDialog flag. PackageDialogTask attaches it
 * only when the dialog is cancelable.
 */
package mobi.rendalia.promotelibrary;

import android.content.DialogInterface;

import mobi.rendalia.promotelibrary.a.EventNames;
import mobi.rendalia.promotelibrary.a.EventTracker;

class NegativeClickListener implements DialogInterface.OnClickListener {
    final PackageDialogTask task;
    final String packageName;
    NegativeClickListener(PackageDialogTask task, String packageName) {
        this.task = task;
        this.packageName = packageName;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (task.innerDialog) {
            EventTracker.logEvent(EventNames.promoteAppInnerDialogCancel, packageName);
        } else {
            EventTracker.logEvent(EventNames.promoteAppOuterDialogCancel, packageName);
        }
    }
}
