/*
 * Runnable holding a page index that PageChangeListener updates through setPage before posting it
 * with a delay.
 */
package mobi.zennora.abc.ui.fragment;

class DelayedPageSelect implements Runnable {
	int page;
	final PageChangeListener listener;

	DelayedPageSelect(PageChangeListener pc){
		 listener = pc;
	}
	void setPage(int page) {
		this.page = page;
	}

	@Override
	public void run() {

	}

}
