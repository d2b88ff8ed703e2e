/*
 * Posted by WiWiAdDialogActivity as the 30-second timeout task for its ad request.
 */
package mobi.zennora.abc.ad.ui;

class TimeoutRunnable implements Runnable {
    final WiWiAdDialogActivity activity;

    TimeoutRunnable(WiWiAdDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }
}
