/*
 * Smart Wi-Fi settings screen: four toggle rows backed by SmartSettings, the stored sleep and
 * get-up times, and today's estimated radiation and battery savings. bindViews reads the views and
 * toggle states when the view is created. onResume refreshes the savings and times, then
 * subscribes to EventBus, so each SmartSaveUpdatedEvent refreshes them again on the main thread
 * until onPause unsubscribes. The savings come from today's saved minutes through two capped
 * linear formulas. Listener classes in this package call back into the package-private methods.
 */
package mobi.zennora.abc.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import hugo.weaving.DebugLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

import mobi.zennora.abc.bll.helper.smart.SmartSettings;
import mobi.zennora.abc.event.SmartSaveUpdatedEvent;
import mobi.zennora.abc.ui.lifecycle.BaseFragment;
import mobi.zennora.abc.ui.widget.layout.ItemLayout;
import mobi.zennora.abc.ui.widget.textview.MagicTextMode;
import mobi.zennora.abc.ui.widget.textview.MagicTextView;
import mobi.zennora.deluxe.R;

import org.dragonboy.alog.ALog;

import de.greenrobot.event.EventBus;

public class SmartWifiFragment extends BaseFragment {

    private TextView fuSheSymbolView;
    private MagicTextView fusheTotalView;
    private TextView barrerySymbolView;
    private MagicTextView barreryTotalView;
    private TextView sleepTimeView;
    private TextView upTimeView;
    /**
     * Built in onCreate from the configuration locale and used for the time labels, so it must
     * exist before onResume runs.
     */
    private SimpleDateFormat timeFormat;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Configuration config = getResources().getConfiguration();
        Locale locale = config.locale;
        // 12-hour clock with an AM/PM marker in the device locale. For example, 22:30 shows as
        // 10:30 PM, even though the pickers below use a 24-hour view.
        timeFormat = new SimpleDateFormat("hh:mm a", locale);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_smart_wifi, container, false);
        return v;
    }

    @DebugLog
    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        ALog.d("TB_SmartWifiFragment", 4, "onResume");
        // The refresh runs before registering, so the screen is current even if no event arrives.
        refreshSaveStats();
        // Paired with EventBus.getDefault().unregister(this) in onPause. Keep the two calls in matching lifecycle
        // callbacks.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    public void bindViews(View v) {
        fusheTotalView = (MagicTextView) v.findViewById(R.id.fushe_total);
        barreryTotalView = (MagicTextView) v.findViewById(R.id.save_barrery_total);
        fuSheSymbolView = (TextView) v.findViewById(R.id.fu_she_symbol);
        barrerySymbolView = (TextView) v.findViewById(R.id.barrery_symbol);
        sleepTimeView = (TextView) v.findViewById(R.id.sleep_time_text);
        upTimeView = (TextView) v.findViewById(R.id.up_time_text);
        ItemLayout sleepAuto = (ItemLayout) v.findViewById(R.id.sleep_auto_layout);
        ItemLayout screenAuto = (ItemLayout) v.findViewById(R.id.screen_auto_layout);
        ItemLayout nearbyAuto = (ItemLayout) v.findViewById(R.id.nearby_auto_layout);
        ItemLayout netoff = (ItemLayout) v.findViewById(R.id.net_off_layout);
        // The sleep and screen rows store their setting and then call onAutoSettingChanged.
        sleepAuto.setOnClickListener(new SleepAutoListener(this));
        screenAuto.setOnClickListener(new ScreenAutoListener(this));
        nearbyAuto.setOnClickListener(new SmartWifiEnableListener(this));
        netoff.setOnClickListener(new SmartWifiDisableListener(this));
        // Each row starts in the state stored in SmartSettings, so the screen reflects saved
        // settings rather than layout defaults.
        boolean sleepOn = SmartSettings.isSmartWifiSleepAuto(getActivity());
        boolean screenOn = SmartSettings.isSmartWifiScreenAuto(getActivity());
        boolean nearbyOn = SmartSettings.isSmartWifiNearbyAuto(getActivity());
        boolean netOff = SmartSettings.isSmartWifiMobileNetwork(getActivity());
        sleepAuto.setChecked(sleepOn);
        screenAuto.setChecked(screenOn);
        nearbyAuto.setChecked(nearbyOn);
        netoff.setChecked(netOff);
        RelativeLayout timeLayout = (RelativeLayout) v.findViewById(R.id.time_layout);
        timeLayout.setOnClickListener(new SmartWifiToolClickListener(this));
    }

    /**
     * Called by the toggle listeners after they store a setting. The body is empty, so a toggle
     * changes nothing else on this screen.
     */
    final void onAutoSettingChanged() {
    }

    private void refreshSaveStats() {
        updateTimeTexts();
        long miniute = SmartSettings.getTodaySaveTimeTotal(getActivity());
        ALog.d("TB_SmartWifiFragment", 4, "todaySaveTimeMin:" + miniute);
        // With less than one saved minute, including zero, both totals show "--" and their unit
        // symbols are hidden.
        if(miniute < 1) {
            fusheTotalView.setText("--");
            fuSheSymbolView.setVisibility(View.GONE);
            barreryTotalView.setText("--");
            barrerySymbolView.setVisibility(View.GONE);
        } else {
            float fushe = getFuSheTotal(miniute);
            fusheTotalView.setValue(fushe);
            fusheTotalView.setTextMode(MagicTextMode.DIGIT_ONE);
            // The symbols are made visible only on this branch, matching the "--" branch that
            // hides them.
            fuSheSymbolView.setVisibility(View.VISIBLE);
            fusheTotalView.animateValue(1, 0);
            float barrey = getBarreyTotal(miniute);
            barreryTotalView.setValue(barrey);
            barreryTotalView.setTextMode(MagicTextMode.INT);
            barrerySymbolView.setVisibility(View.VISIBLE);
            barreryTotalView.animateValue(1, 0);
        }
    }

    // Estimated radiation avoided for the saved minutes, capped at 30.
    private float getFuSheTotal(long minute) {
        ALog.d("TB_SmartWifiFragment", 4, "getFuSheTotal minute:" + minute);
        float base = 0;
        // Above 60 minutes, a random offset in [0, 3) is added, seeded with the current time in
        // milliseconds.
        if(minute > 60) {
            long currentTime = System.currentTimeMillis();
            base = new Random(currentTime).nextFloat() * 3;
        }
        // The rate is 30 / 720 per minute, which is minute / 24. For example, 120 minutes gives 5
        // plus the offset, and 720 minutes reaches the cap of 30 even without an offset.
        float result = base + 30 / (12.0f * 60.0f) * minute;
        if(result > 30) {
            result = 30;
        }
        ALog.d("TB_SmartWifiFragment", 4, "getFuSheTotal result:" + result);
        return result;
    }

    // Estimated battery saved for the saved minutes, capped at 400.
    private float getBarreyTotal(long minute) {
        ALog.d("TB_SmartWifiFragment", 4, "getBarreyTotal minute:" + minute);
        float base = 0;
        // Above 60 minutes, a random offset in [0, 5) is added, seeded with the current time.
        if(minute > 60) {
            long currentTime = System.currentTimeMillis();
            base = new Random(currentTime).nextFloat() * 5;
        }
        // The rate is 0.5555 per minute, so 120 minutes gives about 66.7 plus the offset. The 400
        // cap is reached near 720 minutes (400 / 0.5555 ≈ 720.07), or sooner with the offset.
        float result = base + 0.5555f * minute;
        if(result > 400) {
            result = 400;
        }
        ALog.d("TB_SmartWifiFragment", 4, "getBarreyTotal result:" + result);
        return result;
    }

    /**
     * Opens a dialog with a 24-hour time picker preset to the stored sleep start. The positive
     * button hands the picker to SmartWifiStartTimeListener.
     */
    final void showSleepTimePicker() {
        TimePicker timePicker = new TimePicker(getActivity());
        timePicker.setIs24HourView(true);
        Calendar calendar = SmartSettings.getSmartWifiSleepStart(getActivity());
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        new android.support.v7.app.AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.wifi_auto_sleep_time))
                .setPositiveButton(getString(R.string.wifi_auto_next), new SmartWifiStartTimeListener(this,  timePicker))
                .setView(timePicker).show();
    }

    /**
     * Opens a dialog with a 24-hour time picker preset to the stored sleep stop. The positive
     * button hands the picker to SmartWifiEndTimeListener.
     */
    final void showGetUpTimePicker() {
        TimePicker timePicker = new TimePicker(getActivity());
        timePicker.setIs24HourView(true);
        Calendar calendar = SmartSettings.getSmartWifiSleepStop(getActivity());
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        new android.support.v7.app.AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.wifi_auto_get_up_time))
                .setPositiveButton(getString(R.string.wifi_auto_finish), new SmartWifiEndTimeListener(this, timePicker))
                .setView(timePicker).show();
    }

    /**
     * Formats the stored start and stop times with timeFormat. It runs on every refresh and is
     * package-private so that other classes in this package can call it.
     */
    final void updateTimeTexts() {
        Calendar startTime = SmartSettings.getSmartWifiSleepStart(getActivity());
        Calendar endTime = SmartSettings.getSmartWifiSleepStop(getActivity());
        String startTimeString = timeFormat.format(startTime.getTime());
        String endTimeString = timeFormat.format(endTime.getTime());
        sleepTimeView.setText(startTimeString);
        upTimeView.setText(endTimeString);
    }

    /**
     * EventBus calls this on the main thread for each SmartSaveUpdatedEvent posted while the
     * fragment is registered, that is, between onResume and onPause.
     */
    public void onEventMainThread(SmartSaveUpdatedEvent event) {
        refreshSaveStats();
    }

}
