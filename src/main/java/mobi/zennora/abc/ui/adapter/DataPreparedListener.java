/*
 * Callback that WifiListDataProvider.setAccessPoints invokes right after rebuilding its item list.
 */
package mobi.zennora.abc.ui.adapter;

public interface DataPreparedListener {

    void onDataPrepared();
}
