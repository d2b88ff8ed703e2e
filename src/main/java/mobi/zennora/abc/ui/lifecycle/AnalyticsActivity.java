/*
 * Activity base that starts analytics reporting in onStart and stops it in onStop, each time after
 * the superclass call, so reporting spans the started period. Activity stack tracking comes from
 * BaseActivity.
 */
package mobi.zennora.abc.ui.lifecycle;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

public class AnalyticsActivity extends BaseActivity
{
    @Override
    protected void onStart()
    {
        super.onStart();
        ToolBoxAnalytics.initReport(this);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        ToolBoxAnalytics.stopReport(this);
    }
}
