package mobi.rendalia.defender.lib.views;

import android.widget.CompoundButton;

import mobi.rendalia.defender.lib.DefenderSettings;
import mobi.rendalia.defender.lib.util.Logger;

class StandbyToggleListener implements CompoundButton.OnCheckedChangeListener {
	
	final DefenderSettingActivity activity;
	
	StandbyToggleListener(DefenderSettingActivity act) {
		activity = act;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		Logger.info("待机卫士状态 " + checked);
		// Saves the switch before updating the UI. Passing false means turning standby off also
		// switches the less-than option on.
		DefenderSettings.setPowerLimitSwitch(activity.appContext, checked);
		activity.updateStandbyState(checked, false);
	}
}
