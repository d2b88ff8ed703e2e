/*
 * Builds and runs a popup that reports a memory clean: a wave ball, two animated counters, close
 * and settings buttons, and an ad area below. For view types 3 and 5 with an ad config present,
 * the constructor builds the views and then requests an ad, whose ready or error callback fills
 * the ad area or styles the panel. show slides the panel in, starts MemoryLoadTask to fetch the
 * final percentage and schedules AutoHideRunnable. The close button, settings button, ad close,
 * privacy click and timer each end in hideWithAnimation, while a configuration change goes
 * straight to the window manager's hide. release cancels a running memory task and drops the ball
 * animator, which MemoryLoadTask checks before animating.
 */
package swift.mobi.dotc.boostball.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.fentalix.swift.common.library.component.AnalyticsManager;
import mobi.zennora.adlibrary.AdManager2;
import mobi.zennora.adlibrary.AdRequestCallback;
import mobi.zennora.adlibrary.AdSlot;
import mobi.zennora.adlibrary.AdViewHolder;
import mobi.zennora.adlibrary.SlotInfoBuilder;
import mobi.zennora.adlibrary.event.AdInterstitial;
import swift.mobi.dotc.boostball.BoostBallManager;
import swift.mobi.dotc.boostball.Ids;
import swift.mobi.dotc.boostball.Layouts;
import swift.mobi.dotc.boostball.b.BoostWindowManager;
import swift.mobi.dotc.boostball.b.WaveAnimator;
import swift.mobi.dotc.boostball.c.AppContextHolder;
import swift.mobi.dotc.boostball.c.Logger;
import swift.mobi.dotc.boostball.c.SharedPrefs;
import swift.mobi.dotc.boostball.util.Utils;

/**
 * 加速成功icon布局界面
 */
public class BoostWindow extends RelativeLayout implements View.OnClickListener, AdRequestCallback {
	/**
	 * Bound to the looper of the thread that builds the window. show posts the auto-hide task
	 * here, and cancel and hide remove it.
	 */
	private Handler handler = new Handler();
	private TextView titleText;
	private RelativeLayout container;
	private RelativeLayout successLayout;
	/**
	 * Drives the ball's wave; set to null by release.
	 */
	WaveAnimator ballController;
	TextView availableMemoryText;
	TextView percentText;
	Context appContext;
	LinearLayout adLayout;
	protected TextView availableText;
	protected TextView replaceText;
	private int memoryPercent; //原始百分比
	private int availableMemoryMb;//可用内存大小
	private AsyncTask memoryTask;
	/**
	 * Static, so it affects every window built afterwards; when true, initViews hides the settings
	 * button.
	 */
	public static boolean hideSettings = false;
	/**
	 * Values 3 and 5 choose the ad slot and the analytics event names; for any other value no ad
	 * is requested.
	 */
	int viewType;
	public int getViewType() {
		return viewType;
	}

	public BoostWindow(Context context, int percent, int availableMemoryMb, int type) {
		super(context);
		appContext = AppContextHolder.getAppContext(context);
		memoryPercent = percent;
		this.availableMemoryMb = availableMemoryMb;
		this.viewType = type;
		// Views are built before the ad request because the ready or error callback writes into
		// adLayout and successLayout.
		initViews(appContext);
		if (BoostBallManager.getAdConfig() != null) {
			if (viewType == 3) {
				AdManager2.loadAd(new SlotInfoBuilder(BoostBallManager.getAdConfig().primaryAd).build(), this);
			}else if (viewType == 5){
				// Type 5 prefers the secondary slot and falls back to the primary one when no
				// secondary slot is configured.
				AdSlot adSlot = BoostBallManager.getAdConfig().secondaryAd==null?BoostBallManager.getAdConfig().primaryAd:BoostBallManager.getAdConfig().secondaryAd;
				AdManager2.loadAd(new SlotInfoBuilder(adSlot).build(),this);
			}
		}
	}

	/**
	 * Layout-inflation path: it builds no views and loads no ad, and viewType stays 0.
	 */
	public BoostWindow(Context context, AttributeSet attrs) {
		super(context, attrs);
		appContext = context;
	}



	/**
	 * One instance per window, so removeCallbacks cancels exactly the timer that show posted.
	 */
	private Runnable autoHideTask = new AutoHideRunnable(this);
	boolean adShown;
	public boolean isAdShown() {
		return adShown;
	}

