/*
 * Hosts a fragment whose real behavior lives in an object made by SdkLoader. Each lifecycle
 * callback gets that delegate and forwards to it, and falls back to the base Fragment behavior
 * when the loader returns null. The delegate is cached in a field on first success, so onCreate,
 * onCreateView and onActivityCreated share one instance.
 */
package nativesdk.ad.adsdk.modules.activityad;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nativesdk.ad.adsdk.modules.activityad.loader.SdkLoader;

public class AdFragmentHost extends Fragment {

	DexFragmentInterface delegate;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This local shadows the field; getFragment fills the field on its first successful call.
		DexFragmentInterface delegate = getFragment();
		if (delegate != null) {
			delegate.onCreate(savedInstanceState);
		}
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		DexFragmentInterface delegate = getFragment();
		
		if (delegate != null) {			
			return delegate.onCreateView(inflater, container, savedInstanceState);
		}
		
		// With no delegate, the base Fragment returns null here, so the fragment shows no view.
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		DexFragmentInterface delegate = getFragment();
		if (delegate != null) {
			delegate.onActivityCreated(savedInstanceState);
		}
	}

	// lazily creates the fragment implementation loaded by the SDK loader
	private synchronized DexFragmentInterface getFragment() {

		// A null result from the loader leaves the field null, so the next lifecycle call tries
		// loading again.
		if (delegate == null) {
			delegate = (DexFragmentInterface) SdkLoader.getInstance(getActivity())
					.newFragment("nativesdk.ad.adsdkcore.fragments.AvAdFragment", this);
		}

		return delegate;
	}


}
