/*
 * Writes the score dialog's no-tip checkbox into preferences on every change, under the same key
 * that PromptDialogOne.shouldShow reads. Unticking the box clears the flag again.
 */
package mobi.zennora.abc.ui.dialog;

import android.widget.CompoundButton;

import org.dragonboy.util.PrefUtil;

class NoTipCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    final PromptDialogOne dialog;

    NoTipCheckChangeListener(PromptDialogOne dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PrefUtil.putBoolean(this.dialog.getContext(), "google_play_score_no_tip", isChecked);
    }
}
