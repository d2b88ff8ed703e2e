package com.elneren.maxlibrary.background;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.elneren.maxlibrary.DrawableResources;
import com.elneren.maxlibrary.IdResources;
import com.elneren.maxlibrary.LayoutIds;
import com.elneren.maxlibrary.common.ConfigManager;
import com.elneren.maxlibrary.common.ConfigPrefs;

/**
 * Fast-scan settings page (layout_setting): one switch for app-start monitoring and a back row.
 */
public class SettingActivity extends Activity implements View.OnClickListener {
    private ConfigPrefs prefs;
    private ImageView toggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.layout_setting);
        prefs = new ConfigPrefs(this);
        toggle = (ImageView) findViewById(IdResources.setting_item_toggle);
        toggle.setOnClickListener(this);
        findViewById(IdResources.setting_back_ly).setOnClickListener(this);
        showToggle();
    }

    private void showToggle() {
        toggle.setImageResource(prefs.isMonitorEnabled()
                ? DrawableResources.item_toggle_checked : DrawableResources.item_toggle_unchecked);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == IdResources.setting_back_ly) {
            finish();
            return;
        }
        boolean enable = !prefs.isMonitorEnabled();
        prefs.setActive(enable);
        if (!enable) {
            // Switching off by hand also ends a remote force-open until the config opens it again.
            prefs.setForceOpened(false);
        }
        ConfigManager.getInstance().trackEvent(enable ? "fast_scan_switch_on" : "fast_scan_switch_off");
        if (enable && !AppStartService.isRunning()) {
            AppStartService.start(this);
        }
        showToggle();
    }
}
