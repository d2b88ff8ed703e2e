/*
 * Drives the Wi-Fi test screen from messages posted by the test callbacks. It holds the activity
 * only weakly and skips UI work when the activity is gone or finishing. In a full run
 * (TestItemType.ALL) the stages chain: safety finished (4) starts the signal boost, and a boost
 * index past the last row (12) schedules signal finished (5) one second later. Signal finished
 * starts the speed test, and speed finished (6) opens the combined result page. In a single-item
 * run, each finish message opens that item's result page instead.
 */
package mobi.zennora.abc.ui.activity;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

import mobi.zennora.abc.consts.UIConstants;
import mobi.zennora.abc.events.SafetyTestFinishedEvent;
import mobi.zennora.abc.events.SignalTestFinishedEvent;
import mobi.zennora.abc.event.SpeedTestFinishEvent;
import mobi.zennora.abc.ui.model.ValueHolder;
import mobi.zennora.abc.ui.result.ResultActivity;
import mobi.zennora.abc.ui.result.summary.AverageSpeedResultText;
import mobi.zennora.abc.ui.result.summary.FullResultText;
import mobi.zennora.abc.ui.result.summary.SafetyResultText;
import mobi.zennora.abc.ui.result.summary.SignalStabilizeResultText;
import mobi.zennora.deluxe.R;
import mobi.zennora.wifilibrary.util.WifiUtils;
import de.greenrobot.event.EventBus;

class WifiTestingHandler extends Handler {
    /**
     * The reference is weak, so queued or delayed messages do not keep a closed activity in
     * memory.
     */
    WeakReference<WifiTestingActivity> activityRef;

    WifiTestingHandler(WifiTestingActivity wifiTestingActivity) {
        activityRef = new WeakReference<WifiTestingActivity>(wifiTestingActivity);
    }

