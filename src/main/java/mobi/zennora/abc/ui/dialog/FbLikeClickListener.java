/*
 * Handles both buttons of the Facebook like prompt. Cancel stores the running version code when
 * the no-tip box is ticked, which together with the no-tip flag hides the prompt until the version
 * changes. Like opens the configured pages and sets the liked flag, which hides the prompt for
 * good. Both close the dialog and send an analytics label built from show count, button, box state
 * and source. With count 2, Like, box unticked and source "home", the label is "2_ok_false_home".
 */
package mobi.zennora.abc.ui.dialog;

import android.app.Activity;
import android.view.View;

import mobi.rendalia.account.facebook.FacebookHelper;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;
import org.dragonboy.util.AppVersionInfo;
import org.dragonboy.util.PrefUtil;

class FbLikeClickListener implements View.OnClickListener {

    final PromptDialogThree dialog;

    FbLikeClickListener(PromptDialogThree dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Defaults to 1 because show() has normally stored at least one showing by the time a
        // button is pressed.
        int showTimes = PrefUtil.getInt(this.dialog.getContext(), PromptDialogThree.keyShowTimes, 1);
        switch (view.getId()) {
            case R.id.dialog_fb_cancel:
                if (this.dialog.checkBox.isChecked()) {
                    PrefUtil.putInt(this.dialog.getContext(), PromptDialogThree.keyVersionCode, AppVersionInfo.getInstance(this.dialog.getContext().getApplicationContext()).getVersionCode());
                }
                this.dialog.cancel();
                ToolBoxAnalytics.sendUiEvent("DialogFbLike", (showTimes + "_cancel_") + this.dialog.checkBox.isChecked() + "_" + this.dialog.source, null);
                return;
            case R.id.dialog_like:
                // The cast requires that the dialog was built with an Activity context.
                new FacebookHelper((Activity) this.dialog.context).likePage(AppConfigManager.getAppConfig(this.dialog.context).getFinalUrl().getFacebookAppPage(), AppConfigManager.getAppConfig(this.dialog.context).getFinalUrl().getFacebookMainPage());
                PrefUtil.putBoolean(this.dialog.getContext(), PromptDialogThree.keyLiked, true);
                this.dialog.cancel();
                ToolBoxAnalytics.sendUiEvent("DialogFbLike", (showTimes + "_ok_") + this.dialog.checkBox.isChecked() + "_" + this.dialog.source, null);
                return;
            default:
                return;
        }
    }
}
