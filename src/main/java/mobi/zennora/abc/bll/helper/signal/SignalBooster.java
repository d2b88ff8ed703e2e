/*
 * Drives native signal enhancement. startEnhance stops any earlier run, stores the listener and
 * submits an EnhanceStarter. BoosterStateCallback then reports native state changes, updating
 * enhanceState and the static currentStrength, which NotifyManager adds to the signal percentage.
 */
package mobi.zennora.abc.bll.helper.signal;

import android.content.Context;

import java.util.concurrent.Future;

import mobi.zennora.app.MyApp;
import mobi.zennora.abc.jni.SignalBoosterJniHelper;
import mobi.zennora.wifilibrary.util.WifiUtils;

public class SignalBooster {
    /**
     * Static, so every SignalBooster instance reads and writes the same gain.
     */
    static int currentStrength = 0;
    private Context context;
    private Future<?> task = null;
    int enhanceState;
    SignalBoosterCallback callback = null;
    SignalBoosterJniHelper jniHelper;

    public SignalBooster(Context context){
        this.context = context;
        jniHelper = new SignalBoosterJniHelper();
    }

    public void startEnhance(SignalBoosterCallback callback) {
        stopEnhance();

        this.callback = callback;
        submitEnhanceTask();
    }

    private void submitEnhanceTask() {
        BoosterStateCallback nativeCallback = new BoosterStateCallback(this);
        task = org.dragonboy.TaskExecutor.submit(new EnhanceStarter(this, nativeCallback));
    }

    public void stopEnhance() {
        if (task != null)
            task.cancel(true);

        try {
            jniHelper.nativeStopEnhance();
        } catch (Throwable ex) {
        }

        // Clearing the listener makes BoosterStateCallback ignore any late native reports.
        enhanceState = 0;
        callback = null;
    }

    public void resetStrength() {
        currentStrength = 0;
    }

    public int getCurrentStrength() {
        return currentStrength;
    }

    /**
     * Turns the connected access point's RSSI into a percentage and passes it to the native gain
     * query; returns 6 if the native call throws.
     */
    public int queryStrength() {

        int currentRssi=WifiUtils.getSignalPercent(((MyApp) context.getApplicationContext()).getWifiMonitor().getConnectedAccessPoint().getRssi());

        int rt = 6;
        try {
            rt = jniHelper.nativeGetStrength(currentRssi);
        } catch (Throwable ex) {
        }
        return rt;
    }

}