    @Override
    public void handleMessage(Message message) {
        WifiTestingActivity wifiTestingActivity = activityRef.get();
        switch (message.what) {
            // Messages 0 and 1 both show the safety check stage.
            case 0:
                if (wifiTestingActivity == null || wifiTestingActivity.isFinishing()) {
                    return;
                }
                wifiTestingActivity.showSafetyCheck();
                return;
            case 1:
                if (wifiTestingActivity == null || wifiTestingActivity.isFinishing()) {
                    return;
                }
                wifiTestingActivity.showSafetyCheck();
                return;
            case 2:
                if (wifiTestingActivity == null || wifiTestingActivity.isFinishing()) {
                    return;
                }
                wifiTestingActivity.showSignalBoost();
                return;
            case 3:
                if (wifiTestingActivity == null || wifiTestingActivity.isFinishing()) {
                    return;
                }
                wifiTestingActivity.showSpeedTest();
                return;
            // The finish event is posted before the activity check, so listeners hear about it
            // even when the screen is gone.
            case 4:
                EventBus.getDefault().post(new SafetyTestFinishedEvent());
                if (wifiTestingActivity == null || wifiTestingActivity.isFinishing()) {
                    return;
                }
                int safetyScore = message.arg2;
                wifiTestingActivity.setSafetyProgress(safetyScore);
                // In a full run the score is kept in safetyScore for the combined result shown
                // after the speed test.
                if (wifiTestingActivity.testItemType == UIConstants.TestItemType.ALL) {
                    wifiTestingActivity.showSignalBoost();
                    wifiTestingActivity.safetyScore = safetyScore;
                    return;
                } else if (ResultActivity.launchResultPage(wifiTestingActivity, new SafetyResultText(wifiTestingActivity.resultItems, safetyScore))) {
                    wifiTestingActivity.finish();
                    return;
                } else {
                    return;
                }
            case 5:
                EventBus.getDefault().post(new SignalTestFinishedEvent());
                if (wifiTestingActivity == null || wifiTestingActivity.isFinishing()) {
                    return;
                }
                // The signal score is the helper's current strength, because this message carries
                // no data.
                int signalScore = wifiTestingActivity.signalHelper.getCurrentStrength();
                if (wifiTestingActivity.testItemType == UIConstants.TestItemType.ALL) {
                    wifiTestingActivity.showSpeedTest();
                    return;
                } else if (ResultActivity.launchResultPage(wifiTestingActivity, new SignalStabilizeResultText(signalScore))) {
                    wifiTestingActivity.finish();
                    return;
                } else {
                    return;
                }
            case 6:
                EventBus.getDefault().post(new SpeedTestFinishEvent());
                if (wifiTestingActivity == null || wifiTestingActivity.isFinishing()) {
                    return;
                }
                // obj is the ValueHolder built by the speed callback, and its KB/s value is cast
                // to int for the result text.
                ValueHolder valueHolder = (ValueHolder) message.obj;
                wifiTestingActivity.updateSpeed(valueHolder);
                if (wifiTestingActivity.testItemType != UIConstants.TestItemType.ALL) {
                    if (ResultActivity.launchResultPage(wifiTestingActivity, new AverageSpeedResultText((int) valueHolder.getValue()))) {
                        wifiTestingActivity.finish();
                        return;
                    }
                    return;
                } else {
                    // The combined result uses the saved safety score, the current signal
                    // strength, this speed and the collected threats.
                    int lastSafetyScore = wifiTestingActivity.safetyScore;
                    if (ResultActivity.launchResultPage(wifiTestingActivity, new FullResultText(wifiTestingActivity.resultItems, lastSafetyScore, wifiTestingActivity.signalHelper.getCurrentStrength(), (int) valueHolder.getValue()))) {
                        wifiTestingActivity.finish();
                        return;
                    }
                    return;
                }
            case 11:
                if (wifiTestingActivity == null || wifiTestingActivity.isFinishing()) {
                    return;
                }
                // arg2 is the running safety score and arg1 the list row. obj holds the pass flag
                // only on stop messages. When obj is null the unboxing throws, the catch swallows
                // it, and passed stays true.
                int currentScore = message.arg2;
                boolean passed = true;
				try {
					passed = (boolean) message.obj;
				} catch (Exception e) {
				}

				// Icon tiers are ok for 100 or more, query for 60 to 99 and warning below 60.
				// Example: 100 minus 40 for a failed ARP check gives 60, the query icon.
				if (currentScore >= 100) {
					wifiTestingActivity.safetyFragment.setSafeIcon(R.drawable.ic_safe_ok);
				}
				else if (currentScore >= 60){
					wifiTestingActivity.safetyFragment.setSafeIcon(R.drawable.ic_safe_query);
				}
				else{
					wifiTestingActivity.safetyFragment.setSafeIcon(R.drawable.ic_safe_warning);
				}

                wifiTestingActivity.setSafetyProgress(currentScore);
                int itemIndex = message.arg1;
                // A row index at or past the adapter's count is skipped, so setResult only gets
                // rows that exist.
                if (itemIndex < wifiTestingActivity.listAdapter.getCount()) {
                    wifiTestingActivity.itemListView.smoothScrollToPosition(itemIndex);
                    wifiTestingActivity.listAdapter.setResult(itemIndex, passed);
                    return;
                }
                return;
            case 12:
                if (wifiTestingActivity == null || wifiTestingActivity.isFinishing()) {
                    return;
                }
                // Booster rows are always marked passed. An index equal to the count means every
                // row is done, and that triggers the stability score.
                int boosterIndex = message.arg1;
                if (boosterIndex < wifiTestingActivity.listAdapter.getCount()) {
                    wifiTestingActivity.itemListView.smoothScrollToPosition(boosterIndex);
                    wifiTestingActivity.listAdapter.setResult(boosterIndex, true);
                    return;
                } else if (boosterIndex == wifiTestingActivity.listAdapter.getCount()) {
                    // The score is the signal percent from the RSSI plus the helper's strength,
                    // capped at 100. Example: 70 plus 45 gives 115, which is shown as 100.
                    int stabilityScore = WifiUtils.getSignalPercent(wifiTestingActivity.accessPoint.getRssi()) + wifiTestingActivity.signalHelper.getCurrentStrength();
                    if (stabilityScore > 100) {
                        stabilityScore = 100;
                    }
                    wifiTestingActivity.signalProgress.setProgress(stabilityScore);
                    wifiTestingActivity.signalProgress.setValue("" + stabilityScore);
                    // Signal finished (5) is handled one second after the bar is set.
                    Message m = new Message();
                    m.what = 5;
                    wifiTestingActivity.handler.sendMessageDelayed(m, 1000);
                    return;
                } else {
                    return;
                }
            // Message 13 carries progress speeds from the speed callback and only updates the
            // display.
            case 13:
                if (wifiTestingActivity == null || wifiTestingActivity.isFinishing()) {
                    return;
                }
                wifiTestingActivity.updateSpeed((ValueHolder) message.obj);
                return;
            default:
                return;
        }
    }
}
