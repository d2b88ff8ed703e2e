package mobi.zennora.abc.ui.result.card;

/**
 *  Result list scroll listener
 */
public interface ScrollListener {
    /**
     * offset changed callback
     */
    void onOffsetChanged(int verticalOffset);
}
