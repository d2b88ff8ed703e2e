/*
 * Shows a signal animation: a radial image plays a diffuse animation, and two TitanicImageView
 * circles are each handed to their own MaskAnimationController. bindViews sets everything up once
 * the view exists. onDestroyView cancels both controllers, so they live only as long as the view.
 */
package mobi.zennora.abc.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import hugo.weaving.DebugLog;

import mobi.zennora.abc.ui.animation.MaskAnimationController;
import mobi.zennora.abc.ui.view.TitanicImageView;
import mobi.zennora.deluxe.R;

import org.dragonboy.alog.ALog;

public class SignalAnimationFragment extends Fragment {

    private ImageView radialView;

    /**
     * Created in bindViews, so they are non-null only after onViewCreated; onDestroyView relies on
     * this.
     */
    private MaskAnimationController signalCircleAnim;
    private MaskAnimationController signalCircleOneAnim;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ALog.d("TB_SignalAnimationFragment", 4, "onCreate()");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_signal_animation, container, false);
        ALog.d("TB_SignalAnimationFragment", 4, "onCreateView()");
        return v;
    }

    @DebugLog
    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    private void bindViews(View v) {
        radialView = (ImageView) v.findViewById(R.id.ivSignalRadial);
        Animation ra = AnimationUtils.loadAnimation(getActivity(), R.anim.radial_diffuse);
        // The radial animation starts immediately, before the two circle controllers are set up.
        radialView.startAnimation(ra);
        TitanicImageView tiv1 = (TitanicImageView) v.findViewById(R.id.tiSignalCircle);
        signalCircleAnim = new MaskAnimationController(getActivity());
        // The controller is kept in a field so that it can be cancelled when the view is
        // destroyed.
        signalCircleAnim.startWhenReady(tiv1);
        TitanicImageView tiv2 = (TitanicImageView) v.findViewById(R.id.tiSignalCircleOne);
        signalCircleOneAnim = new MaskAnimationController(getActivity());
        signalCircleOneAnim.startWhenReady(tiv2);
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels both mask animations while the view is torn down, so they stop driving views
        // that are being destroyed.
        signalCircleAnim.cancel();
        signalCircleOneAnim.cancel();
    }
}
