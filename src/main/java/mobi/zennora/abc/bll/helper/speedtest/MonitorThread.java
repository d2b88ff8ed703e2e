/*
 * Runs one speed test: run starts the configured number of DownloadThreads on the same URL, then
 * about once a second sums their byte counts into a single SpeedTestResult and reports it to the
 * helper's listener. Progress ticks call onProgress; the run ends with onComplete when any
 * download reaches end of stream or the helper's shared stopped flag is set. That flag is cleared
 * when downloads start and set again when the loop ends, so the remaining downloads quit.
 */
package mobi.zennora.abc.bll.helper.speedtest;

import java.net.MalformedURLException;
import java.net.URL;

class MonitorThread extends Thread {

    final SpeedTestHelper helper;
    private String url;
    private int threadCount;
	private int totalDownloaded;
    /**
     * One instance serves the whole run, so each callback receives the same object, which later
     * ticks keep changing.
     */
    private SpeedTestResult result;

    public MonitorThread(SpeedTestHelper helper, String url, int threadNumber) {
        this.helper = helper;
        this.url = url;
        this.threadCount = threadNumber;
        this.setPriority(NORM_PRIORITY + 1);
        result = new SpeedTestResult();
    }

    public void requestStop() {
        helper.stopped = true;
    }

    public DownloadThread[] startDownloads() {
        // A finished run leaves the flag set, so it must be cleared before new downloads start or
        // they would stop after their first read.
        helper.stopped = false;

		DownloadThread[] downloadThreads = new DownloadThread[threadCount];

		URL tempUrl = null;
		// A malformed URL leaves tempUrl null; every download then fails at once with no bytes,
		// and the loop keeps reporting 0 until the stop flag is set.
		try {
			tempUrl = new URL(url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		for (int i = 0; i < downloadThreads.length; i++) { // 测试开始
            downloadThreads[i] = new DownloadThread(helper, tempUrl, totalDownloaded,
                    i + 1);
			downloadThreads[i].setName("Thread:" + i);
			downloadThreads[i].start();
		}
		return downloadThreads;
	}

	public void run() {
		try {
			long t1 = System.currentTimeMillis();
			DownloadThread[] downloadThreads = startDownloads();
            boolean hasStarted = false;

            result.startTime = System.currentTimeMillis();
            boolean finished = false;
            // runs until a download thread reaches the end of the file or the test is stopped
            while (!finished) {
                Thread.sleep(1000);
				int downloaded = 0;
				for (int i = 0, len = downloadThreads.length; i < len; i++) {
					downloaded += downloadThreads[i].getDownloadedBytes();
					// Any one finished download ends the test; the others keep reading until the
					// stop flag is set after the loop.
					if (downloadThreads[i].isFinished()) {
						finished = true;
					}
				}

                // The first tick with bytes only moves the start time past connection setup, unless
                // a download has already finished. No callback fires on that tick, even if the stop
                // flag is set.
                if (downloaded > 0 && !hasStarted && !finished) {
					t1 = System.currentTimeMillis();// 确实开始下载时间。排除连接时间。
					result.startTime = t1;
					hasStarted = true;
				} else {
                    if (helper.stopped) {
                        result.curTime = System.currentTimeMillis();
                        result.endTime = System.currentTimeMillis();
                        result.downloadedSize = downloaded;
                        helper.listener.onComplete(result);
                        break;
                    } else {
                        if (finished) {
                            result.curTime = System.currentTimeMillis();
                            result.endTime = System.currentTimeMillis();
                            result.downloadedSize = downloaded;
                            helper.listener.onComplete(result);
                        } else {
                            result.curTime = System.currentTimeMillis();
                            result.downloadedSize = downloaded;
                            helper.listener.onProgress(result);
                        }
                    }
				}
			}
			requestStop();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

	}
}
