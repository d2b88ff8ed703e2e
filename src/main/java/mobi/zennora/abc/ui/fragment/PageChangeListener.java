/*
 * Pager listener that debounces page selection: each selection reschedules one shared
 * DelayedPageSelect on the pager, so only the latest selection stays pending.
 */
package mobi.zennora.abc.ui.fragment;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class PageChangeListener implements OnPageChangeListener {
	final WifiMainFragment frag;
	DelayedPageSelect pendingSelect;

	 PageChangeListener(WifiMainFragment f){
		 frag = f; 
		 pendingSelect = new DelayedPageSelect(this);
	}
    void cancelPendingSelect(){
    	frag.pager.removeCallbacks(pendingSelect);
    }
	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {

		// Removing the earlier post restarts the 250 ms wait; selecting 1 then 2 within 250 ms
		// leaves a single post carrying page 2.
		frag.pager.removeCallbacks(pendingSelect);
		pendingSelect.setPage(position);
		frag.pager.postDelayed(pendingSelect, 250);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

}
