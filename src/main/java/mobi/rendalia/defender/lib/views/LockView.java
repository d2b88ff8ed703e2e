package mobi.rendalia.defender.lib.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import mobi.rendalia.defender.lib.BatteryLevelProvider;
import mobi.rendalia.defender.lib.DefenderSettings;
import mobi.rendalia.defender.lib.DrawableResources;
import mobi.rendalia.defender.lib.IdRes;
import mobi.rendalia.defender.lib.LayoutRes;
import mobi.rendalia.defender.lib.stats.StatsReporter;
import mobi.rendalia.defender.lib.util.AppInfo;
import mobi.rendalia.defender.lib.util.Logger;
import mobi.rendalia.defender.lib.util.PrefUtils;
import mobi.zennora.adlibrary.AdManager2;
import mobi.zennora.adlibrary.SlotInfoBuilder;

/**
 * Standby panel showing time, date, Wi-Fi counts, news and an ad slot. Settings and close clicks
 * go to the LockViewListener and are logged by whether an ad is shown.
 */
public class LockView extends RelativeLayout implements View.OnClickListener {
    
    RelativeLayout adContainer;
	ObjectAnimator slideAnimator;

	View touchedView = null;
	View adView;
	LockViewListener actionListener;

	private Context context;
	
	private TextView timeView;
	private TextView dateView;
	private TextView newsView;
	
	private ImageView closeButton;
	private ImageView settingsButton;
	private View rootView;
	private LinearLayout newsContainer;
	private LinearLayout wifiContainer;
	private ImageView expandButton;
	private LinearLayout contentContainer;
	
	private TextView flowView;
	private TextView nearWifiView;
	private TextView sharedWifiView;
	private TextView signalView;
	
	public LockView(Context context, LockViewListener listener) {
		super(context);
		this.actionListener = listener;
		this.context = context;
		initViews();
		updateDateTime();
	}
	
	/**
	 * Replays a click on the ad view recorded by PrivacyTouchListener. Does nothing if none was
	 * recorded or it was cleared.
	 */
	public void performTouchClick() {
		Logger.debug("touchView " + touchedView);
		if (touchedView != null) {
			Logger.debug("touchView performClick");
			touchedView.performClick();
		}
	}
	
	public boolean hasTouchedView() {
		return touchedView != null;
	}
	
	public void clearTouchedView() {
		touchedView = null;
	}

	/**
	 * True while the panel is on screen, or after an ad touch removed it and waits for the unlock.
	 */
	public boolean isReady() {
		return getParent() != null || hasTouchedView();
	}

	/** Brings the texts up to date when the panel is shown. */
	public void show() {
		updateDateTime();
		updateWifiInfo();
		updateAppInfo();
	}

	/** Clears the last ad and touch before a new one loads. */
	public void reset() {
		clearTouchedView();
		adContainer.removeAllViews();
	}

	/** After the user unlocks, the touched ad gets its click. */
	public void onUnlock() {
		performTouchClick();
	}

	public void onDismiss() {
		clearTouchedView();
	}
	
	/**
	 * True only after an ad view has been added to the container. initViews empties it, so a new
	 * panel starts with no ad.
	 */
	public boolean hasAdView() {
		return adContainer != null && adContainer.getChildCount() > 0;
	}
	
	public void initViews() {
		// Inflated with a null parent and then added, so the layout root's own XML layout
		// parameters are not applied and addView's defaults are used.
		rootView = LayoutInflater.from(context).inflate(LayoutRes.standby_safe_layout, null);
		addView(rootView);
		sharedWifiView = (TextView) rootView.findViewById(IdRes.tv_shared_wifi);
		flowView = (TextView) rootView.findViewById(IdRes.tv_standby_flow);
		nearWifiView = (TextView) rootView.findViewById(IdRes.tv_near_wifi);
		signalView = (TextView) rootView.findViewById(IdRes.tv_wifi_signal);
		adContainer = (RelativeLayout) rootView.findViewById(IdRes.layout_ad_view);
		contentContainer = (LinearLayout) rootView.findViewById(IdRes.ll_contain);
		adContainer.removeAllViews();
		closeButton = (ImageView) rootView.findViewById(IdRes.iv_view_finish);
		settingsButton = (ImageView) rootView.findViewById(IdRes.iv_setting);
		timeView = (TextView) rootView.findViewById(IdRes.tv_show_time);
		dateView = (TextView) rootView.findViewById(IdRes.tv_show_date);
		newsContainer = (LinearLayout) rootView.findViewById(IdRes.ll_news);
		newsView = (TextView) rootView.findViewById(IdRes.tv_news);
		wifiContainer = (LinearLayout) rootView.findViewById(IdRes.ll_wifi_contain);
		expandButton = (ImageView) rootView.findViewById(IdRes.iv_showView);
		closeButton.setOnClickListener(this);
		settingsButton.setOnClickListener(this);
		expandButton.setOnClickListener(this);
		slideAnimator = ObjectAnimator.ofFloat(adContainer, "translationY", -adContainer.getHeight(), 0);
		// The ad view is put into the container by this start listener, not by the load callback.
		slideAnimator.addListener(new AdSlideListener(this));
		updateAppInfo();
	}
	
