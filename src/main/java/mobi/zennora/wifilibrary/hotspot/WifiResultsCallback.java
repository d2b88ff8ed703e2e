package mobi.zennora.wifilibrary.hotspot;

import java.util.ArrayList;

/**
 * Delivers all collected check results together in one call.
 */
public interface WifiResultsCallback {

    /**
     * Called with the collected check results.
     *
	 * @param results collection of check results
     */
    void onResults(ArrayList<WifiCheckResult> results);
}
