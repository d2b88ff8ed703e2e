/*
 * Receives a version check's outcome: a result with VersionInfo, or an error.
 */
package mobi.zennora.abc.upgrade;

public interface UpgradeCallback {
    void onResult(boolean hasNew, VersionInfo info);

    void onError(int errorCode, String errorMsg);
}
