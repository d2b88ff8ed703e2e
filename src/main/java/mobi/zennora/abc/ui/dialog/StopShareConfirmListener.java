/*
 * Sends the stop-share request, logs the click and hides the keyboard. The dialog stays open here;
 * StopShareCallback dismisses it on failure or on a non-null success result.
 */
package mobi.zennora.abc.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

class StopShareConfirmListener implements View.OnClickListener
{
    final StopShareDialog dialog;

    StopShareConfirmListener(StopShareDialog dialog)
    {
        this.dialog = dialog;
    }

    public void onClick(View v)
    {
        dialog.stopSharing();
        ToolBoxAnalytics.sendUiEvent("ClickStopShare", null, null);
        InputMethodManager imm = (InputMethodManager) dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(dialog.passwordEdit.getWindowToken(), 0);
    }
}
