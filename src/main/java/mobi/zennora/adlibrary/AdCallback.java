/*
 * Callback interface with two no-argument outcomes: success and failure.
 */
package mobi.zennora.adlibrary;

public interface AdCallback {

    void onSuccess();

    void onFailure();
}
