/*
 * Cancel listener for the SocialShareDialog shown as the second prompt. It resets
 * PromptDialogs.dialogShowing and optionally finishes the activity.
 */
package mobi.zennora.abc.share;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

final class PromptDialogTwoCancelListener implements DialogInterface.OnCancelListener {
    final boolean needFinishTheAct;
    final Context context;

    PromptDialogTwoCancelListener(boolean finishTheAct, Context c) {
        needFinishTheAct = finishTheAct;
        context = c;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        PromptDialogs.dialogShowing = false;
        // The context must be an Activity whenever needFinishTheAct is true, or the cast throws
        // ClassCastException.
        if (needFinishTheAct) {
            ((Activity) context).finish();
        }
    }
}
