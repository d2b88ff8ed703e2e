/*
 * Starts the update when OK is clicked and then cancels the dialog.
 */
package mobi.zennora.abc.ui.dialog;

import android.view.View;

import mobi.zennora.abc.upgrade.UpgradeUtils;
import mobi.zennora.toolboxlibrary.util.GooglePlayLauncher;

class UpgradeOkListener implements View.OnClickListener
{
    final UpgradeDialog dialog;

    UpgradeOkListener(UpgradeDialog dialog)
    {
        this.dialog = dialog;
    }

    public void onClick(View view)
    {
        // Builds from Google Play open the store page; otherwise UpgradeUtils installs the package
        // for versionCode.
        if (dialog.versionInfo.fromGooglePlay)
            GooglePlayLauncher.openStore(dialog.getContext());
        else
            UpgradeUtils.installApk(dialog.getContext(), dialog.versionInfo.versionCode);
        dialog.cancel();
    }
}
