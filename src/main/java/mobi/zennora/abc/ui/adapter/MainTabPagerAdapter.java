/*
 * Supplies the fragments for the main tab pager: a Wi-Fi page, a tools page and, only when the
 * remote app config's news switch is on, a feature fragment from AdSdkManager. The fragment list
 * is fixed once in the constructor, so a config change takes effect only when a new adapter is
 * built. Page titles are chosen by position to match that order, and getViewPager simply returns
 * the viewPager field.
 */
package mobi.zennora.abc.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

import mobi.zennora.abc.ad.AdSdkManager;
import mobi.zennora.abc.ui.fragment.ToolsFragment;
import mobi.zennora.abc.ui.fragment.WifiMainFragment;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;

public class MainTabPagerAdapter extends FragmentPagerAdapter {
    private final Context context;
    private List<Fragment> fragments;
    
    private ViewPager viewPager;

    public MainTabPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        fragments = new ArrayList<>();
        fragments.add(new WifiMainFragment());
        fragments.add(new ToolsFragment());
        if(AppConfigManager.getAppConfig(this.context).getTbSwitch().newsEnable){
            fragments.add(AdSdkManager.getInstance().createFeatureFragment());
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside 0 to 2 fall through the switch and get an empty title; position 2
        // exists only when the news switch added a third fragment.
        String title = "";
        switch (position) {
            case 0:
                title = context.getString(R.string.tab_wifi);
                break;
            case 1:
                title = context.getString(R.string.tab_toolbox);
                break;
            case 2:
                title = context.getString(R.string.tab_market);
                break;
        }
        return title;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

}
