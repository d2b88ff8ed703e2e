/*
 * Click listener that only dismisses the ComplainHelpDialog it was built with.
 */
package mobi.zennora.abc.ui.dialog;

import android.view.View;

class ComplainDismissListener implements View.OnClickListener {
    final ComplainHelpDialog dialog;
    ComplainDismissListener(ComplainHelpDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
