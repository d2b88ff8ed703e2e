package mobi.rendalia.defender.lib.views;

import android.widget.CompoundButton;

import mobi.rendalia.defender.lib.DefenderSettings;

class LessThanToggleListener implements CompoundButton.OnCheckedChangeListener {

	final DefenderSettingActivity activity;
	
	LessThanToggleListener(DefenderSettingActivity act) {
		activity = act;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		// The threshold seek bar is enabled only while checked. The checked state is saved through
		// both setters.
		activity.setSeekBarEnabled(activity.seekBar, checked);
		DefenderSettings.setPowerLimitLessThanSwitch(activity.appContext, checked);
		DefenderSettings.updatePowerLimitSwitch(activity.appContext, checked);
	}
}
