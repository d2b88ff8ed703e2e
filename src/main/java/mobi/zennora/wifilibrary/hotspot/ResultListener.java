/*
 * Receives the single record that ends a hotspot test run.
 */
package mobi.zennora.wifilibrary.hotspot;

import mobi.zennora.wifilibrary.dal.check.ApCheckRecord;

public interface ResultListener {
    void onResult(ApCheckRecord record);
}
