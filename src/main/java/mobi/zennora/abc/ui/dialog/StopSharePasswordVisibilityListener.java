/*
 * Switches the stop-share dialog's password field between plain and masked text as the
 * show-password box changes.
 */
package mobi.zennora.abc.ui.dialog;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.widget.CompoundButton;

class StopSharePasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener
{
    final StopShareDialog dialog;

    StopSharePasswordVisibilityListener(StopShareDialog dialog)
    {
        this.dialog = dialog;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        if (isChecked)
        {
            // Each input type change is followed by moving the cursor to the end and setting a
            // normal sans-serif typeface again, because the password variations switch the field
            // to monospace.
            dialog.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            Editable editable = dialog.passwordEdit.getText();
            Selection.setSelection(editable, editable.length());
            dialog.passwordEdit.setTypeface(Typeface.create("sans-serif", 0));
        }
        else
        {
            dialog.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            Editable editable = dialog.passwordEdit.getText();
            Selection.setSelection(editable, editable.length());
            dialog.passwordEdit.setTypeface(Typeface.create("sans-serif", 0));
        }
    }
}
