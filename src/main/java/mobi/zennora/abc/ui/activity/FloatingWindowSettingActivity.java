package mobi.zennora.abc.ui.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import mobi.zennora.abc.bll.helper.FloatingWindowHelper;
import mobi.zennora.abc.dal.setting.AppSettings;
import mobi.zennora.abc.ui.lifecycle.AnalyticsActivity;
import mobi.zennora.deluxe.R;

/**
 * The floating window switch, and whether it shows only on the home screen (possible only while
 * the floating window is on).
 */
public class FloatingWindowSettingActivity extends AnalyticsActivity {
    CompoundButton floatingCheckBox;
    CompoundButton floatingShowCheckBox;
    View floatingShowLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_floating_window_setting);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.icon_back);
        }
        floatingCheckBox = (CompoundButton) findViewById(R.id.cb_floating);
        floatingShowCheckBox = (CompoundButton) findViewById(R.id.cb_floating_desk);
        floatingShowLayout = findViewById(R.id.ll_floating_desk);

        boolean floatingOn = AppSettings.isFloatingWindowEnabled(this);
        floatingCheckBox.setChecked(floatingOn);
        floatingShowCheckBox.setChecked(AppSettings.isShowOnlyOnDesk(this));
        floatingShowLayout.setEnabled(floatingOn);
        floatingShowCheckBox.setEnabled(floatingOn);

        CompoundButton.OnCheckedChangeListener listener = new FloatingWindowSwitchListener(this);
        floatingCheckBox.setOnCheckedChangeListener(listener);
        floatingShowCheckBox.setOnCheckedChangeListener(listener);
        findViewById(R.id.ll_floating).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                floatingCheckBox.toggle();
            }
        });
        floatingShowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                floatingShowCheckBox.toggle();
            }
        });
    }

    void saveFloatingShowSetting(boolean onlyOnDesk) {
        new FloatingWindowHelper(this).saveOnlyShowOnDesk(onlyOnDesk);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
