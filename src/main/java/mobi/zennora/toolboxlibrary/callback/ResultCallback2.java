/*
 * Callback with one method for a typed result and one for an error code and message.
 */
package mobi.zennora.toolboxlibrary.callback;

public interface ResultCallback2<T> {
    void onSuccess(T data);

    void onFailure(int errorCode, String message);
}
