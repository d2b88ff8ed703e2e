/*
 * Timer task that ends a speed test by calling the helper's stopTest when it fires.
 */
package mobi.zennora.abc.bll.helper.speedtest;

import java.util.TimerTask;

class StopTask extends TimerTask {

    final SpeedTestHelper helper;

    StopTask(SpeedTestHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        helper.stopTest();
    }

}
