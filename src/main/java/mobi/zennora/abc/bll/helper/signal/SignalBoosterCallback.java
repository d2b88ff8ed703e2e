/*
 * Listener passed to startEnhance; receives each native state while it stays set.
 */
package mobi.zennora.abc.bll.helper.signal;

public interface SignalBoosterCallback {
    void onStateChanged(int state);
}
