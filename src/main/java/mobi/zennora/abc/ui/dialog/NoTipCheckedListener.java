/*
 * Writes the like dialog's no-tip checkbox into its preference flag on every change, so unticking
 * clears it. PromptDialogThree.shouldShow reads this flag.
 */
package mobi.zennora.abc.ui.dialog;

import android.widget.CompoundButton;

import org.dragonboy.util.PrefUtil;

class NoTipCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final PromptDialogThree dialog;

    NoTipCheckedListener(PromptDialogThree dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PrefUtil.putBoolean(this.dialog.getContext(), PromptDialogThree.keyNoTip, isChecked);
    }
}
