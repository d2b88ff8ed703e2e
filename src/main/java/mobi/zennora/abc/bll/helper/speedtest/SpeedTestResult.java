/*
 * Holds one test's millisecond timestamps and cumulative byte count; endTime stays 0 until
 * completion, as progress ticks never set it.
 */
package mobi.zennora.abc.bll.helper.speedtest;

public class SpeedTestResult {

    public long startTime;//开始下载图片的时间
    public long curTime;//当前时间
    public long endTime;//下载结束的时间
    public long downloadedSize;

    public String toString() {
        return "startTime:" + startTime + "    curTime:" + curTime + "    endTime:" + endTime + "    downloadedSize:" + downloadedSize;
    }
}
