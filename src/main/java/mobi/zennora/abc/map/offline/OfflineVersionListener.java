/*
 * Callbacks for when an offline version finishes downloading and when it finishes merging.
 */
package mobi.zennora.abc.map.offline;

import mobi.zennora.abc.map.model.MapOfflineVersion;

public interface OfflineVersionListener {
    void onDownloadDone(MapOfflineVersion version);
    void onMergeDone(MapOfflineVersion version);
}
