package mobi.zennora.wifilibrary.hotspot;

/**
 * Receives WifiWizard outcomes as message strings. Callers may pass null to skip them.
 */
public interface WifiOperationCallback {

    /**
     * Called when operation failed with error.
     * @param error message about fail reason
     */
    void onError(String error);

    /**
     * Called when operation finished with success.
     * @param data read from operation
     */
    void onSuccess(String data);

}