	public void release(){
		// Only a running task is cancelled. ballController is dereferenced, so it must not have
		// been released already.
		if(memoryTask != null && memoryTask.getStatus() == AsyncTask.Status.RUNNING) {
			memoryTask.cancel(true);
		}
		ballController.stopAnimation();
		ballController = null;
		adShown = false;
	}

	private void initViews(Context context) {
		container = new RelativeLayout(context);
		// The container is fixed at 330dp tall. The success panel takes 165dp of it, and an ad is
		// later placed below the view with id boost_success_layout.
		addView(container, LayoutParams.MATCH_PARENT, Utils.dpToPx(context, 330));
		successLayout = (RelativeLayout)View.inflate(context, Layouts.boost_success_layout, null);
		titleText = (TextView) successLayout.findViewById(Ids.text_title);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, Utils.dpToPx(context, 165));
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		availableMemoryText = (TextView) successLayout.findViewById(Ids.avalible_memory_text);
		percentText = (TextView)successLayout.findViewById(Ids.replace_memory_number);
		availableText = (TextView) successLayout.findViewById(Ids.avalible_text);
		replaceText = (TextView) successLayout.findViewById(Ids.repalce_text);
		String memroyText = String.valueOf(availableMemoryMb) + "M";
		availableMemoryText.setText(memroyText);
		// animateNumbers later counts both labels up from 0 to the loaded percentage.
		percentText.setText("0");

