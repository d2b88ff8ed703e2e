/*
 * Callback interface that hands over one String per onMessage call.
 */
package mobi.zennora.abc.service;

public interface StringListener {
    void onMessage(String value);
}
