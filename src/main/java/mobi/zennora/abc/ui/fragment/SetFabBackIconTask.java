/*
 * Runnable that sets the fragment's floating button image to the back drawable; frag.fab must be
 * set when it runs.
 */
package mobi.zennora.abc.ui.fragment;

import mobi.zennora.deluxe.R;

class SetFabBackIconTask implements Runnable{
    final WifiMainFragment frag;
	SetFabBackIconTask (WifiMainFragment wf) {
		
		frag = wf;
	}
	@Override
	public void run() {
		frag.fab.setImageResource(R.drawable.fab_back_n);
		
	}

}
