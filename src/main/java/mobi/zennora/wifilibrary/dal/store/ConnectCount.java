/*
 * Holds connection data for one network as a mutable bean: a key, ssid and password strings, and
 * eleven int counters and settings. The key is set only by a constructor and has no setter, while
 * every other field has both a getter and a setter. No field is validated or derived from another,
 * so totals such as connectCount, failCount and successCount agree only if callers update them
 * together.
 */
package mobi.zennora.wifilibrary.dal.store;

public class ConnectCount {
    private String key;
    private String ssid;
    private String password;
    private int connectCount;
    /**
     * As an int it holds values only up to 2147483647, far below a current millisecond epoch
     * value, so whatever time unit callers use must fit that range.
     */
    private int lastConnectTime;
    private int failCount;
    private int successCount;
    private int lastResult;
    private int duration;
    private int attempts;
    private int retries;
    private int priorityLevel;
    private int timeoutMs;
    private int maxRetries;

    /**
     * Leaves key and the other strings null and every counter 0.
     */
    public ConnectCount() {}

    /**
     * Sets only key; the remaining fields keep the defaults of the no-argument constructor.
     */
    public ConnectCount(String key) {
        this.key = key;
    }

    /**
     * Assigns each argument to its field in order; pwd fills password.
     */
    public ConnectCount(String key, String ssid, String pwd, int connectCount, int lastConnectTime, int failCount, int successCount, int lastResult, int duration, int attempts, int retries, int priorityLevel, int timeoutMs, int maxRetries) {
        this.key = key;
        this.ssid = ssid;
        this.password = pwd;
        this.connectCount = connectCount;
        this.lastConnectTime = lastConnectTime;
        this.failCount = failCount;
        this.successCount = successCount;
        this.lastResult = lastResult;
        this.duration = duration;
        this.attempts = attempts;
        this.retries = retries;
        this.priorityLevel = priorityLevel;
        this.timeoutMs = timeoutMs;
        this.maxRetries = maxRetries;
    }

    /**
     * The key has no setter, so it cannot change after construction.
     */
    public String getKey() {
        return this.key;
    }

    public String getSsid() {
        return this.ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String pwd) {
        this.password = pwd;
    }

    public int getConnectCount() {
        return this.connectCount;
    }

    public void setConnectCount(int connectCount) {
        this.connectCount = connectCount;
    }

    public int getLastConnectTime() {
        return this.lastConnectTime;
    }

    public void setLastConnectTime(int lastConnectTime) {
        this.lastConnectTime = lastConnectTime;
    }

    public int getFailCount() {
        return this.failCount;
    }

    public void setFailCount(int failCount) {
        this.failCount = failCount;
    }

    public int getSuccessCount() {
        return this.successCount;
    }

    public void setSuccessCount(int sucCount) {
        this.successCount = sucCount;
    }

    public int getLastResult() {
        return this.lastResult;
    }

    public void setLastResult(int lastResult) {
        this.lastResult = lastResult;
    }

    public int getDuration() {
        return this.duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getAttempts() {
        return this.attempts;
    }

    public void setAttempts(int connectAttempts) {
        this.attempts = connectAttempts;
    }

    public int getRetries() {
        return this.retries;
    }

    public void setRetries(int connectRetries) {
        this.retries = connectRetries;
    }

    public int getPriorityLevel() {
        return this.priorityLevel;
    }

    public void setPriorityLevel(int priorityLevel) {
        this.priorityLevel = priorityLevel;
    }

    public int getTimeoutMs() {
        return this.timeoutMs;
    }

    public void setTimeoutMs(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public int getMaxRetries() {
        return this.maxRetries;
    }

    public void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }

}
