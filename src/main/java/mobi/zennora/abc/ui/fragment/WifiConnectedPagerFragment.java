/*
 * Hosts a vertical ViewPager of child pages from MainPagerAdapter and passes visibility changes on
 * to the current child page only. Analytics tracking is turned off for this container. Other code
 * calls refreshFirstPage to make the first child, a WifiConnectedApFragment, reload its data.
 */
package mobi.zennora.abc.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hugo.weaving.DebugLog;

import mobi.zennora.abc.ui.adapter.MainPagerAdapter;
import mobi.zennora.abc.ui.lifecycle.BasePagerFragment;
import mobi.zennora.abc.ui.widget.viewpager.VerticalViewPager;
import mobi.zennora.deluxe.R;

import org.dragonboy.alog.ALog;

public class WifiConnectedPagerFragment extends BasePagerFragment {
	private VerticalViewPager viewPager;
	private MainPagerAdapter pagerAdapter;
	
	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ALog.d("TB_WifiConnectedFragment", 2, "onCreate");
		
		setTrackingEnabled(false);
	}
	
	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ALog.d("TB_WifiConnectedFragment", 2, "onCreateView");
		return inflater.inflate(R.layout.fragment_wifi_connected, container, false);
	}

	@Override @DebugLog public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ALog.d("TB_WifiConnectedFragment", 2, "onViewCreated");
		
		viewPager = (VerticalViewPager) view.findViewById(R.id.viewPager);
		
		pagerAdapter = new MainPagerAdapter(getChildFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		// The adapter is attached first, and is then given the pager and this fragment as its
		// parent.
		pagerAdapter.setPager(viewPager);
		
		pagerAdapter.setCurrentFragment(this);
	}
	
	/**
	 * If this fragment is not effectively visible, nothing is dispatched and no child is told.
	 * Otherwise only the current page's fragment is notified, and only when it is resumed.
	 */
	@Override public void dispatchVisibility(boolean visible, boolean notifyChildren) {
		if(isEffectivelyVisible()){
			super.dispatchVisibility(visible, notifyChildren);			
		}else{
			return;
		}
		if (notifyChildren) {
			int pos = viewPager.getCurrentItem();
			BasePagerFragment fragment = pagerAdapter.getFragment(pos);

			if(fragment.isResumed()){
				fragment.dispatchVisibility(visible, notifyChildren);
			}			
		}
	}
	
	@Override protected String getAnalyticsName() {
		return "WifiConnectedFragment";
	}

	public void refreshFirstPage() {
		// Does nothing until the adapter exists and page 0 has a fragment. The cast requires page
		// 0 to be a WifiConnectedApFragment.
		if (pagerAdapter == null || pagerAdapter.getFragment(0) == null) {		
		} else{
			WifiConnectedApFragment wifiConnectedApFragment = (WifiConnectedApFragment) pagerAdapter.getFragment(0);
	        if(wifiConnectedApFragment.isAdded()){
	        	wifiConnectedApFragment.refreshData();
	        }
		}
	}
}
