package mobi.zennora.abc.ui.observablescrollview;

/**
 * Callback interface that a class containing a scrollable view must implement in order
 * to receive callbacks about scroll events.
 *
 */
public interface ObservableScrollListener {

    /**
     * Called when the attached ObservableScrollView is scrolled.
     *
     * @param scrollY             The amount of vertical offset, in pixels.
     * @param firstScroll         True if this is the first scroll event of the gesture.
     * @param dragging            True if the user is currently touching the screen.
     */
    void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);

    /**
     * Called when the ObservableScrollView's scrolling state has changed.
     *
     * @param newScrollState Returns the new scrolling state,
     *                       which is one of {@link ScrollState#UP},
     *                       {@link ScrollState#DOWN},
     *                       and {@link ScrollState#STOP}.
     */
    void onScrollStateChanged(ScrollState newScrollState);

    /**
     * Takes no arguments, so an implementer must keep whatever scroll state it clears itself.
     */
    void onScrollReset();
}
