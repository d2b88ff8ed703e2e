/*
 * Shows a layered animation. A circuit image plays its own animation, while three ring images play
 * the same looping diffuse animation, started one after another. bindViews does all of this once
 * the view is created. The first ring starts at once. The second and third start from runnables
 * posted to their own views, and those runnables reach back into this fragment's package-private
 * ring fields. setSafeIcon swaps the centre icon when asked.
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

import mobi.zennora.app.MyApp;
import mobi.zennora.deluxe.R;

import org.dragonboy.alog.ALog;

public class SafeAnimationFragment extends Fragment {

    private ImageView circuitView;
    private ImageView circleOneView;
    /**
     * Package-private so that CircleTwoRunnable and CircleThreeRunnable can start their animations
     * on these views.
     */
    ImageView circleTwoView;
    ImageView circleThreeView;
    private ImageView safeIconView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ALog.d("TB_SafeAnimationFragment", 4, "onCreate()");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_safe_animation, container, false);
        return v;
    }

    @DebugLog
    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    private void bindViews(View v) {
        circuitView = (ImageView) v.findViewById(R.id.ivCircuit);
        Animation circuit = AnimationUtils.loadAnimation(getActivity(), R.anim.ciruit_alpha);
        circuitView.startAnimation(circuit);
        circleOneView = (ImageView) v.findViewById(R.id.ivCircleOne);
        circleTwoView = (ImageView) v.findViewById(R.id.ivCircleTwo);
        circleThreeView = (ImageView) v.findViewById(R.id.ivCircleThree);
        safeIconView = (ImageView) v.findViewById(R.id.ivIcSafe);
        // Each ring loads its own Animation instance, so the rings keep separate timing even
        // though they share the same resource.
        Animation circleOneAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.circle_diffuse_infinite);
        Animation circleTwoAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.circle_diffuse_infinite);
        Animation circleThreeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.circle_diffuse_infinite);
        circleOneView.setVisibility(View.VISIBLE);
        circleTwoView.setVisibility(View.VISIBLE);
        circleThreeView.setVisibility(View.VISIBLE);
        circleOneView.startAnimation(circleOneAnimation);
        ALog.d("TB_SafeAnimationFragment", 4, "mIvCircleOne start");
        // Staggered starts: ring one at 0 ms, ring two at 1000 ms and ring three at 2500 ms (2 *
        // 1000 + 500).
        circleTwoView.postDelayed(new CircleTwoRunnable(this, circleTwoAnimation), 1 * 1000);
        circleThreeView.postDelayed(new CircleThreeRunnable(this, circleThreeAnimation), 2 * 1000 + 500);
    }

    public void setSafeIcon(int resid) {
        // The icon is only changed while the fragment is added to an activity.
        if (isAdded()) {
            safeIconView.setImageDrawable(MyApp.getAppContext().getResources().getDrawable(resid));
        }
    }


    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        ALog.d("TB_SafeAnimationFragment", 4, "onAttach()");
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
}
