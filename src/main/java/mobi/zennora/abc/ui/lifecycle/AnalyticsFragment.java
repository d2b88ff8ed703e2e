/*
 * Fragment base that, on resume, logs and sets the analytics user id to the subclass's name, and
 * on pause logs and clears it. Subclasses supply the name through getAnalyticsName. It should
 * return the same value on both calls so that each clear matches the earlier set.
 */
package mobi.zennora.abc.ui.lifecycle;

import org.dragonboy.alog.ALog;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

public abstract class AnalyticsFragment extends BaseFragment
{

    @Override
    public void onResume()
    {
        super.onResume();

        ALog.d("Analytics", 4, getAnalyticsName() + " onFragmentStart");
        ToolBoxAnalytics.setUserId(getAnalyticsName());
    }

    @Override
    public void onPause()
    {
        super.onPause();

        ALog.d("Analytics", 4, getAnalyticsName() + " onFragmentStop");
        ToolBoxAnalytics.clearUserId(getAnalyticsName());
    }

    protected abstract String getAnalyticsName();
}
