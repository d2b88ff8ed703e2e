/*
 * Persists the guide's share checkbox as the auto-share Wi-Fi setting through AppSettings, using
 * the application context rather than the fragment's. Each change is also logged as an analytics
 * event.
 */
package mobi.zennora.abc.ui.activity;

import android.widget.CompoundButton;

import mobi.zennora.app.MyApp;
import mobi.zennora.abc.dal.setting.AppSettings;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

class GuideShareCheckListener implements CompoundButton.OnCheckedChangeListener {
    final GuideFourthFragment fragment;

    GuideShareCheckListener(GuideFourthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppSettings.setAutoShareWifiEnabled(MyApp.getAppContext(), isChecked);
        ToolBoxAnalytics.sendUiEvent("GuideCheckShare", String.valueOf(isChecked), null);
    }
}
