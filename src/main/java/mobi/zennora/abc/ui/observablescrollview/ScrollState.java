package mobi.zennora.abc.ui.observablescrollview;

/**
 * Maintains the current scrolling state.
 */
public enum ScrollState {
    /**
     * Declared first, so STOP has ordinal 0.
     */
    STOP,
    UP,
    DOWN
}
