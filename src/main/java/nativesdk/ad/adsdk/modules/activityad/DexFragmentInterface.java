package nativesdk.ad.adsdk.modules.activityad;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The fragment body AdFragmentHost hands its lifecycle to.
 */
public interface DexFragmentInterface {
    void onCreate(Bundle savedInstanceState);

    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void onActivityCreated(Bundle savedInstanceState);
}
