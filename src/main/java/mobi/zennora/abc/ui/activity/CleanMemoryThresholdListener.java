/*
 * Turns seek bar moves on the auto-clean settings screen into a memory-clean threshold. Each
 * progress change becomes a percentage, which is logged, saved through BoostBallFacade and shown
 * in the screen's tips text.
 */
package mobi.zennora.abc.ui.activity;

import android.widget.SeekBar;

import mobi.zennora.abc.bll.helper.BoostBallFacade;
import mobi.zennora.deluxe.R;

import org.dragonboy.alog.ALog;

class CleanMemoryThresholdListener implements SeekBar.OnSeekBarChangeListener {
    final AutoCleanSettingActivity activity;

    CleanMemoryThresholdListener(AutoCleanSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Progress is offset by 50, so a bar at 0 gives 50 percent and a bar at 30 gives 80.
        int percent = progress + 50;
        ALog.i("CLEARMEMORY", 4, "调整内存清理阀 "
                + percent);
        BoostBallFacade.setBoostLevel(activity.context, percent);

        activity.tipsText.setText(activity.getString(R.string.boost_ball_change_threshold, percent) + "%");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
