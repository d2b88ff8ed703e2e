/*
 * Pager adapter with one or two pages, depending on an app config switch read once in the
 * constructor. Page 0 is always the connected access point fragment. Page 1, the more page, exists
 * only when the switch is on. The pager and the current fragment are plain holders that callers
 * set and read.
 */
package mobi.zennora.abc.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import mobi.zennora.abc.ui.fragment.WifiConnectedApFragment;
import mobi.zennora.abc.ui.fragment.WifiConnectedMoreFragment;
import mobi.zennora.abc.ui.lifecycle.BasePagerFragment;
import mobi.zennora.abc.ui.widget.viewpager.VerticalViewPager;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;

import org.dragonboy.AppContext;

public class MainPagerAdapter extends FragmentPagerAdapter {
    private WifiConnectedApFragment firstFragment = null;
    private WifiConnectedMoreFragment secondFragment = null;
    private BasePagerFragment currentFragment;
    /**
     * Overwritten in the constructor, so this initial 2 never takes effect.
     */
    private int pageCount = 2;
    private VerticalViewPager pager;

    @Override
    public Fragment getItem(int i) {
        return getFragment(i);
    }

    public MainPagerAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
        // Read only here, so a later config change adds or removes the second page only when a new
        // adapter is built.
        pageCount = AppConfigManager.getAppConfig(AppContext.getContext()).getTbSwitch().adMorePageEnable ? 2:1;
        firstFragment = new WifiConnectedApFragment(this);
        if (pageCount == 2) {
            secondFragment = new WifiConnectedMoreFragment();
        }
    }


    @Override
    public int getCount() {
        return pageCount;
    }

    public BasePagerFragment getFragment(int i) {
        BasePagerFragment fragment = null;
        // Any position other than 0 or 1 returns null; with a single page, position 1 also returns
        // null because the second fragment was never created.
        switch (i) {
            case 0:
                fragment = firstFragment;
                break;
            case 1:
                fragment = secondFragment;
                break;
        }
        return fragment;
    }


    public void setPager(VerticalViewPager pager) {
        this.pager = pager;
    }

    public VerticalViewPager getPager() {
        return pager;
    }

    public BasePagerFragment getCurrentFragment() {
        return currentFragment;
    }

    public void setCurrentFragment(BasePagerFragment currentFragment) {
        this.currentFragment = currentFragment;
    }
}
