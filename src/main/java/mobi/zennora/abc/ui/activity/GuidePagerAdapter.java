/*
 * Gives the guide ViewPager a list holding one GuideFourthFragment, built with the adapter, so the
 * pager has a single page.
 */
package mobi.zennora.abc.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

class GuidePagerAdapter extends FragmentPagerAdapter {

	final GuideActivity guideActivity;
	private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	public GuidePagerAdapter(GuideActivity instance, FragmentManager fm) {
		super(fm);
		this.guideActivity = instance;
		fragments.add(new GuideFourthFragment());
	}

	@Override
	public Fragment getItem(int arg0) {
		// Returns the same pre-built instance on every call; any position other than 0 throws
		// IndexOutOfBoundsException.
		return fragments.get(arg0);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
