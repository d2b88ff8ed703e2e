package mobi.zennora.abc.ui.activity;

import android.widget.CompoundButton;

import mobi.zennora.abc.bll.helper.BoostBallFacade;

import org.dragonboy.alog.ALog;

/**
 * Keeps the threshold bar, the stored boost setting and the log in step with the user's toggle.
 */
class AutoCleanCheckListener implements CompoundButton.OnCheckedChangeListener {
    final AutoCleanSettingActivity activity;

    AutoCleanCheckListener(AutoCleanSettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        activity.setSeekBarEnabled(activity.thresholdSeekBar, z);
        // Persists the new state with the application context, so the setting outlives the
        // activity.
        BoostBallFacade.setBoostEnabled(activity.context, z);
        ALog.i("CLEARMEMORY", 4, new StringBuilder().append("\u5185\u5b58\u6e05\u7406\u529f\u80fd\u662f\u5426\u5173\u95ed ").append(z).toString());
    }
}
