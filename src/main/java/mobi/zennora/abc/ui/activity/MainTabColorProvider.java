/*
 * Supplies the main tab strip's indicator color: every tab position gets the same tab_indicator
 * color, read from the activity's resources on each call.
 */
package mobi.zennora.abc.ui.activity;

import mobi.zennora.abc.ui.widget.tab.TabColorizer;
import mobi.zennora.deluxe.R;

class MainTabColorProvider implements TabColorizer {
    final MainActivity activity;

    MainTabColorProvider(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getIndicatorColor(final int position) {
        return activity.getResources().getColor(R.color.tab_indicator);
    }
}
