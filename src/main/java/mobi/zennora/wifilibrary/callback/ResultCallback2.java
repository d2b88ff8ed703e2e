package mobi.zennora.wifilibrary.callback;

/**
 * Outcome of an asynchronous library operation: onResult with its value, or onError with a reason.
 */
public interface ResultCallback2<T> {
    void onResult(T result);

    void onError(String reason);
}
