/*
 * Fragment base that cancels the app image loader's requests for this fragment when the fragment
 * is destroyed.
 */
package mobi.zennora.abc.ui.lifecycle;

import android.support.v4.app.Fragment;

import mobi.zennora.app.MyApp;

public abstract class BaseFragment extends Fragment {
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		MyApp.getImageLoader().cancelFragmentRequests(this);
	}
}
