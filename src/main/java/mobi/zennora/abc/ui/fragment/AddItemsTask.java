/*
 * Runnable that saves every element of a list through the fragment's connect helper, casting each
 * to ItemDetail; a non-ItemDetail element throws ClassCastException and stops later saves.
 */
package mobi.zennora.abc.ui.fragment;

import java.util.List;

import mobi.zennora.abc.ui.model.ItemDetail;

class AddItemsTask implements Runnable{
	final List itemList;
	final WifiMainFragment frag;

	 AddItemsTask( WifiMainFragment w,List list){
		frag = w;
		itemList = list;
	}
		@Override
		public void run() {
			for(Object o : itemList){
				frag.connectHelper.saveWifiItem(( ItemDetail ) o);
			}
			
		}

}
