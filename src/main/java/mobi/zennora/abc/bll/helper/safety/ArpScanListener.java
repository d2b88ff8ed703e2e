/*
 * Receives a finished scan's ARP entries, on the scanning thread.
 */
package mobi.zennora.abc.bll.helper.safety;

import java.util.ArrayList;

public interface ArpScanListener {
    void onArpResult(ArrayList<ArpEntry> entries);
}
