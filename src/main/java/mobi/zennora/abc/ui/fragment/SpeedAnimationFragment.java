/*
 * Shows a rotating arrows image and a speedometer gauge, and lets the host push a speed reading
 * into the gauge. onCreateView inflates the layout, then onViewCreated finds both views and starts
 * the rotation. setSpeedValue only has an effect after that point, because the speedometer
 * reference stays null until the view has been created. The other lifecycle overrides only log or
 * call through to the base class.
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

import mobi.zennora.abc.ui.widget.animationview.SpeedometerView;
import mobi.zennora.deluxe.R;

import org.dragonboy.alog.ALog;

public class SpeedAnimationFragment extends Fragment {

    /**
     * Called when the fragment is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ALog.d("TB_SpeedAnimationFragment", 4, "onCreate()");
    }

    private ImageView rotateView;
    private SpeedometerView speedometer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_speed_animation, container, false);
        ALog.d("TB_SpeedAnimationFragment", 4, "onCreateView()");
        return v;
    }

    @DebugLog
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View view) {
        rotateView = (ImageView) view.findViewById(R.id.ivArrpwsRotate);
        // The animation is loaded from resources on each view creation and started at once, so a
        // recreated view starts spinning again.
        Animation rotate = AnimationUtils.loadAnimation(getActivity(), R.anim.arrows_rotate);
        rotateView.startAnimation(rotate);

        speedometer = (SpeedometerView) view.findViewById(R.id.SpeedometerView);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ALog.d("TB_SpeedAnimationFragment", 4, "onAttach()");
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
    }

    /**
     * Animates the gauge to speedValue, passing 1000 and 100 straight through to
     * SpeedometerView.animateSpeed. A call made before onViewCreated does nothing, because
     * speedometer is still null.
     */
    public void setSpeedValue(int speedValue) {
        if (speedometer != null) {
            speedometer.animateSpeed(speedValue, 1000L, 100L);
        }
    }

}
