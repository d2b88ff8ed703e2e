/*
 * Shows the device's Wi-Fi hotspot state and switches the screen between its on and off forms.
 * onResume reads the current access-point configuration and enabled flag, and later EventBus
 * events update the same state. The single hotspotClosed flag drives the button label and colour,
 * whether the ring search animation is visible, and which child fragment switchFragment puts in
 * the content frame: the create form when closed, the close view when open. The hotspot name,
 * password and encryption flag are shared with the hosting MobileWifiActivity, both through the
 * callback setters and by switchFragment reading them back before it builds each child's
 * arguments. Events are received only between onResume and onPause, and the handlers touch views
 * that initViews must already have found.
 */
package mobi.zennora.abc.ui.fragment;

import android.annotation.TargetApi;
import android.net.wifi.WifiConfiguration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.ValueAnimator;

import hugo.weaving.DebugLog;

import mobi.zennora.app.MyApp;
import mobi.zennora.abc.ui.activity.MobileWifiActivity;
import mobi.zennora.abc.ui.lifecycle.BaseFragment;
import mobi.zennora.deluxe.R;
import mobi.zennora.wifilibrary.hotspot.WifiApAdmin;
import mobi.zennora.wifilibrary.model.CodeFlags;
import mobi.zennora.wifilibrary.util.WifiUtils;

import org.dragonboy.alog.ALog;
import de.greenrobot.event.EventBus;

public class MobileHotspotFragment extends BaseFragment implements HotspotCreateCallback {

  private ImageView peopleIconOne;
  private ImageView peopleIconTwo;
  private ImageView peopleIconThree;
  private ImageView peopleIconFour;
  ImageView externalRingOne;
  ImageView externalRingTwo;
  ImageView externalRingThree;
  ImageView externalRingFour;
  TextView statusText;
  private LinearLayout hotspotLayout;
  Button openButton;

