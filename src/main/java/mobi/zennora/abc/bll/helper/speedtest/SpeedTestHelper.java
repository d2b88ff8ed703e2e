/*
 * Serves two jobs: it stores a speed score per BSSID through a DAO, and it runs a timed download
 * speed test. startTest reads the thread count and test URL from app config, starts a
 * MonitorThread and schedules a StopTask to stop it after 10 seconds; stopTest ends it sooner. The
 * listener and the volatile stopped flag are package-private because MonitorThread and
 * DownloadThread read them directly. speedToScore turns a measured speed into a 0 to 100 score.
 */
package mobi.zennora.abc.bll.helper.speedtest;

import android.content.Context;
import android.text.TextUtils;

import java.util.Timer;

import mobi.zennora.abc.dal.DaoProxy;
import mobi.zennora.abc.dal.store.DaoSession;
import mobi.zennora.abc.dal.store.SpeedTestEntity;
import mobi.zennora.abc.dal.store.SpeedTestEntityDao;
import mobi.zennora.abc.ui.model.ValueHolder;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;

import org.dragonboy.alog.ALog;

public class SpeedTestHelper {
    /**
     * Stays null when no session is available; then loads return an empty holder and saves are
     * dropped.
     */
    private SpeedTestEntityDao dao = null;

    private Context context;
    private final String logTag = "TB_TestSpeedHelper";


    private MonitorThread monitorThread;
    private Timer stopTimer;
    /**
     * Replaced on every startTest; a monitor from an earlier run reads this field at callback
     * time, so it reports to the newest listener.
     */
    SpeedTestCallback<SpeedTestResult> listener;
    volatile boolean stopped = false;

    public SpeedTestHelper(Context context) {
        this.context = context.getApplicationContext();

        DaoSession session = DaoProxy.getInstance(context).getSession();
        if (session != null) {
            dao = session.getSpeedTestEntityDao();
        }
    }

    /**
     * When no record exists, or the BSSID is null or empty, the holder comes back without a value
     * set.
     */
    public ValueHolder loadSpeedTest(String bssid) {
        ValueHolder valueHolder = new ValueHolder();
        SpeedTestEntity speedTest = findRecord(bssid);
        if (speedTest != null) {
            ALog.d(logTag, 4, "read:" + bssid + ", " + speedTest.getScore());
            valueHolder.setValue(speedTest.getScore());
        }
        return valueHolder;
    }

    private SpeedTestEntity findRecord(String bssid) {
        SpeedTestEntity result = null;
        if (dao != null && !TextUtils.isEmpty(bssid)) {
            result = dao.load(bssid);
        }
        return result;
    }

    public void saveSpeedTest(String bssid, ValueHolder valueHolder) {
        SpeedTestEntity speedTest = new SpeedTestEntity();
        speedTest.setBssid(bssid);
        speedTest.setScore(valueHolder.getValue());
        saveRecord(speedTest);
        ALog.d(logTag, 4, "save:" + bssid + ", " + valueHolder.getValue());
    }

    private void saveRecord(SpeedTestEntity speedTest) {
        if (dao != null) {
            // Replaces any stored row with the same key, the BSSID that findRecord loads by.
            dao.insertOrReplaceInTx(new SpeedTestEntity[]{speedTest});
        }
    }


    public void startTest(SpeedTestCallback<SpeedTestResult> listener, boolean force) {
        this.listener = listener;

        int threadNumber = AppConfigManager.getAppConfig(context).getConsts().getTestSpeedThreadNumber();
        ALog.i(logTag, 2, "theadNum:" + threadNumber);
        String testSpeedUrl = AppConfigManager.getAppConfig(context).getCdnUrl().getTestSpeed();
        monitorThread = new MonitorThread(SpeedTestHelper.this, testSpeedUrl, threadNumber);
        monitorThread.start();

        StopTask task = new StopTask(this);
        // Stops the test after 10 seconds (10 * 1000 ms) even if it is still running. All starts
        // share one daemon Timer thread.
        if (stopTimer == null) {
            stopTimer = new Timer(true);
        }
        stopTimer.schedule(task, 10 * 1000);

    }

    /**
     * Does nothing before the first startTest; afterwards it sets the shared flag that every
     * running download and the monitor read.
     */
    public void stopTest() {
        if (monitorThread != null) {
            monitorThread.requestStop();
        }
    }

    /**
     * Both tables pair by index and must stay the same length, with levels ascending.
     */
    private static double[] speedLevels = {0, 20, 80, 150, 180, 5 * 1024, 100 * 1024};
    private static int[] scorePercents = {0, 20, 50, 80, 90, 95, 100};

    /**
     * Maps a speed onto a score by linear interpolation between the surrounding speed levels.
     */
    public static int speedToScore(double speed) {
        // Stays 0 when no range matches, which covers negative speeds and NaN, since NaN fails
        // every comparison.
        int score = 0;
        if (speed >= speedLevels[speedLevels.length - 1]) {
            return scorePercents[scorePercents.length - 1];
        }
        for (int i = 0; i < speedLevels.length - 1; i++) {
            double curGrade = speedLevels[i];
            double nextGrade = speedLevels[i + 1];
            // The lower bound is inclusive, so a speed equal to a level scores that level's
            // percent; a speed below 0 scores 0 and one at or above the last level scores 100.
            // For example, speed 50 lies between 20 and 80, so the score
            // is 20 + (50-20)*(50-20)/(80-20) = 35.
            if (curGrade <= speed && speed < nextGrade) {
                int basePercent = scorePercents[i];
                int distPercent = scorePercents[i + 1];
                // The cast truncates: speed 21 gives 20 + 30*1/60 = 20.5, returned as 20.
                score = (int) (basePercent + (distPercent - basePercent) * (speed - curGrade) / (nextGrade - curGrade));
                break;
            }
        }
        return score;
    }
}
