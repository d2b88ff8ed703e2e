/*
 * Handles the finish button of the single guide page. It saves the two checkbox choices as the
 * defender and auto-clean settings and sends analytics for those choices and for the app config
 * version. It then marks the user agreement as accepted, opens MainActivity and closes the guide.
 */
package mobi.zennora.abc.ui.activity;

import android.content.Intent;
import android.view.View;

import mobi.rendalia.defender.lib.DefenderSettings;
import mobi.zennora.app.MyApp;
import mobi.zennora.abc.dal.setting.AppSettings;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;
import swift.mobi.dotc.boostball.BoostBallManager;

import org.dragonboy.alog.ALog;

class GuideFinishClickListener implements View.OnClickListener {
	final GuideFourthFragment guideFragment;

	GuideFinishClickListener(GuideFourthFragment instance) {
		this.guideFragment=instance;
	}

	@Override
	public void onClick(View v) {
		boolean isCleanRessiue = guideFragment.acCheckBox.isChecked();
		boolean isDefender = guideFragment.defenderCheckBox.isChecked();
		DefenderSettings.setDefenderEnabled(guideFragment.getContext(), isDefender);
		BoostBallManager.setAutoCleanEnabled(guideFragment.getContext(), isCleanRessiue);
		ToolBoxAnalytics.sendUiEvent("GuideCheckAutoClean", String.valueOf(isCleanRessiue), null);
		if(isDefender) ToolBoxAnalytics.sendUiEvent("Standby_CheckBox_Enable", null, null);
		else ToolBoxAnalytics.sendUiEvent("Standby_CheckBox_Unable", null, null);

		// The config version goes out as the numeric value of both config events, with the
		// fragment's refreshPending flag as their label.
		final int value = AppConfigManager.getAppConfig(MyApp.getAppContext()).getVersion();
		ToolBoxAnalytics.sendUiEvent("GuideCheckFastChargeConfig", String.valueOf(guideFragment.refreshPending), Long.valueOf(value));
		ToolBoxAnalytics.sendUiEvent("GuideCheckAutoCleanConfig", String.valueOf(guideFragment.refreshPending),Long.valueOf(value));
		ALog.e("GuideActivity", 2, "GuideCheckFastChargeConfig change "+guideFragment.refreshPending+",ver "+value);
		// The agreement is stored as accepted before MainActivity is started.
		AppSettings.setUserAgreementAccepted(guideFragment.getActivity(), true);
		ALog.e("GuideActivity", 2, "access user agreement");

		Intent intent = new Intent(guideFragment.getActivity(), MainActivity.class);
		guideFragment.startActivity(intent);
		// Finishing the guide activity takes it off the back stack, so Back from MainActivity does
		// not return to the guide.
		guideFragment.getActivity().finish();
	}
}