		ImageView closeButton = (ImageView) successLayout.findViewById(Ids.close_button);
		closeButton.setOnClickListener(this);
		ImageView settingsButton = (ImageView) successLayout.findViewById(Ids.settings_button);
		if (hideSettings) {
			settingsButton.setVisibility(View.GONE);
		}
		settingsButton.setOnClickListener(this);
		BoostBallView noCacheArcView = (BoostBallView)successLayout.findViewById(Ids.ballview);
		// The water level starts at the constructor's percentage as a fraction, so 40 gives 0.4.
		// MemoryLoadTask later hands the loaded value to the wave animator.
		noCacheArcView.setMemoryPercentage(memoryPercent);
		noCacheArcView.setWaterLevelRatio(memoryPercent/100f);
        noCacheArcView.setRingWidths(0, 0, Utils.dpToPx(context, 5), Color.parseColor("#c4e9ff"));
		noCacheArcView.setBackgroundColor(Color.TRANSPARENT);
		noCacheArcView.setTextStyle(Color.parseColor("#7292cc"),32);
		noCacheArcView.setShowWave(true);
		noCacheArcView.setWaveColors(Color.parseColor("#403cb3ff"), Color.parseColor("#804db9f1"));
		ballController = new WaveAnimator(noCacheArcView);
		container.addView(successLayout, layoutParams);
		// Inflated now, but attached to the container only when an ad view arrives.
		adLayout = (LinearLayout)View.inflate(appContext, Layouts.boost_success_ad_layout, null);
		if (viewType == 3) {
			AnalyticsManager.getInstance(appContext).sendEvent("AutoClean_Popup", null, null);
		}else if (viewType == 5) {
			AnalyticsManager.getInstance(appContext).sendEvent("ClickClean_Key_Popup", null, null);
		}
	}
	
	/** 显示广告*/
    private void showAd(AdViewHolder holder) {
    	// A holder view that already has a parent is only detached, not shown. A fresh view is
    	// added below the panel and sets adShown, which changes the suffix of every later close
    	// event.
    	if(holder != null && holder.getView() != null) {
    		if(holder.getView().getParent() != null) {
    			((ViewGroup)holder.getView().getParent()).removeView(holder.getView());
    		} else {
    			// Clears any earlier ad so adLayout holds one ad view.
    			adLayout.removeAllViewsInLayout();
				AnalyticsManager.getInstance(appContext).sendEvent("AutoClean_PopupAD_Show", null, null);
    			adShown = true;
    			holder.dismiss();
    			adLayout.addView(holder.getView(), LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    			LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    			layoutParams.addRule(RelativeLayout.BELOW, Ids.boost_success_layout);
    			holder.setAdClickListener(new BoostWindowDismissListener(this));
				holder.setPrivacyClickListener(new WindowCloseClickListener(this));
				// addView throws if adLayout already has a parent, as when a second ad arrives;
				// the error is logged and the first attachment stays.
				try {
					container.addView(adLayout, layoutParams);
				} catch (Exception e) {
					Logger.logError(e);
				}
    		}
    	} else {
    		// With no ad, the success panel gets a white rounded background so it stands on its
    		// own.
    		Drawable drawable = createRoundedBackground(appContext, Color.WHITE);
    		setBackgroundCompat(successLayout, drawable);
    	}
        
    }
    

	/**
	 * Directions for createSlideAnimation: VISITLE slides in from one own height below, and any
	 * other value slides out downward by the same distance.
	 */
	private static final int ANIM_TYPE_VISITLE = -1;
	private static final int ANIM_TYPE_INVISIBLE = 1;
	
	private Animation createSlideAnimation(int what) {
		Logger.logDebug("animVisible");
		Animation animationIn;
		if (what == ANIM_TYPE_VISITLE) {
			Logger.logDebug("ANIM_TYPE_VISITLE");
			animationIn = new TranslateAnimation(
		            TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
		            TranslateAnimation.RELATIVE_TO_SELF, 1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f
		    );
		} else {
			Logger.logDebug("ANIM_TYPE_invisible");
			animationIn = new TranslateAnimation(
		            TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
		            TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f
		    );
		}
		
		// Both directions take 400 ms.
		animationIn.setDuration(400);
		return  animationIn;
	}
	
	/**
	 * 内存的动画加载
	 */
	final void animateNumbers(int percent) {
	    // Two one-second animators run together from 0 to percent, one for each label's update
	    // listener.
	    List<Animator> animList = new ArrayList<Animator>();
	    
	    ValueAnimator anim = new ValueAnimator();
	    anim.setObjectValues(0,percent); 
	    anim.setDuration(1000);
	    
	    anim.addUpdateListener(new MemoryTextUpdateListener(this));
	    animList.add(anim);
	    
	    ValueAnimator textAnim = new ValueAnimator();
	    textAnim.setObjectValues(0,percent);
	    textAnim.setDuration(1000);
	    textAnim.addUpdateListener(new PercentTextUpdateListener(this));
	    animList.add(textAnim);

	   
	    AnimatorSet animSet = new AnimatorSet();
	    animSet.playTogether(animList);
	    animSet.start();
	}


	/** 取消自动隐藏*/
	public void cancelAutoHide() {
		try {
			// Removes only the pending timer; the window stays on screen.
			handler.removeCallbacks(autoHideTask);
		} catch (Exception e) {
			Logger.logError(e);
		}
	}

	/** 隐藏加速成功布局*/
	final void hideWithAnimation() {
		try {
			// The timer is cleared first so it cannot start a second hide while this slide-out
			// runs.
			handler.removeCallbacks(autoHideTask);
		} catch (Exception e){
			Logger.logDebug(e);
		}
		Animation animation = createSlideAnimation(ANIM_TYPE_INVISIBLE);
		container.startAnimation(animation);
		// The animation begins on a later frame, so setting the listener after startAnimation
		// still catches its end, where FadeAnimationListener removes the window.
		animation.setAnimationListener(new FadeAnimationListener(this));
	}

	/**
	 * 方向改变时，隐藏加速窗口
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		if (viewType == 5) {
			AnalyticsManager.getInstance(appContext).sendEvent("ClickClean_Other_Close_Orientation_Change_" + (adShown?"1":"0"), null, null);
		}else if (viewType == 3) {
			AnalyticsManager.getInstance(appContext).sendEvent("Autoclean_Other_Close_Orientation_Change_" + (adShown?"1":"0"), null, null);
		}
		// Any configuration change, not only rotation, closes the window at once through the
		// manager, with no slide-out.
		BoostWindowManager.getInstance(appContext).hide();
		super.onConfigurationChanged(newConfig);
	}


	public void show() {
		Logger.logDebug("scrollOut");
	    Animation animation = createSlideAnimation(ANIM_TYPE_VISITLE);
	    container.startAnimation(animation);
		startMemoryTask();
		if (viewType == 3) {
			// Type 3 increments the stored popup count and records the time and date of this show.
			int todayCnt = SharedPrefs.getInt(appContext, "daily_popup_already_show_time",0)+1;
			SharedPrefs.putLong(appContext, "last_boost_memory_success_time",System.currentTimeMillis());
			SharedPrefs.putInt(appContext, "daily_popup_already_show_time",todayCnt);
			SharedPrefs.putString(appContext, "last_show_popup_date", Utils.getDateString());
		}
		// The auto-hide delay comes from prefs and defaults to 8000 ms.
		handler.postDelayed(autoHideTask, SharedPrefs.getLong(appContext, "boost_success_window_show_time",8000L));
	}


	private void setBackgroundCompat(View view, Drawable d) {
        if (d != null) {
            // setBackground exists only from API 16, so older devices use the deprecated setter; a
            // null drawable is ignored.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackgroundDrawable(d);
            } else {
                view.setBackground(d);
            }
        }
    }

    /**
     * Returns a new solid drawable in the given colour with 8dp rounded corners.
     */
    public static Drawable createRoundedBackground(Context context, int color) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(color);
		drawable.setCornerRadius(Utils.dpToPx(context, 8));
		return drawable;
    }
	
	@Override
	public void onClick(View v) {
		// Close and settings both end in hideWithAnimation. Settings also broadcasts an action
		// built from the package name followed by open_clean_settings.
		if (v.getId() == Ids.close_button) {
			if (viewType == 3) {
				AnalyticsManager.getInstance(appContext).sendEvent("AutoClean_Click_Close_" + (adShown?"1":"0"), null, null);
			}else if (viewType == 5) {
				AnalyticsManager.getInstance(appContext).sendEvent("ClickClean_Click_Close_" + (adShown?"1":"0"), null, null);
			}
		} else if (v.getId() == Ids.settings_button) {
			Logger.logDebug("open settings");
			openCleanSettings(appContext);
			AnalyticsManager.getInstance(appContext).sendEvent("Autoclean_Click_Setting", null, null);
		}
		hideWithAnimation();
	}

	/**
	 * Interstitial results are ignored; this window shows ads only as views through onAdReady.
	 */
	@Override
	public void onAdLoaded(AdInterstitial ad) {

	}

	@Override
	public void onAdReady(AdViewHolder holder) {
		Logger.logDebug("onViewLoaded");
		AnalyticsManager.getInstance(appContext).sendEvent("AutoClean_GainAD_Success", null, null);
		showAd(holder);
	}

	@Override
	public void onError(int error) {
		// A failed load still calls showAd with null, which gives the panel its standalone rounded
		// background.
		AnalyticsManager.getInstance(appContext).sendEvent("AutoClean_GainAD_Failed", null, null);
		showAd(null);
	}
	

	private void startMemoryTask(){
		Log.d("test", " doWifiBoostTask ");
		// A custom title and colour are applied only when enabled in prefs and the title is
		// non-empty.
		if (SharedPrefs.getBoolean(appContext, "boost_title_visible", false)) {
			String title = SharedPrefs.getString(appContext, "boost_title_name", (String) null);
			int color = SharedPrefs.getInt(appContext, "boost_title_color", -6513508);
			Log.d("test", " title  ====== " + title);
			if (!TextUtils.isEmpty(title)) {
				titleText.setText(title);
				titleText.setTextColor(color);
			}
		}
		// Prefs store string resource ids, and 0 keeps the layout's own text.
		int tipText = SharedPrefs.getInt(appContext, "boost_window_text_", 0);
		int descText = SharedPrefs.getInt(appContext, "boost_window_desc_", 0);
		if (tipText != 0) {
			availableText.setText(tipText);
		}
		if (descText != 0) {
			String textToSet;
			try {
				// The template is formatted with the argument 111 and any "111%" is removed from
				// the result. If formatting throws, the unformatted string is used.
				textToSet = appContext.getString(descText, 111).replace("111%", "").trim();
			} catch (Exception e) {
				textToSet = appContext.getString(descText);
			}
			replaceText.setText(textToSet);
		}
		// Runs on the thread pool so it can overlap other AsyncTasks; the handle is kept so
		// release can cancel it.
		memoryTask = new MemoryLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
	}

	private static void openCleanSettings(Context context){
		Intent intent=new Intent();
		intent.setAction(context.getPackageName() + "open_clean_settings");
		context.sendBroadcast(intent);
	}
	
}
