/*
 * Callback MessageStore fires after every insert, delete or update.
 */
package mobi.zennora.push;

public interface StoreListener {
    void onChanged();
}
