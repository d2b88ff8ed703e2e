/*
 * Handles both buttons of the Google Play score prompt. Cancel records the running version code
 * only when the no-tip box is ticked. Rate always records it, sets the scored flag and opens the
 * store URL through a VIEW intent. Either way the dialog is cancelled and an analytics label is
 * sent; for example, count 3, Cancel, box ticked and source "home" give "3_cancel_true_home".
 */
package mobi.zennora.abc.ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.toolboxlibrary.util.GooglePlayLauncher;
import org.dragonboy.util.AppVersionInfo;
import org.dragonboy.util.PrefUtil;

class ScoreClickListener implements View.OnClickListener {

    final PromptDialogOne dialog;

    ScoreClickListener(PromptDialogOne dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The literal equals PromptDialogOne's private show-count key. It defaults to 1 because
        // show() has normally stored a count by now.
        int showTimes = PrefUtil.getInt(this.dialog.getContext(), "google_play_score_dialog_show_times", 1);
        switch (view.getId()) {
            case R.id.bt_gp_cancel:
                if (this.dialog.checkBox.isChecked()) {
                    PrefUtil.putInt(this.dialog.getContext(), PromptDialogOne.keyVersionCode, AppVersionInfo.getInstance(this.dialog.getContext().getApplicationContext()).getVersionCode());
                }
                this.dialog.cancel();
                ToolBoxAnalytics.sendUiEvent("DialogGpScore", (showTimes + "_cancel_") + this.dialog.checkBox.isChecked() + "_" + this.dialog.source, null);
                return;
            case R.id.bt_gp_score:
                String url = GooglePlayLauncher.getMarketUrl(this.dialog.context);
                // Storing the version together with the scored flag keeps shouldShow false until
                // the app's version code changes.
                PrefUtil.putInt(this.dialog.getContext(), PromptDialogOne.keyVersionCode, AppVersionInfo.getInstance(this.dialog.getContext().getApplicationContext()).getVersionCode());
                PrefUtil.putBoolean(this.dialog.getContext(), PromptDialogOne.keyScored, true);
                Intent i = new Intent("android.intent.action.VIEW", Uri.parse(url));
                this.dialog.context.startActivity(i);
                this.dialog.cancel();
                ToolBoxAnalytics.sendUiEvent("DialogGpScore", (showTimes + "_ok_") + this.dialog.checkBox.isChecked() + "_" + this.dialog.source, null);
                return;
            default:
                return;
        }
    }
}
