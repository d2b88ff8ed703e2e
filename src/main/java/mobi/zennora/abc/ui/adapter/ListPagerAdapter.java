/*
 * Pager adapter with three fixed pages created eagerly in the constructor. Positions index
 * straight into the list, so page 0 is the Wi-Fi closed page, 1 the list and 2 the connected page.
 * The current page is tracked only through its setter, which this adapter never calls itself. The
 * list fragment receives this adapter in its constructor.
 */
package mobi.zennora.abc.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import mobi.zennora.abc.ui.fragment.WifiClosedFragment;
import mobi.zennora.abc.ui.fragment.WifiConnectedPagerFragment;
import mobi.zennora.abc.ui.fragment.WifiListFragment;
import mobi.zennora.abc.ui.lifecycle.BasePagerFragment;

public class ListPagerAdapter extends FragmentPagerAdapter {
    private List<BasePagerFragment> fragments = new ArrayList<BasePagerFragment>();
    private BasePagerFragment currentFragment;

    @Override
    public Fragment getItem(int i) {
        return getFragment(i);
    }


    public ListPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments.add(new WifiClosedFragment());
        fragments.add(new WifiListFragment(this));
        fragments.add(new WifiConnectedPagerFragment());
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    public BasePagerFragment getFragment(int i) {
        // Positions outside 0 to 2 throw from the list.
        return fragments.get(i);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // A page matches a view only when that fragment's root view is the same instance; a null
        // object never matches.
        return o != null && ((Fragment) o).getView() == view;
    }


    public BasePagerFragment getCurrentFragment() {
        return currentFragment;
    }

    public void setCurrentFragment(BasePagerFragment currentFragment) {
        this.currentFragment = currentFragment;
    }


}
