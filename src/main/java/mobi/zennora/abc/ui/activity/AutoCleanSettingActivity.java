/*
 * Settings screen for the boost feature. It reads the enabled flag and the level from
 * BoostBallFacade and shows them in a checkbox, a seek bar and a tips line. Later changes go to
 * CleanMemoryThresholdListener and AutoCleanCheckListener, both given this activity. The listeners
 * are attached only after the initial checked state and progress are set, so that startup setup
 * does not reach them.
 */
package mobi.zennora.abc.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import mobi.zennora.abc.bll.helper.BoostBallFacade;
import mobi.zennora.abc.ui.lifecycle.AnalyticsActivity;
import mobi.zennora.deluxe.R;

import org.dragonboy.alog.ALog;

public class AutoCleanSettingActivity extends AnalyticsActivity implements View.OnClickListener {
    /**
     * Application context set in onCreate and passed to every BoostBallFacade call.
     */
    Context context;

    SeekBar thresholdSeekBar;
    TextView tipsText;

    private CheckBox clearCheckBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clear_memory_setting);
        context = getApplicationContext();
        setupActionBar();

        initViews();

    }

    private void setupActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_back);
        }
    }

    private void initViews() {
        thresholdSeekBar = (SeekBar) findViewById(R.id.memory_threshold_seekBar);
        clearCheckBox = (CheckBox) findViewById(R.id.cb_clear);
        tipsText = (TextView) findViewById(R.id.tv_tips);

        boolean isEnabled = BoostBallFacade.isBoostEnabled(context);
        int level = BoostBallFacade.getBoostLevel(context);
        // Writes the flag just read straight back; the level is written back the same way at the
        // end of this method.
        BoostBallFacade.setBoostEnabled(context, isEnabled);
        ALog.i("CLEARMEMORY", 4, "内存清理功能是否关闭 " + isEnabled);
        clearCheckBox.setChecked(isEnabled);
        setSeekBarEnabled(thresholdSeekBar, isEnabled);
        // The seek bar is offset by 50, so progress 0 stands for level 50. A stored level of 80
        // shows as progress 30. A level below 50 gives a negative value, which SeekBar clamps to
        // 0.
        thresholdSeekBar.setProgress(level - 50);
        ALog.i("CLEARMEMORY", 4, "内存清理阀 " + level);
        // Formats the threshold string with the level and then appends a literal percent sign.
        tipsText.setText(getString(R.string.boost_ball_change_threshold, level) + "%");
        BoostBallFacade.setBoostLevel(context, level);

        thresholdSeekBar.setOnSeekBarChangeListener(new CleanMemoryThresholdListener(this));
        clearCheckBox.setOnCheckedChangeListener(new AutoCleanCheckListener(this));
    }

    /**
     * Enables or disables the bar and swaps its thumb drawable, so the disabled state is visible.
     * At startup it is called with the stored enabled flag.
     */
    public void setSeekBarEnabled(SeekBar seekBar, boolean isEnable) {
        seekBar.setEnabled(isEnable);
        if (isEnable) {
            seekBar.setThumb(getResources().getDrawable(R.drawable.icon_seek_avilable));
        } else {
            seekBar.setThumb(getResources().getDrawable(R.drawable.icon_seek_disabled));
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
