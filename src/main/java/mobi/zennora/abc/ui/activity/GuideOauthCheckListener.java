/*
 * Ties the guide's consent checkbox to the next button, enabling the button only while the box is
 * checked, and logs each change as an analytics event carrying the state as "true" or "false".
 */
package mobi.zennora.abc.ui.activity;

import android.widget.CompoundButton;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

class GuideOauthCheckListener implements CompoundButton.OnCheckedChangeListener {
    final GuideFourthFragment fragment;

    GuideOauthCheckListener(GuideFourthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.nextButton.setEnabled(isChecked);
        ToolBoxAnalytics.sendUiEvent("GuideCheckAccept",String.valueOf(isChecked),null);
    }
}
