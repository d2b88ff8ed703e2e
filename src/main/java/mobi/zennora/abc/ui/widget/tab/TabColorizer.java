package mobi.zennora.abc.ui.widget.tab;

/**
 * Gives the indicator color of each tab.
 */
public interface TabColorizer {
    int getIndicatorColor(int position);
}
