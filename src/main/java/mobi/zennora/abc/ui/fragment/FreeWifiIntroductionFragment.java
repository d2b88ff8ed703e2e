/*
 * A pager page that only inflates a static introduction layout and reports a fixed analytics name.
 * Its create and view-created overrides just defer to the base class.
 */
package mobi.zennora.abc.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import mobi.zennora.abc.ui.lifecycle.BasePagerFragment;
import mobi.zennora.deluxe.R;

public class FreeWifiIntroductionFragment extends BasePagerFragment {

  private View rootView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflated with attachToRoot false, because the fragment manager attaches the returned view to
    // the container itself.
    rootView = inflater.inflate(R.layout.fragment_freewifi_introduction, container, false);
    return rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }


  @Override
  protected String getAnalyticsName() {
    return "FreeWifiIntroductionFragment";
  }
}
