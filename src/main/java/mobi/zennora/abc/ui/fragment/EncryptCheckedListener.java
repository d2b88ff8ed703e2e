/*
 * Checkbox listener that shows the hotspot password row while encryption is checked and removes
 * the row from layout when encryption is unchecked.
 */
package mobi.zennora.abc.ui.fragment;

import android.view.View;
import android.widget.CompoundButton;

class EncryptCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final HotspotCreateFragment fragment;

    EncryptCheckedListener(HotspotCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            fragment.pwdLayout.setVisibility(View.VISIBLE);
        } else {
            // GONE, not INVISIBLE, so the row stops taking space. validateInput only checks the
            // password while the box is checked.
            fragment.pwdLayout.setVisibility(View.GONE);
        }
    }
}
