/*
 * Runs the Wi-Fi test screen for the connected access point: a full run, or only the safety,
 * signal or speed test, as chosen by the intent's "type" extra. onCreate resolves the type, hides
 * the progress rings not in use and shows the starting signal and speed values. Each onStart posts
 * a message code for that type to WifiTestingHandler. Each show method fills the step list, swaps
 * the matching animation fragment into the main container and starts its helper with a callback.
 * EventBus events for Wi-Fi being switched off or the access point disconnecting close the screen,
 * and onStop stops all three helpers.
 */
package mobi.zennora.abc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.List;

import mobi.zennora.app.MyApp;
import mobi.zennora.abc.bll.helper.safety.SafetyTestHelper;
import mobi.zennora.abc.bll.helper.signal.SignalBooster;
import mobi.zennora.abc.bll.helper.speedtest.SpeedTestHelper;
import mobi.zennora.abc.consts.UIConstants;
import mobi.zennora.abc.support.AnalyticsHelper;
import mobi.zennora.abc.ui.adapter.TestingAdapter;
import mobi.zennora.abc.ui.fragment.SafeAnimationFragment;
import mobi.zennora.abc.ui.fragment.SignalAnimationFragment;
import mobi.zennora.abc.ui.fragment.SpeedAnimationFragment;
import mobi.zennora.abc.ui.lifecycle.AnalyticsActivity;
import mobi.zennora.abc.ui.model.NameCount;
import mobi.zennora.abc.ui.model.ValueHolder;
import mobi.zennora.abc.ui.result.summary.SecurityThreat;
import mobi.zennora.abc.ui.widget.progressbar.CircleFrameView;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.wifilibrary.bean.AccessPoint;
import mobi.zennora.wifilibrary.hotspot.WifiHotManager;
import mobi.zennora.wifilibrary.model.ApDisconnectedEvent;
import mobi.zennora.wifilibrary.model.StateFlags;
import mobi.zennora.wifilibrary.util.WifiUtils;

import de.greenrobot.event.EventBus;

import org.dragonboy.alog.ALog;
import org.dragonboy.util.DisplayUtils;
import org.dragonboy.util.ToastUtils;

public class WifiTestingActivity extends AnalyticsActivity {

	private TextView titleView;
	private TextView contentView;
	private CircleFrameView safetyProgress;
	private CircleFrameView speedProgress;
	private LinearLayout actionLayout;
	private LinearLayout apDetailLayout;
	private FrameLayout mainContainer;
	private WifiHotManager wifiService;
	private final String logTag = "TB_" + WifiTestingActivity.class.getSimpleName();

	/**
	 * Receives the message codes posted by runTestType; it is created in the constructor, so it
	 * exists before onStart posts to it.
	 */
	WifiTestingHandler handler;

	TestingAdapter listAdapter;

	ListView itemListView;

	List<SecurityThreat> resultItems;

	SafeAnimationFragment safetyFragment;
	CircleFrameView signalProgress;
	private SignalAnimationFragment signalFragment;
	private SpeedAnimationFragment speedFragment;
	SpeedTestHelper speedTester;
	AccessPoint accessPoint;
	SignalBooster signalHelper;
	SafetyTestHelper safetyChecker;
	int testIndex = 0;

	/**
	 * The test or tests this screen runs, resolved once in onCreate from the intent.
	 */
	UIConstants.TestItemType testItemType;
	/**
	 * Safety score of a full run, kept for the combined result.
	 */
	int safetyScore;

	public WifiTestingActivity() {
		this.handler = new WifiTestingHandler(this);
		this.resultItems = new ArrayList<>();
	}

