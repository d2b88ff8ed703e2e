/*
 * Closes the stop-share dialog after first hiding the soft keyboard through the password field's
 * window token.
 */
package mobi.zennora.abc.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class StopShareCancelListener implements View.OnClickListener
{
    final StopShareDialog dialog;

    StopShareCancelListener(StopShareDialog dialog)
    {
        this.dialog = dialog;
    }

    public void onClick(View v)
    {
        InputMethodManager imm = (InputMethodManager) dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(dialog.passwordEdit.getWindowToken(), 0);
        dialog.dismiss();
    }
}
