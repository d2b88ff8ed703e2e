package mobi.zennora.abc.ui.widget.viewpager;

/**
 * The page change effects a JazzyViewPager can draw while it scrolls between two pages.
 */
public enum TransitionEffect {
    Standard,
    FlipHorizontal
}