	@Override
	@DebugLog
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_wifi_testing);
		setupActionBar();

		// A missing intent, missing extra or empty extra all fall back to ALL. A name that is not
		// a TestItemType constant makes valueOf throw IllegalArgumentException.
		String itemType = UIConstants.TestItemType.ALL.name();
		Intent intent = getIntent();
		if (intent != null) {
			itemType = intent.getStringExtra("type");
			if (itemType == null || itemType.isEmpty()) {
				itemType = UIConstants.TestItemType.ALL.name();
			}
		}
		this.testItemType = UIConstants.TestItemType.valueOf(itemType);

		ALog.i(logTag, 4, "itemType:" + this.testItemType);
		// Fetched before initData, which reads the connected access point from it.
		wifiService= ((MyApp)getApplication()).getWifiMonitor();

		// testItemType must already be set here, because initViews hides rings by type.
		this.initViews();
		this.initData();
		this.initAnalytics();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, not just the first. Coming back after onStop, which stops all
		// helpers, starts the chosen test again.
		this.runTestType(this.testItemType);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registered here and unregistered in onPause, so Wi-Fi events close the screen only while
		// it is in the foreground.
		EventBus.getDefault().register(this);
		handleNotificationClick();
	}

	private void initAnalytics() {
		AnalyticsHelper.init();
	}

	private void handleNotificationClick() {
		Intent intent = getIntent();
		String cate = intent.getStringExtra("EventTag");
		// After sending, the extra is overwritten with an empty string, so a later onResume on the
		// same intent does not count the notification click twice.
		if (!TextUtils.isEmpty(cate)) {
			intent.putExtra("EventTag", "");
			ToolBoxAnalytics.sendUiEvent("ClickOngoingNotification", cate, null);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		handler.removeCallbacksAndMessages(handler);
		EventBus.getDefault().unregister(this);
	}

	/**
	 * EventBus calls this on the main thread; only a StateFlags event with isStateOne set shows
	 * the Wi-Fi closed toast and finishes.
	 */
	public void onEventMainThread(StateFlags stateFlags) {
		if (stateFlags.isStateOne) {
			ALog.d(logTag, 4, "Wifi已经被关闭了");
			ToastUtils.show(this, getResources().getString(R.string.wifi_closed));
			finish();
		}
	}

	/**
	 * Any access point disconnect finishes the screen, whatever test is running.
	 */
	public void onEventMainThread(ApDisconnectedEvent event) {
		ALog.d(logTag, 4, "热点已经被断开了");
		ToastUtils.show(this, getResources().getString(R.string.wifi_ap_disconnected));
		finish();
	}

	@Override
	protected void onStop() {
		super.onStop();

		ALog.d(logTag, 4, "onStop");
		// Stops running tests whenever the screen leaves view; onStart starts them again.
		this.stopHelpers();
	}

	private void stopHelpers() {
		if (this.safetyChecker != null) {
			this.safetyChecker.stopTests();
		}
		if (this.signalHelper != null) {
			this.signalHelper.stopEnhance();
		}
		if (this.speedTester != null) {
			this.speedTester.stopTest();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A null token removes every pending callback and message, so no queued test step runs
		// after destroy.
		handler.removeCallbacksAndMessages(null);
	}

	private void initViews() {

		itemListView = (ListView) findViewById(R.id.item_listview);
		titleView = (TextView) findViewById(R.id.tvTitle);
		contentView = (TextView) findViewById(R.id.tvContent);
		safetyProgress = (CircleFrameView) findViewById(R.id.cpbSafety);
		signalProgress = (CircleFrameView) findViewById(R.id.cpbSignal);
		speedProgress = (CircleFrameView) findViewById(R.id.cpbSpeed);
		actionLayout = (LinearLayout) findViewById(R.id.layoutAction);
		RelativeLayout scanLayout = (RelativeLayout) findViewById(R.id.layoutScan);
		apDetailLayout = (LinearLayout) findViewById(R.id.layoutApDetail1);

		this.safetyFragment = new SafeAnimationFragment();
		this.signalFragment = new SignalAnimationFragment();
		this.speedFragment = new SpeedAnimationFragment();
		this.mainContainer = (FrameLayout) findViewById(R.id.flMainContainer);

		this.signalHelper = new SignalBooster(this.getApplicationContext());

		// For a single test only its own ring stays visible; ALL keeps all three.
		if (this.testItemType == UIConstants.TestItemType.SAFETY) {
			this.signalProgress.setVisibility(View.GONE);
			this.speedProgress.setVisibility(View.GONE);
		} else if (this.testItemType == UIConstants.TestItemType.SIGNAL) {
			this.safetyProgress.setVisibility(View.GONE);
			this.speedProgress.setVisibility(View.GONE);
		} else if (this.testItemType == UIConstants.TestItemType.SPEED) {
			this.safetyProgress.setVisibility(View.GONE);
			this.signalProgress.setVisibility(View.GONE);
		}

		Animation downAnimation = AnimationUtils.loadAnimation(this, R.anim.translate_test_down);
		downAnimation.setAnimationListener(new WifiTestingAnimationListener(this));
		actionLayout.startAnimation(downAnimation);

		// One Animation instance drives both the detail layout and the main container, so the two
		// slide up together.
		Animation upAnimation = AnimationUtils.loadAnimation(this, R.anim.translate_test_up);
		apDetailLayout.startAnimation(upAnimation);
		mainContainer.startAnimation(upAnimation);
	}

	private void initData() {
		this.listAdapter = new TestingAdapter(this.getApplicationContext());
		itemListView.setAdapter(this.listAdapter);
		// Disabled so its rows ignore taps.
		itemListView.setEnabled(false);

		accessPoint = wifiService.getConnectedAccessPoint();
		this.speedTester = new SpeedTestHelper(this);
		this.signalHelper = new SignalBooster(this.getApplicationContext());
		this.safetyChecker = new SafetyTestHelper(this.getApplicationContext());

		// Shows the stored speed result for this BSSID at once; a null result leaves the speed
		// ring as it is (see updateSpeed).
		this.updateSpeed(this.speedTester.loadSpeedTest(accessPoint.getBssid()));

		// current level plus the boost, capped at 100
		int signal100 = WifiUtils.getSignalPercent(accessPoint.getRssi()) + this.signalHelper.getCurrentStrength();
		// For example, 85 percent plus a boost of 20 gives 105, which is shown as 100.
		if (signal100 > 100) {
			signal100 = 100;
		}
		signalProgress.setProgress(signal100);
		signalProgress.setValue(signal100 + "");
	}

	void updateSpeed(ValueHolder speedTest) {
		if (speedTest != null) {
			// The value is truncated to whole units, e.g. 12.9 becomes 12. That number is shown as
			// text and turned into a score by speedToScore for both the ring and the speed
			// fragment.
			int speedDownMbps = (int) speedTest.getValue();

			speedProgress.setValue(String.valueOf(speedDownMbps));

			int progress2 = SpeedTestHelper.speedToScore(speedDownMbps);
			speedProgress.setProgress(progress2);

			speedFragment.setSpeedValue(progress2);
		}
	}

	private void setupActionBar() {
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_back);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

    private void runTestType(UIConstants.TestItemType testType) {
        // Each type becomes a message code for WifiTestingHandler: ALL 0, SAFETY 1, SIGNAL 2,
        // SPEED 3, each sent as a new Message with no payload. Any other type sends nothing.
        switch (testType) {

            case ALL:
                Message msgAll = new Message();
                msgAll.what = 0;
                handler.sendMessage(msgAll);
                break;

            case SAFETY:
                Message msgSafety = new Message();
                msgSafety.what = 1;
                handler.sendMessage(msgSafety);
                break;

            case SIGNAL:
                Message msgSignal = new Message();
                msgSignal.what = 2;
                handler.sendMessage(msgSignal);
                break;

            case SPEED:
                Message msgSpeed = new Message();
                msgSpeed.what = 3;
                handler.sendMessage(msgSpeed);
                break;

            default:
                break;
        }
    }

	void setSafetyProgress(int percent) {
		safetyProgress.setProgress(percent);
		safetyProgress.setValue(percent + "");
	}

	final void showSpeedTest() {
		String[] spTests = this.getResources().getStringArray(R.array.speed_test);

		populateList(spTests);

		// The speed and signal fragments are clipped to the container, while showSafetyCheck turns
		// clipping off.
		this.mainContainer.setClipChildren(true);
		this.mainContainer.setClipToPadding(true);

		// commitAllowingStateLoss lets the swap go through even after the activity state has been
		// saved, where commit would throw IllegalStateException.
		this.getSupportFragmentManager().beginTransaction()
				.replace(R.id.flMainContainer, this.speedFragment)
				.commitAllowingStateLoss();

		this.titleView.setText(R.string.speed_test);
		SpeedTestCallback callback = new SpeedTestCallback(this);
		// Tells the helper whether this screen was opened for the speed test alone.
		boolean speedOnly = this.testItemType == UIConstants.TestItemType.SPEED;
		this.speedTester.startTest(callback, speedOnly);
	}

	final void showSignalBoost() {
		// Resets the ring to the raw signal percent, without the boost that initData adds.
		int signal = WifiUtils.getSignalPercent(accessPoint.getRssi());

		signalProgress.setProgress(signal);
		signalProgress.setValue(signal + "");

		String[] spTests = this.getResources().getStringArray(R.array.signal_boster);

		populateList(spTests);

		this.mainContainer.setClipChildren(true);
		this.mainContainer.setClipToPadding(true);

		this.getSupportFragmentManager().beginTransaction()
				.replace(R.id.flMainContainer, this.signalFragment)
				.commitAllowingStateLoss();

		this.signalHelper.startEnhance(new SignalBoosterListener(this));

		this.titleView.setText(R.string.signal_boster);
	}

	final void showSafetyCheck() {
		// A one-element array, so SecurityCheckCallback can update the score in place; the run
		// starts from 100, which the ring shows.
		final int[] safetyScore = new int[]{100};

		safetyProgress.setProgress(100);
		safetyProgress.setValue("100");

		String[] spTests = this.getResources().getStringArray(R.array.safety_check);

		populateList(spTests);

		// Clipping is off, so the safety fragment can draw outside the container's bounds and
		// padding.
		this.mainContainer.setClipChildren(false);
		this.mainContainer.setClipToPadding(false);

		this.getSupportFragmentManager().beginTransaction()
				.replace(R.id.flMainContainer, this.safetyFragment)
				.commitAllowingStateLoss();

		SecurityCheckCallback callback = new SecurityCheckCallback(this, safetyScore);
		this.safetyChecker.startTests(callback);

		this.titleView.setText(R.string.safety_testing);
	}

	/**
	 * Shows one row per test name, each with count 0, and sizes the list to fit. The width is the
	 * widest row's natural width, and with two rows or fewer the height is fixed at 50 dp.
	 */
	private void populateList(String[] testItems) {
		List<NameCount> items = new ArrayList<NameCount>();
		for (String testItem : testItems) {
			NameCount ni = new NameCount();
			ni.name = testItem;
			ni.count = 0;
			items.add(ni);
		}

		if (this.listAdapter != null) {
			this.listAdapter.setItems(items);
			this.listAdapter.notifyDataSetChanged();

			int listViewWidth = 0;
			for (int ndx = 0; ndx < this.listAdapter.getCount(); ndx++) {
				View itemView = this.listAdapter.getView(ndx, null, this.itemListView);
				// measure(0, 0) passes UNSPECIFIED in both directions, so each row reports the
				// width its content wants.
				itemView.measure(0, 0);
				if (listViewWidth < itemView.getMeasuredWidth()) {
					listViewWidth = itemView.getMeasuredWidth();
				}
			}

			ViewGroup.LayoutParams layoutParams = this.itemListView.getLayoutParams();
			layoutParams.width = listViewWidth;
			if (this.listAdapter.getCount() <= 2) {
				layoutParams.height = DisplayUtils.dpToPx(this, 50.0F);
			}

			// This margin is 10 raw pixels, not converted from dp as the height is.
			int marin = 10;

			// The cast works on the same params object, so the margins land on the list's own
			// layout params; this needs the parent to supply MarginLayoutParams.
			ViewGroup.MarginLayoutParams paras = (ViewGroup.MarginLayoutParams) layoutParams;
			paras.setMargins(marin, marin, marin, marin);

			itemListView.setLayoutParams(layoutParams);
		}
	}

}