	public void updateAppInfo() {
		try {
			// The app row shows only when at least one flag is set and both label and icon
			// resources are non-zero. Any exception is only printed.
			final boolean iconOn = PrefUtils.getBoolean(context, "Defender_iconShow", false);
			final boolean titleOn = PrefUtils.getBoolean(context, "Defender_titleShow", false);
			if (!iconOn && !titleOn) {
				findViewById(IdRes.ll_app).setVisibility(GONE);
			} else {
				int resName = AppInfo.getInstance(context).getLabelRes();
				int iconRes = AppInfo.getInstance(context).getIconRes();
				if (resName != 0 && iconRes != 0) {
					findViewById(IdRes.ll_app).setVisibility(VISIBLE);
					ImageView iconView = (ImageView) findViewById(IdRes.iv_app);
					TextView titleView = (TextView) findViewById(IdRes.tv_app);
					iconView.setVisibility(iconOn ? VISIBLE : GONE);
					titleView.setVisibility(titleOn ? VISIBLE : GONE);
					iconView.setImageResource(iconRes);
					titleView.setText(resName);
				} else {
					findViewById(IdRes.ll_app).setVisibility(GONE);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void updateDateTime() {
		// Uses the device's default locale and time zone, and shows only the moment of the call.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
		long time = System.currentTimeMillis();
		Date date = new Date(time);
		String dateText = sdf.format(date);
		String timeText = sdf2.format(date);
		dateView.setText(dateText);
		timeView.setText(timeText);
	}
	
	public void setFlowText(String text) {
		// Null or empty text shows "0.00M" instead of a blank field.
		if (TextUtils.isEmpty(text)) {
			flowView.setText("0.00M");
		} else {
			flowView.setText(text);
		}
	}
	
	public void updateWifiInfo() {
		int sharedWifi = DefenderSettings.getSharedWifi(context);
		int nearWifi = DefenderSettings.getNearWifi(context);
		sharedWifiView.setText(String.valueOf(sharedWifi));
		nearWifiView.setText(String.valueOf(nearWifi));
		// Without a provider, the signal view keeps its previous text. Otherwise it shows the
		// battery level followed by "%".
		BatteryLevelProvider provider = DefenderSettings.getBatteryProvider();
		if (provider != null) {
			signalView.setText(String.valueOf(provider.getBatteryLevel()) +"%");
		}
	} 
	
	public void loadAd() {
		// The slot id is read from the current defender state. Success and failure are reported to
		// AdLoadListener.
		AdManager2.loadAd(new SlotInfoBuilder(DefenderSettings.getDefenderState().adProvider).build(), new AdLoadListener(this));
	}

	@Override
	public void onClick(View v) {
		// Settings and close are forwarded to the listener first, then logged by whether the
		// container holds an ad.
		int viewId = v.getId();
		if (viewId == IdRes.iv_setting) {
		    actionListener.onSettingsClicked();
			if (hasAdView()) {
				StatsReporter.report("Standby_Click_Settings_ADShow", null, null);
			} else {
				StatsReporter.report("Standby_Click_Settings_ADNotShow", null, null);
			}
		} else if (viewId == IdRes.iv_view_finish) {
		    actionListener.onCloseClicked();
			if (hasAdView()) {
				StatsReporter.report("Standby_Click_Close_ADShow", null, null);
			} else {
				StatsReporter.report("Standby_Click_Close_ADNotShow", null, null);
			}
		} else if (viewId == IdRes.iv_showView) {
			// Toggles the Wi-Fi section and flips the arrow icon to match.
			if (wifiContainer.getVisibility() == GONE) {
				wifiContainer.setVisibility(VISIBLE);
				expandButton.setImageResource(DrawableResources.icon_top);
			} else {
				wifiContainer.setVisibility(GONE);
				expandButton.setImageResource(DrawableResources.icon_bottom);
			}
		}
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return super.onInterceptTouchEvent(ev);
	}

    public void setNewsData(String news) {
        // Null or empty news hides the whole news row.
        if (news != null && news.length() > 0) {
            newsContainer.setVisibility(VISIBLE);
            newsView.setText(news);
        } else {
            newsContainer.setVisibility(GONE);
        }
    }
}
