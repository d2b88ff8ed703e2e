/*
 * Downloads one URL with a GET request as one of several parallel workers, counting the bytes read
 * and discarding them. MonitorThread polls getDownloadedBytes and isFinished from its own thread,
 * while this thread watches the helper's shared stopped flag to quit early. Any failure is printed
 * and ends the thread with finished still false.
 */
package mobi.zennora.abc.bll.helper.speedtest;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

class DownloadThread extends Thread {

    final SpeedTestHelper helper;

	@SuppressWarnings("unused")
    private int threadIndex;
	@SuppressWarnings("unused")
    private int progressCounter;

	private URL url;
	/**
	 * Only this thread writes the counter; volatile lets the polling thread see each new total. It
	 * is an int, so more than Integer.MAX_VALUE bytes would wrap.
	 */
	private volatile int downloadedBytes = 0;
	private volatile boolean finished = false;

    public DownloadThread(SpeedTestHelper helper, URL url, int progressCounter, int threadIndex) {
        this.helper = helper;
        this.url = url;
        this.threadIndex = threadIndex;
        this.progressCounter = progressCounter;
        // Priority 7 puts downloads above the monitor thread's 6.
        this.setPriority(Thread.NORM_PRIORITY + 2);
	}

	public void run() {
		HttpURLConnection httpConnection = null;
		BufferedInputStream inputStream = null;
		try {
			httpConnection = (HttpURLConnection) url.openConnection();
			// A connect attempt, or a read that gets no data, gives up after 3 seconds. The
			// exception that follows leaves finished false.
			httpConnection.setConnectTimeout(3000);
			httpConnection.setReadTimeout(3000);
			httpConnection.setRequestMethod("GET");
			httpConnection.setRequestProperty(
					"Accept",
					"image/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*");
			httpConnection.setRequestProperty("Accept-Language", "zh-CN");
			httpConnection.setRequestProperty("Referer", url.toString());
			httpConnection.setRequestProperty("Charset", "UTF-8");
			httpConnection
					.setRequestProperty("User-Agent",
							"Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.2; Trident/4.0; .NET CLR 1.1.4322; .NET CLR 2.0.50727; .NET CLR 3.0.04506.30; .NET CLR 3.0.4506.2152; .NET CLR 3.5.30729)");
            httpConnection.setRequestProperty("Connection", "Keep-Alive");
            // Reads in 1 KB chunks; the data itself is never kept.
            byte[] b = new byte[1024];
            int readcount = 0;
            inputStream = new BufferedInputStream(httpConnection.getInputStream());
            while ((readcount = inputStream.read(b)) != -1) {
                downloadedBytes += readcount;
                // The flag is checked only after a read, so one more chunk may be counted after a
                // stop; breaking here leaves readcount above -1.
                if (helper.stopped) {
					break;
				}
			}
			// only a download that reached the end of the stream counts as finished
			if (readcount == -1) {
				finished = true;
			}
        } catch (IOException e) {
            e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// A close failure is printed and does not change finished or the byte count.
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public boolean isFinished() {
		return finished;
	}

	public int getDownloadedBytes() {
		return downloadedBytes;
	}
}
