package mobi.rendalia.defender.lib.views;

import android.widget.SeekBar;

import mobi.rendalia.defender.lib.DefenderSettings;
import mobi.rendalia.defender.lib.StringRes;

class ProgressChangeListener implements SeekBar.OnSeekBarChangeListener {
	
	final DefenderSettingActivity activity;
	
	ProgressChangeListener(DefenderSettingActivity act) {
		activity = act;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Position 0 maps to 1%, so the threshold is never 0. Position 19 saves 20 and shows
		// "20%". It is saved on every change, whether or not fromUser.
		int progress_ = progress + 1;
		DefenderSettings.setPowerLimitThreshold(activity.appContext, progress_);
		activity.tipsView.setText(activity.getString(StringRes.mddl_open_less_than, progress_ + "%"));
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}
}
