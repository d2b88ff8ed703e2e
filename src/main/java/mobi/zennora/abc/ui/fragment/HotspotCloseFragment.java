/*
 * Screen shown while a hotspot is active. It displays the hotspot name from the fragment
 * arguments, the password only when the hotspot is encrypted, and a count of connected clients.
 * onCreateView inflates the layout and binds the views with a count of zero. onResume fills in the
 * name and password and queues a delayed message on a handler built around this fragment.
 * updatePeopleCount recounts the successful check results and rewrites the count text. Pending
 * handler messages are cleared on pause and on destroy.
 */
package mobi.zennora.abc.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import hugo.weaving.DebugLog;

import java.util.ArrayList;

import mobi.zennora.app.MyApp;
import mobi.zennora.abc.ui.lifecycle.AnalyticsFragment;
import mobi.zennora.deluxe.R;
import mobi.zennora.wifilibrary.hotspot.WifiApAdmin;
import mobi.zennora.wifilibrary.hotspot.WifiCheckResult;

import org.dragonboy.alog.ALog;

public class HotspotCloseFragment extends AnalyticsFragment {

    /**
     * Shared hotspot admin, obtained in onCreate from the host activity.
     */
    WifiApAdmin hotspotManager;

    private View rootView;
    private TextView connectMsgView;

    /**
     * Number of results whose getSuccess() was true at the last update. It is reset to zero when
     * the list is null.
     */
    private int peopleCount = 0;

    private LinearLayout nameLayout;
    private LinearLayout pwdLayout;
    private TextView nameText;
    private TextView pwdText;

    /**
     * Animation played on the count text each time the text is rewritten.
     */
    Animation numberAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hotspotManager = WifiApAdmin.getInstance(getActivity());
    }

    /**
     * Handler bound to this fragment. onResume queues message 1 on it, and onPause and onDestroy
     * clear its queue.
     */
    Handler handler = new RefreshHandler(this);

    @DebugLog
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_hotspot_close, container, false);
        ALog.d("HotspotCloseFragment", 4, "onCreateView()");
        bindViews();
        return rootView;
    }

    private void bindViews() {
        connectMsgView = (TextView) rootView.findViewById(R.id.connect_msg);
        nameLayout = (LinearLayout) rootView.findViewById(R.id.ll_hotpot_close_name_layout);
        pwdLayout = (LinearLayout) rootView.findViewById(R.id.ll_hotpot_close_pwd_layout);
        nameText = (TextView) rootView.findViewById(R.id.tv_hotpot_close_name);
        pwdText = (TextView) rootView.findViewById(R.id.tv_hotpot_close_pwd);
        // The label starts at zero clients until the first update arrives.
        String conenctMsg = String.format(MyApp.getAppContext().getResources().getString(R.string.hotspot_number_people), 0);
        connectMsgView.setText(conenctMsg);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every pending message and callback for this handler, so nothing is delivered to a
        // destroyed fragment.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override public void onPause() {
        super.onPause();
        handler.removeMessages(0);
    }

    @Override protected String getAnalyticsName() {
        return "HotspotCloseFragment";
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = getArguments();
        ALog.d("HotspotCloseFragment", 4,
                "SpotName:" + bundle.getString("SpotName")
                + "|SpotPwd:***"
                + "|SpotEncrypt:" + bundle.getString("SpotEncrypt"));
        nameText.setText(bundle.getString("SpotName"));
        // The password is shown only when the arguments mark the hotspot as encrypted.
        if (bundle.getBoolean("SpotEncrypt")) {
            pwdText.setText(bundle.getString("SpotPwd"));
        } else {
            pwdText.setText(bundle.getString(""));
        }
        // Clears any pending what-0 messages, then queues message 1 for one second later, so each
        // resume schedules from a fresh start.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    final void updatePeopleCount(ArrayList<WifiCheckResult> results) {
        // A null list only resets the counter. The text on screen keeps its previous value.
        if(results == null) {
            peopleCount = 0;
            return;
        }
        peopleCount = 0;
        // Example: three results with two successes give peopleCount 2, which is formatted into
        // the hotspot_number_people string.
        for(WifiCheckResult result : results) {
            if(result.getSuccess()) {
                peopleCount ++;
            }
        }
        String conenctMsg = String.format(MyApp.getAppContext().getResources().getString(R.string.hotspot_number_people), peopleCount);
        connectMsgView.setText(conenctMsg);
        connectMsgView.startAnimation(numberAnimation);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    final AnimationSet createAnimationSet() {
        // true makes both child animations share the set's interpolator. Together they scale the
        // view from half size to 1.4 times around its centre over 500 ms, play once, and leave no
        // transform after ending.
        AnimationSet animationSet = new AnimationSet(true);
        //创建缩放动画对象
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5F, 1.4F, 0.5F, 1.4F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F); //后四个参数用于设置动画的轴心点
        //设置动画执行的时间
        scaleAnimation.setDuration(500);
        scaleAnimation.setFillAfter(false);
        //循环播放次数
        scaleAnimation.setRepeatCount(0);
        //重新开始
        scaleAnimation.setRepeatMode(Animation.RESTART);

        // Fades from transparent to opaque over the same 500 ms as the scale, so the view grows
        // and appears at the same time.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1.0f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setFillAfter(false);
        //循环播放次数
        alphaAnimation.setRepeatCount(0);
        //重新开始
        alphaAnimation.setRepeatMode(Animation.RESTART);

        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        return animationSet;
    }
}
