/*
 * Callback interface with a single no-argument close notification.
 */
package mobi.zennora.adlibrary;

public interface CloseListener {

    void onClose();
}
