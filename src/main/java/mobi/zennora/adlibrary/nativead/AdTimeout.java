/*
 * Arms a one-shot timer on the shared scheduler that runs a TimeoutRunnable when it fires; that
 * runnable reports error -2 to the listener and logs the timeout, and cancel stops the timer.
 */
package mobi.zennora.adlibrary.nativead;

import java.lang.ref.WeakReference;
import java.util.concurrent.Future;

import mobi.zennora.adlibrary.SlotInfo;

public class AdTimeout {

    private Future<?> timeoutFuture = null;
    /**
     * Held weakly so a pending timeout does not keep the listener reachable; the runnable skips
     * notifying once it has been collected.
     */
    WeakReference<NativeAdListener> listener;
    SlotInfo adRequest;

    /**
     * Read only by TimeoutRunnable for logging; stays 0 unless setTimeoutMillis is called.
     */
    long timeoutMillis;
    private long defaultTimeoutMillis = 60000L;
    String placementId;


    public AdTimeout(NativeAdListener listener, SlotInfo adRequest, String placementId) {
        this.listener = new WeakReference<>(listener);
        this.adRequest = adRequest;
        this.placementId = placementId;
    }

    public void schedule() {
        timeoutFuture = Scheduler.schedule(new TimeoutRunnable(this),
                defaultTimeoutMillis);

    }

    /**
     * Valid only after schedule, since timeoutFuture is null until then; cancel(true) also
     * interrupts the runnable if it is already running.
     */
    public void cancel() {
        timeoutFuture.cancel(true);
    }

    public void setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }


}
