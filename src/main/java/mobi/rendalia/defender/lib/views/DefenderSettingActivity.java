package mobi.rendalia.defender.lib.views;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import mobi.rendalia.defender.lib.DefenderSettings;
import mobi.rendalia.defender.lib.DrawableResources;
import mobi.rendalia.defender.lib.IdRes;
import mobi.rendalia.defender.lib.LayoutRes;
import mobi.rendalia.defender.lib.StringRes;
import mobi.rendalia.defender.lib.stats.StatsReporter;
import mobi.rendalia.defender.lib.util.Logger;

public class DefenderSettingActivity extends AppCompatActivity {
    
	private CheckBox standbyCheckBox;
	private CheckBox lessThanCheckBox;
	TextView tipsView;
	SeekBar seekBar;
	
	Context appContext;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.activity_defender_setting);
		appContext = getApplicationContext();
		if (getSupportActionBar() == null) {
            setSupportActionBar((Toolbar) findViewById(IdRes.floating_set));
        } else {
            findViewById(IdRes.floating_set).setVisibility(View.GONE);
        }
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		initViews();
	}
	
	private void initViews() {
		seekBar = (SeekBar) findViewById(IdRes.defender_seekBar);
		standbyCheckBox = (CheckBox) findViewById(IdRes.cb_mddl_defender);
		lessThanCheckBox = (CheckBox) findViewById(IdRes.cb_mddl_less_than);
		tipsView = (TextView) findViewById(IdRes.tv_tips);
		boolean serverSwitchOn = DefenderSettings.isPowerLimitSwitchOn(this);
		if (serverSwitchOn) {
			StatsReporter.reportDaily(this, "Standby_Status_Open", null, null);
		} else {
			StatsReporter.reportDaily(this, "Standby_Status_Close", null, null);
		}
		// This runs before the listeners are attached at the end of initViews, so these setChecked
		// calls don't fire the toggle listeners or rewrite settings.
		updateStandbyState(serverSwitchOn, true);
		int progress = DefenderSettings.getPowerLimitThreshold(this);
		Logger.info("待机卫士是否关闭 " + serverSwitchOn);
		standbyCheckBox.setChecked(serverSwitchOn);
		// The seek position is the threshold minus one, matching ProgressChangeListener's +1. A
		// stored 20 shows at position 19 with the tip "20%".
		seekBar.setProgress(progress - 1);
		Logger.info("待机卫士电量 " + progress);
		tipsView.setText(getString(StringRes.mddl_open_less_than, progress + "%"));
		DefenderSettings.setPowerLimitThreshold(appContext, progress);
		standbyCheckBox.setOnCheckedChangeListener(new StandbyToggleListener(this));
		lessThanCheckBox.setOnCheckedChangeListener(new LessThanToggleListener(this));
		seekBar.setOnSeekBarChangeListener(new ProgressChangeListener(this));
	}
	
	public void setSeekBarEnabled(SeekBar seekBar, boolean enabled) {
		seekBar.setEnabled(enabled);
		if (enabled) {
			seekBar.setThumb(getResources().getDrawable(DrawableResources.mddl_icon_seek_avilable));
		} else {
			seekBar.setThumb(getResources().getDrawable(DrawableResources.mddl_icon_seek_disabled));
		}
	}
	
	/**
	 * Keeps the two switches exclusive. With standby on, the less-than box is unchecked, made
	 * unclickable and its seek bar disabled. With doStats true, the saved less-than state is
	 * restored. With false, it is checked and saved as on. Once listeners are attached, these
	 * setChecked calls also fire LessThanToggleListener.
	 */
	public void updateStandbyState(boolean serverSwitchOn, boolean doStats) {
		if (serverSwitchOn) { // 低电量选项无效，不能勾选
			lessThanCheckBox.setChecked(false);
			StatsReporter.reportDaily(this, "Standby_Status_BatteryClose", null, null);
			lessThanCheckBox.setClickable(false);
			setSeekBarEnabled(seekBar, false);
		} else {                 // 低电量选项有效，根据需要勾选
			lessThanCheckBox.setClickable(true);
			if (doStats) {
				StatsReporter.reportDaily(this, "Standby_Status_BatteryOpen_N", DefenderSettings.getPowerLimitThreshold(this) + "", null);
				boolean plessOpen = DefenderSettings.isPowerLimitLessThanSwitchOn(this);
				lessThanCheckBox.setChecked(plessOpen);
				setSeekBarEnabled(seekBar, plessOpen);
			} else {
				lessThanCheckBox.setChecked(true);
				setSeekBarEnabled(seekBar, true);
				DefenderSettings.setPowerLimitLessThanSwitch(this, true);
			}
		}
	} 

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}
}
