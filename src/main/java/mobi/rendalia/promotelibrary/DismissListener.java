/*
 * Logs a dismiss event for the promoted package when the dialog built by PackageDialogTask closes,
 * choosing the inner or outer event name from the task's innerDialog flag. Android also dismisses
 * the dialog after an OK or Cancel click, so those clicks log a dismiss as well.
 */
package mobi.rendalia.promotelibrary;

import android.content.DialogInterface;

import mobi.rendalia.promotelibrary.a.EventNames;
import mobi.rendalia.promotelibrary.a.EventTracker;

class DismissListener implements DialogInterface.OnDismissListener {
    final PackageDialogTask task;
    final String packageName;
    DismissListener(PackageDialogTask task, String packageName) {
        this.task = task;
        this.packageName = packageName;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (task.innerDialog) {
            EventTracker.logEvent(EventNames.promoteAppInnerDialogDismiss, packageName);
        } else {
            EventTracker.logEvent(EventNames.promoteAppOuterDialogDismiss, packageName);
        }
    }
}