  private FrameLayout hotspotContent;
  private RelativeLayout searchAnimationLayout;
  /**
   * Fetched again on every onResume rather than once, so it follows the activity that currently
   * hosts the fragment.
   */
  WifiApAdmin wifiHotAdmin;
  /**
   * Shown while the hotspot is on, even though its class is the close fragment; hotspotOffFragment
   * is the create form shown while it is off.
   */
  private HotspotCloseFragment hotspotOnFragment;
  HotspotCreateFragment hotspotOffFragment;
  String spotName;
  String spotPassword;
  /**
   * Boxed, so it is null until onResume, setEncryptEnabled or switchFragment assigns it;
   * switchFragment unboxes it when it builds a Bundle.
   */
  Boolean spotEncrypt;
  MobileWifiActivity wifiActivity;
  /**
   * True means the access point is off. It stays false until onResume finds a configured SSID with
   * the access point disabled, or an event reports it off.
   */
  boolean hotspotClosed = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    ALog.d("MobileHotspotFragment", 2, "onCreate");
    super.onCreate(savedInstanceState);
    // Casting here means the fragment may only be hosted by MobileWifiActivity; any other host
    // throws ClassCastException.
    wifiActivity = (MobileWifiActivity) getActivity();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_mobile_hotspot, container, false);
    return rootView;
  }

  @DebugLog @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initViews(view);
  }

  private void initViews(View rootView) {
    // Both child fragments are created anew each time the view is created. switchFragment then
    // reuses these same instances.
    hotspotOnFragment = new HotspotCloseFragment();
    hotspotOffFragment = new HotspotCreateFragment();

    hotspotContent = (FrameLayout) rootView.findViewById(R.id.hotspot_content);

    searchAnimationLayout = (RelativeLayout) rootView.findViewById(R.id.hotspot_search_animation);
    externalRingOne = (ImageView) rootView.findViewById(R.id.wifihot_round_external_one);
    externalRingTwo = (ImageView) rootView.findViewById(R.id.wifihot_round_external_two);
    externalRingThree = (ImageView) rootView.findViewById(R.id.wifihot_round_external_three);
    externalRingFour = (ImageView) rootView.findViewById(R.id.wifihot_round_external_four);
    peopleIconOne = (ImageView) rootView.findViewById(R.id.ic_wifihot_people_one);
    peopleIconTwo = (ImageView) rootView.findViewById(R.id.ic_wifihot_people_two);
    peopleIconThree = (ImageView) rootView.findViewById(R.id.ic_wifihot_people_three);
    peopleIconFour = (ImageView) rootView.findViewById(R.id.ic_wifihot_people_four);
    statusText = (TextView) rootView.findViewById(R.id.hotspot_text);
    hotspotLayout = (LinearLayout)rootView.findViewById(R.id.hotspot_layout);


    openButton = (Button) rootView.findViewById(R.id.hotspot_btn);
    openButton.setOnClickListener(new MobileHotspotClickListener(this));
  }






  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  final void startSearchAnimation() {
    AnimationSet animationSetOne = createPulseAnimationSet();
    AnimationSet animationSetTwo = createPulseAnimationSet();
    AnimationSet animationSetThree = createPulseAnimationSet();
    AnimationSet animationSetFour = createPulseAnimationSet();

    switchFragment(hotspotClosed);
    org.dragonboy.anim.AnimUtils.playTogether(new ValueAnimator[]{
        org.dragonboy.anim.AnimUtils.translationY(800, -800, 0, new View[]{openButton, statusText, hotspotContent}),
        org.dragonboy.anim.AnimUtils.alpha(800, 0, 1, new View[]{hotspotContent})
    }).start();

    searchAnimationLayout.setVisibility(View.VISIBLE);
    openButton.setBackgroundDrawable(MyApp.getAppContext().getResources().getDrawable(R.color.btn_yellow_dark));
    // The four rings start 500 ms apart, at 1, 1.5, 2 and 2.5 seconds. Each ring gets its own
    // AnimationSet, so no two rings share one set's timing.
    externalRingOne.postDelayed(new CircleTwoAnimRunnable(this, animationSetOne), 1000);
    externalRingTwo.postDelayed(new CircleAltAnimRunnable(this, animationSetTwo), 1500);
    externalRingThree.postDelayed(new StartCircleTwoAnimation(this, animationSetThree), 2000);
    externalRingFour.postDelayed(new StartCircleAnimation(this, animationSetFour), 2500);
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  final void stopSearchAnimation() {

    switchFragment(hotspotClosed);

    org.dragonboy.anim.AnimUtils.playTogether(new ValueAnimator[]{
        org.dragonboy.anim.AnimUtils.translationY(800, 800, 0, new View[]{openButton, statusText, hotspotContent}),
        org.dragonboy.anim.AnimUtils.alpha(800, 0, 1, new View[]{hotspotContent})
    }).start();

    switchFragment(hotspotClosed);

    AnimationSet disappearAnimation = createDisappearAnimationSet();
    searchAnimationLayout.startAnimation(disappearAnimation);
    // Green is the colour used for the closed state, and yellow for the open state in
    // startSearchAnimation, onResume and the event handler.
    openButton.setBackgroundDrawable(MyApp.getAppContext().getResources().getDrawable(R.color.btn_green_dark));
    searchAnimationLayout.setVisibility(View.GONE);
  }

  private void switchFragment(boolean hasCreated) {
    try {
      // The activity's values win whenever it holds an SSID. Otherwise the values from onResume or
      // the setters are kept.
      if (wifiActivity.ssid!= null) {
        spotName = wifiActivity.ssid;
        spotPassword = wifiActivity.password;
        spotEncrypt = wifiActivity.connected;
      }

      FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager()
          .beginTransaction();
      // use to pass parameter
      Bundle bundle;
      // hasCreated is the hotspotClosed flag, so true selects the create form and false selects
      // the close view. Both branches pass the same three arguments.
      if (hasCreated) {
        bundle = new Bundle();
        bundle.putString("SpotName", spotName);
        bundle.putString("SpotPwd", spotPassword);
        // If spotEncrypt is still null, unboxing throws NullPointerException here. The catch below
        // then swallows it and no transaction is committed.
        bundle.putBoolean("SpotEncrypt", spotEncrypt);
        ALog.d("MobileHotspotFragment", 4, "SpotName:" + spotName + "|SpotEncrypt:" + spotEncrypt);
        hotspotOffFragment.setArguments(bundle);
        // A child is replaced into hotspot_content only the first time it is used. After that it
        // is only shown, which keeps its existing view and state.
        if (!hotspotOffFragment.isAdded()) {
          fragmentTransaction.replace(R.id.hotspot_content, hotspotOffFragment);
        } else {
          fragmentTransaction.show(hotspotOffFragment);

        }
      } else {

        bundle = new Bundle();
        bundle.putString("SpotName", spotName);
        bundle.putString("SpotPwd", spotPassword);
        bundle.putBoolean("SpotEncrypt", spotEncrypt);
        ALog.d("MobileHotspotFragment", 4, "SpotName:" + spotName + "|SpotEncrypt:" + spotEncrypt);
        hotspotOnFragment.setArguments(bundle);
        if (!hotspotOnFragment.isAdded()) {
          fragmentTransaction.replace(R.id.hotspot_content, hotspotOnFragment);

        } else {
          fragmentTransaction.show(hotspotOnFragment);

        }
      }
      // Allowing state loss lets the switch happen even after the activity has saved its state,
      // for example when an event arrives late. The price is that such a change can be lost if the
      // activity is recreated.
      fragmentTransaction.commitAllowingStateLoss();

    } catch (Exception e) {
      // Any failure, such as getActivity returning null once the fragment is detached, is only
      // printed, and the content frame keeps its previous child.
      e.printStackTrace();
    }

  }

  private AnimationSet createDisappearAnimationSet() {
    // Passing true makes the scale and the alpha share one interpolator, so the shrink and the
    // fade stay in step.
    AnimationSet animationSet = new AnimationSet(true);

    // Shrinks the view from 110% down to nothing around its own centre over 500 ms while it fades
    // out, played once.
    ScaleAnimation scaleAnimation =
        new ScaleAnimation(1.1f, 0f, 1.1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f);
    scaleAnimation.setDuration(500);
    scaleAnimation.setFillAfter(false);
    scaleAnimation.setRepeatCount(0);
    scaleAnimation.setRepeatMode(AlphaAnimation.RESTART);

    AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
    alphaAnimation.setDuration(500);
    alphaAnimation.setFillAfter(false);
    alphaAnimation.setRepeatCount(0);
    alphaAnimation.setRepeatMode(AlphaAnimation.RESTART);

    animationSet.addAnimation(scaleAnimation);
    animationSet.addAnimation(alphaAnimation);

    return animationSet;
  }

  private AnimationSet createPulseAnimationSet() {

    AnimationSet animationSet = new AnimationSet(true);

    // Each cycle the ring grows from its normal size to twice its size around its centre while
    // fading from opaque to invisible. So over 1000 ms a ring swells and vanishes, then starts
    // again.
    ScaleAnimation scaleAnimation =
        new ScaleAnimation(1f, 2f, 1f, 2f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f);
    scaleAnimation.setDuration(1000);
    scaleAnimation.setFillAfter(false);
    // -1 equals Animation.INFINITE, so the pulse repeats until the animation is cleared or the
    // view is hidden.
    scaleAnimation.setRepeatCount(-1);
    scaleAnimation.setRepeatMode(AlphaAnimation.INFINITE);

    AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
    alphaAnimation.setDuration(1000);
    alphaAnimation.setFillAfter(false);
    alphaAnimation.setRepeatCount(-1);
    alphaAnimation.setRepeatMode(AlphaAnimation.INFINITE);

    animationSet.addAnimation(scaleAnimation);
    animationSet.addAnimation(alphaAnimation);

    return animationSet;
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  @Override
  public void onResume() {
    super.onResume();
    // Paired with the unregister in onPause, so onEventMainThread only runs while the fragment is
    // resumed.
    EventBus.getDefault().register(this);
    wifiHotAdmin = WifiApAdmin.getInstance(getActivity());
    ALog.d("MobileHotspotFragment", 4, "mWifiHotAdmin.isWifiApEnabled():" + wifiHotAdmin.isWifiApEnabled());
    WifiConfiguration wifiConfiguration = wifiHotAdmin.getApConfiguration();
    // Without a stored configuration or SSID, the else branch only sets defaults. The button, the
    // animation and the content frame are then left as they were until an event arrives.
    if (wifiConfiguration != null && wifiConfiguration.SSID != null ) {
        ALog.d("MobileHotspotFragment", 4, "wifiConfiguration:" + wifiConfiguration.toString());
        ALog.d("MobileHotspotFragment", 4, "SSID:" + wifiConfiguration.SSID);
        // The platform stores the SSID wrapped in double quotes, so the quotes are removed before
        // it is shown or passed on.
        spotName = WifiUtils.unquote(wifiConfiguration.SSID);
        spotPassword = WifiUtils.unquote(wifiConfiguration.preSharedKey);
        ALog.d("MobileHotspotFragment", 4, "pwd set:" + (wifiConfiguration.preSharedKey != null));
        // Bit 0 of allowedKeyManagement is KeyMgmt.NONE. Encryption therefore counts as on
        // whenever the open, no-key mode is not allowed.
        spotEncrypt = !(wifiConfiguration.allowedKeyManagement.get(0));
        if (wifiHotAdmin.isWifiApEnabled()) {
            hotspotClosed = false;
        } else {
            hotspotClosed = true;
        }

      if (hotspotClosed) {
          searchAnimationLayout.setVisibility(View.GONE);
          openButton.setText(getString(R.string.lbl_open));
          openButton.setBackgroundDrawable(MyApp.getAppContext().getResources().getDrawable(R.color.btn_green_dark));

      } else {
        searchAnimationLayout.setVisibility(View.VISIBLE);
        openButton.setText(getString(R.string.turn_off));
        openButton.setBackgroundDrawable(MyApp.getAppContext().getResources().getDrawable(R.color.btn_yellow_dark));
      }

      switchFragment(hotspotClosed);
    } else {
        // These defaults leave spotEncrypt non-null, so a later switchFragment can unbox it.
        spotName = "";
        spotPassword = "";
        spotEncrypt = true;
        hotspotClosed = false;
    }



  }

  @Override
  public void onPause() {
    super.onPause();
    EventBus.getDefault().unregister(this);
  }



  @Override public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);

  }

  /**
   * These three setters implement HotspotCreateCallback. Each stores the value locally and
   * forwards it to the activity, so switchFragment reads the same value back from wifiActivity
   * later.
   */
  @Override public void setSpotName(String spotName) {
    this.spotName = spotName;
    wifiActivity.setSpotName(spotName);
  }

  @Override public void setSpotPassword(String spotPwd) {
    this.spotPassword = spotPwd;
    wifiActivity.setSpotPassword(spotPwd);

  }

  @Override
  public void setEncryptEnabled(Boolean enabledSpotEncrypt) {
    this.spotEncrypt = enabledSpotEncrypt;
    wifiActivity.setEncryptEnabled(enabledSpotEncrypt);
  }


  /**
   * EventBus finds this handler by its onEventMainThread name and calls it on the UI thread, so it
   * can touch views directly.
   */
  public void onEventMainThread(CodeFlags mCode) {
    // Events with code 10 or 12 are ignored entirely. Every other code is treated as an on or off
    // report, decided by isThirteen.
    if (mCode.code != 10 && mCode.code != 12) {

    if (mCode.isThirteen ) {
      hotspotClosed = false;
      // The animation layout's visibility records the state that was last applied. A repeated
      // report of the same state returns here without redoing the UI or the fragment switch. For
      // example, two isThirteen events in a row: the first shows the layout and swaps in the close
      // view, and the second stops here.
      if (searchAnimationLayout.getVisibility() == View.VISIBLE) return;
     } else {
      hotspotClosed = true;
      if (searchAnimationLayout.getVisibility() == View.GONE) return;
    }

    if (hotspotClosed) {
      searchAnimationLayout.setVisibility(View.GONE);
      openButton.setText(getString(R.string.lbl_open));
      openButton.setBackgroundDrawable(MyApp.getAppContext().getResources().getDrawable(R.color.btn_green_dark));
    } else {
      searchAnimationLayout.setVisibility(View.VISIBLE);
      openButton.setText(getString(R.string.turn_off));
      openButton.setBackgroundDrawable(MyApp.getAppContext().getResources().getDrawable(R.color.btn_yellow_dark));
     }

    // Runs only after the state has really changed, so the content frame swaps to the form that
    // matches the new flag.
    switchFragment(hotspotClosed);
    }
  }


}
