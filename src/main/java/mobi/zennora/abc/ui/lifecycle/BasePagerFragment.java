/*
 * Fragment base for pager pages, where being resumed and being shown are separate states.
 * Visibility is dispatched from onResume and onPause only when the user-visible hint is set, and
 * from setUserVisibleHint only while resumed. Each dispatch logs the change and, when tracking is
 * on, sets or clears the analytics user id using the subclass's name. isEffectivelyVisible walks
 * up through parent pager fragments to the outermost one.
 */
package mobi.zennora.abc.ui.lifecycle;

import android.support.v4.app.Fragment;

import org.dragonboy.alog.ALog;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

public abstract class BasePagerFragment extends BaseFragment
{
    /**
     * Defaults to true; when it is false, dispatches still log but leave the analytics id alone.
     */
    private boolean trackingEnabled = true;

    public boolean isTrackingEnabled()
    {
        return trackingEnabled;
    }

    public void setTrackingEnabled(boolean trackingEnabled)
    {
        this.trackingEnabled = trackingEnabled;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // A resumed page whose hint is false stays silent, so only the page marked visible reports
        // a show on resume.
        if (getUserVisibleHint())
        {
            dispatchVisibility(true, false);
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // Mirrors onResume, so a hide is reported only for a page that reported a show.
        if (getUserVisibleHint())
        {
            dispatchVisibility(false, false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);

        // We should only dispatch the event if the fragment is resumed
        if (isResumed())
        {
            dispatchVisibility(isVisibleToUser, true);
        }
    }

    /**
     * Returns the hint of the topmost BasePagerFragment ancestor and never consults this
     * fragment's own hint once a parent exists. For example, a visible child in a hidden parent
     * page gives false, and a hidden child in a visible parent gives true.
     */
    public boolean isEffectivelyVisible()
    {
        Fragment parent = getParentFragment();
        if (parent != null  && parent instanceof BasePagerFragment)
        {
            return ((BasePagerFragment) parent).isEffectivelyVisible();
        }
        else
        {
            return getUserVisibleHint();
        }
    }


    public void dispatchVisibility(boolean isVisibleToUser, boolean fromUserHint)
    {
        if (isVisibleToUser)
        {
            if (isTrackingEnabled())
            {
				ALog.d("Analytics", 4, getAnalyticsName() + " onFragmentShow");
				ToolBoxAnalytics.setUserId(getAnalyticsName());
			}
			
			
			// fromUserHint only chooses which source is named in the log line.
			ALog.i("BasePagerFragment", 4, getAnalyticsName() + " - display - " + (fromUserHint ? "setUserVisibleHint" : "onResume"));
        }
        else
        {
            if (isTrackingEnabled())
            {
                ALog.d("Analytics", 4, getAnalyticsName() + " onFragmentHide");
                ToolBoxAnalytics.clearUserId(getAnalyticsName());
			}
			ALog.w("BasePagerFragment", 4, getAnalyticsName() + " - hidden - " + (fromUserHint ? "setUserVisibleHint" : "onPause"));
        }
    }

    protected abstract String getAnalyticsName();
}
