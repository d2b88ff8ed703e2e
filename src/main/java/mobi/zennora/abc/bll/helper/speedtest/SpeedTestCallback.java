/*
 * Receives a speed test's reports: onProgress on running ticks, onComplete once at the end.
 */
package mobi.zennora.abc.bll.helper.speedtest;

public interface SpeedTestCallback<TestSpeepResult> {
    public void onProgress(TestSpeepResult testSpeepResult);

    public void onComplete(TestSpeepResult testSpeepResult);
}
