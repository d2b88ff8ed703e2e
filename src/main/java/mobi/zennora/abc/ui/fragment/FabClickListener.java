/*
 * Click handler for the fragment's floating button that flips the pager between pages 1 and 2,
 * refreshes the button and logs which way it went.
 */
package mobi.zennora.abc.ui.fragment;

import android.view.View;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

class FabClickListener implements View.OnClickListener{
	
	final WifiMainFragment frag;
	
	FabClickListener(WifiMainFragment wf){
		frag = wf;
	}
	@Override
	public void onClick(View v) {
		
		// Current item 0 or 2 gives 1, and 1 gives 2.
		int nextPage = frag.pager.getCurrentItem() % 2 + 1;
		frag.showPage(nextPage, true);
		if( nextPage == 1 ){
			frag.refreshFab(true, true);
			ToolBoxAnalytics.sendUiEvent("ClickFAB", "toList", null);
		}
		else{
			frag.refreshFab(true, false);
			ToolBoxAnalytics.sendUiEvent("ClickFAB", "toMain", null);
		}

	}
	

}
