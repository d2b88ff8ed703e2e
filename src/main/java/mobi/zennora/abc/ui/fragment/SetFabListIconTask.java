/*
 * Runnable that sets the fragment's floating button image to the list drawable; frag.fab must be
 * set when it runs.
 */
package mobi.zennora.abc.ui.fragment;

import mobi.zennora.deluxe.R;

class SetFabListIconTask implements Runnable{
   final WifiMainFragment frag;
   SetFabListIconTask(WifiMainFragment wf){
		frag = wf;
	}
  @Override
	public void run() {
		frag.fab.setImageResource(R.drawable.fab_list_n);
		
	}
}
