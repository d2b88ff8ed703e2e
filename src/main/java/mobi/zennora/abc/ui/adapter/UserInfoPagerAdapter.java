/*
 * Pages a FragmentManager between two user info fragments built once in the constructor, with tab
 * titles taken from a string array resource.
 */
package mobi.zennora.abc.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import mobi.zennora.abc.ui.fragment.MyShareFragment;
import mobi.zennora.abc.ui.fragment.SwiftCreditsFragment;
import mobi.zennora.deluxe.R;

public class UserInfoPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private String[] titles;
    private Context context;
    public UserInfoPagerAdapter(FragmentManager fm, Context c) {
        super(fm);
        this.context = c;
        titles = context.getResources().getStringArray(R.array.userinfo_tab);
        fragments = new ArrayList<Fragment>();
        fragments.add(SwiftCreditsFragment.newInstance(0));
        fragments.add(MyShareFragment.newInstance(1));
    }

    @Override
    public Fragment getItem(int postion) {
        return fragments.get(postion);
    }

    @Override
    public int getCount() {
        // The count follows the title array, while getItem indexes a two-element list, so
        // positions beyond 1 throw IndexOutOfBoundsException.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int postion) {
        return titles[postion];
    }
}
