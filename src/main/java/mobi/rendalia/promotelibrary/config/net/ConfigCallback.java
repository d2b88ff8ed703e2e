/*
 * Declares the two outcomes of an asynchronous config request: a result of type T, or an error
 * code with a message.
 */
package mobi.rendalia.promotelibrary.config.net;

public interface ConfigCallback<T> {

    void onSuccess(T result);

    void onError(int errorCode, String message);
}
