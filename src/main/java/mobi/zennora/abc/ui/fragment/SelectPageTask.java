/*
 * Runnable that moves the fragment's pager to a page fixed at construction.
 */
package mobi.zennora.abc.ui.fragment;

class SelectPageTask implements Runnable{
	final int page;
    final WifiMainFragment frag;
	SelectPageTask(WifiMainFragment w,int page){
		frag = w;
		this.page = page;
	}
	 
	@Override
	public void run() {
		frag.pager.setCurrentItem(page);
		
	}
	

}
