/*
 * Draws a draggable floating ball that shows network speed and a shield for the connected Wi-Fi
 * network's safety score. FloatingTouchListener moves the ball by updating lastLayoutParamsX/Y and
 * reporting them through the ViewCallback, which must be set with setInterface before the first
 * touch. refreshSafety reads a cached score per BSSID and either paints the shield directly or
 * posts a check request to FloatingHandler, which runs startSafetyCheck and later calls
 * updateShield. Animated results run a chain of animator sets and listeners that ends with
 * ResultAnimationListener saving the score and posting a finish event.
 */
package mobi.zennora.abc.ui.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import mobi.zennora.app.MyApp;
import mobi.zennora.abc.bll.helper.safety.SafetyTestHelper;
import mobi.zennora.abc.bll.helper.safety.SsidConfig;
import mobi.zennora.abc.ui.result.summary.SecurityThreat;
import mobi.zennora.deluxe.R;
import mobi.zennora.wifilibrary.WifiConsts;
import mobi.zennora.wifilibrary.bean.AccessPoint;
import mobi.zennora.wifilibrary.hotspot.WifiHotManager;
import mobi.zennora.wifilibrary.util.WifiUtils;

import org.dragonboy.alog.ALog;
import org.dragonboy.util.DeviceInfo;

/**
 * Holds the state that the handler, touch listener and animation listeners in this package read
 * and write directly, such as touchState, lastLayoutParamsX/Y, safetyScore and accessPoint.
 */
public class FloatingBallView extends RelativeLayout {

	public FloatingBallView(Context context) {
		super(context);
		// The application context is kept for resource lookups and for the touch listener's
		// preference writes.
		appContext = context.getApplicationContext();
		// Screen size is captured once in final fields, which the touch listener uses to choose
		// the nearest edge.
		screenWidth = DeviceInfo.getScreenWidth(context);
		screenHeight = DeviceInfo.getScreenHeight(context);
		View v = LayoutInflater.from(context).inflate(R.layout.ball_floater_layout, null);
		addView(v);
		container = v.findViewById(R.id.floater_container2);
		speedText = (TextView) v.findViewById(R.id.ball_floater_speed_txt);
		speedUnitText = (TextView) v.findViewById(R.id.ball_floater_speed_unit_txt);
		safetyContainer = (AutoRollingView) v.findViewById(R.id.ball_floater_safetyy_container);
		safetyCenterImage = (ImageView) v.findViewById(R.id.ball_floater_safetyy_center_img);
		resultText = (TextView) v.findViewById(R.id.float_result_text);

		// Every touch on this view goes to this one listener, so both dragging and clicking are
		// decided there.
		setOnTouchListener(touchListener);

		safetyHelper = new SafetyTestHelper(appContext);
		// A touchState of 1 means idle, and updateShield only draws in this state; the touch
		// listener sets 0 on down and 2 while moving.
		touchState = 1;
		faded = false;
		// Starting the touch clock at construction means refreshSafety fades the ball only once 5
		// seconds pass without a touch.
		lastTouchTime = System.currentTimeMillis();

	}

	/**
	 * Field initializers run before the constructor body, so this listener already exists when
	 * setOnTouchListener is called.
	 */
	private View.OnTouchListener touchListener = new FloatingTouchListener(this);

	/**
	 * X runs from 0 at the left screen edge to screenWidth, while Y is counted from the vertical
	 * center, from -screenHeight/2 to screenHeight/2, as the edge snapping in
	 * FloatingTouchListener shows.
	 */
	public int getLastLayoutParamsX() {
		return lastLayoutParamsX;
	}

	public int getLastLayoutParamsY() {
		return lastLayoutParamsY;
	}

	public void setLastLayoutParamsX(int x) {
		lastLayoutParamsX = x;
	}

	public void setLastLayoutParamsY(int y) {
		lastLayoutParamsY = y;
	}

	/**
	 * The access point found by the last refreshSafety; ResultAnimationListener saves the final
	 * score under its BSSID.
	 */
	AccessPoint accessPoint;

	// view
	private final View container;
	ImageView safetyCenterImage;
	AutoRollingView safetyContainer;

	private TextView speedText;
	private TextView speedUnitText;
	TextView resultText;

	// listener
	ViewCallback listener;

	// runtime property
	Edge edge;

	public void setInterface(ViewCallback actionCallback) {
		this.listener = actionCallback;
	}

	/**
	 * Reports the stored coordinates through the callback; setInterface must have been called
	 * first, since listener starts as null.
	 */
	final void updateLayout() {
		ALog.d(TAG, 4, "updateViewLayout:" + this.lastLayoutParamsX + "," + this.lastLayoutParamsY);
		listener.onProgress(this.lastLayoutParamsX, this.lastLayoutParamsY);
	}

	/**
	 * The first click only refreshes the shield and marks the ball expanded through show; every
	 * later click reports onStart to the callback.
	 */
	protected void handleClick() {
		if (expanded) {
			ALog.d(TAG, 4, "mFloatingView clicked");
			listener.onStart();
		} else {
			show(false);
		}
	}

	private boolean faded = false;
	private long lastTouchTime = 0l;
	private boolean isLeftSide = false;

	/**
	 * Only a true forceCheck can make refreshSafety request a new check.
	 */
	public void show(boolean forceCheck) {
		refreshSafety(forceCheck);
		expanded = true;
	}

	/**
	 * SSID of the network that last triggered a check request, so repeated forced refreshes on the
	 * same network do not request again.
	 */
	private String lastSsid = null;

	/**
	 * The handler is created during field initialization, so it is tied to the thread that builds
	 * the view; requestSafetyCheck posts to it.
	 */
	Handler handler = new FloatingHandler(this);


	/**
	 * Score saved by ResultAnimationListener when the result animation ends; starts at 100.
	 */
	int safetyScore = 100;



	public void refreshSafety(boolean forceCheck) {

		// More than 5000 ms since the last touch or side change fades the ball to half opacity
		// before the safety state is read.
		if (System.currentTimeMillis() - lastTouchTime > 5000) {
			animateFade(true);
		}

		final MyApp app = (MyApp) getContext().getApplicationContext();
		final WifiHotManager monitor = app.getWifiMonitor();

		accessPoint = monitor.getConnectedAccessPoint();

		boolean hasConnectivity = accessPoint.isVerified();

		boolean isOn = monitor.isWifiEnabled();
		// The shield is considered only when Wi-Fi is on and the access point reports verified
		// connectivity.
		if (isOn && hasConnectivity) {
			// Safety check.
			int cachedScore = (int) safetyHelper.getTestResult(accessPoint.getBssid()).getRatio();
			// A cached ratio other than -1 for this BSSID is drawn at once without animation, so a
			// network with a stored result leads to no new request here.
			if (cachedScore != -1) {
				updateShield(cachedScore, false);
			} else {
				// Grade level check.

				final int apGrade = accessPoint.getSecurity();
				final WifiConsts.APCheckResult checkResult = accessPoint.getApCheckResult();

				// An UNKNOWN access-point result only looks at nearby scan results and leaves the
				// shield unchanged.
				if (WifiConsts.APCheckResult.UNKNOWN == checkResult) {
					// Can not get access_point request's result.
					// Get nearby aps.
					List<AccessPoint> scanResult = monitor.getScanResults();
					if (scanResult != null && scanResult.size() > 0) {
						int freeCount = scanResult.size();

						switch (freeCount) {
							default:
								app.getResources().getString(R.string
										.fltw_wifi_disconnected_has_free);
								break;
						}
					}
				} else {
					final String ssid = accessPoint.getSsid();
					// Only a valid SSID with a SUCCESS result can lead to a new check; other
					// results leave the shield unchanged.
					if (WifiUtils.isValidSsid(ssid)) {
						switch (checkResult) {
							case SUCCESS:
								// A forced refresh, a new SSID and the enabled flag are all
								// needed. The SSID is recorded before the request, so the next
								// forced refresh on the same network skips it.
								if (forceCheck && !ssid.equals(lastSsid)) {
									if ((enabled)) {
										lastSsid = ssid;
										if (cachedScore == SsidConfig.noValue) {
											requestSafetyCheck();
										} else {
											updateShield(cachedScore, false);
										}
									}
								}
								break;

							default:
								break;
						}
					}
				}
			}
		} else {
			// Without Wi-Fi or connectivity the shield is hidden, while the speed text is left as
			// it is.
			safetyContainer.setVisibility(INVISIBLE);
		}

	}

	/**
	 * Posts what=1, which FloatingHandler turns into animateFade(false) followed by
	 * startSafetyCheck on the handler's thread.
	 */
	private void requestSafetyCheck() {
		Message message = new Message();
		message.what = 1;
		handler.sendMessage(message);
	}

	/**
	 * Values under 1024 show as whole KB/S. From 1024 up they are divided by 1024 and rounded to
	 * one decimal, so 1536 shows 1.5 MB/S and 1100 shows 1.1 MB/S.
	 */
	public void setSpeed(int val) {
		if (val < 1024) {
			speedText.setText("" + val);
			speedUnitText.setText("KB/S");
		} else {
			double result = roundDecimal(val / 1024f, 1);
			speedText.setText("" + result);
			speedUnitText.setText("MB/S");
		}
	}

	/**
	 * NaN returns 0.0 because BigDecimal cannot hold it. Rounding mode 4 is
	 * BigDecimal.ROUND_HALF_UP, so 1.0742 becomes 1.1 and 1.25 becomes 1.3 at scale 1.
	 */
	public double roundDecimal(double value, int scale) {
		if (Double.isNaN(value))
			return 0.0D;

		BigDecimal bd = new BigDecimal(value);
		bd = bd.setScale(scale, 4);

		return bd.doubleValue();
	}

	/**
	 * Always false, so every FloatingHandler branch guarded by it runs.
	 */
	final boolean isBusy() {
		return false;
	}

	/**
	 * Draws nothing unless touchState is 1. Scores of 100 and up count as safe, 60 to 99 as
	 * careful and below 60 as dangerous. The animated path maps these to levels 0, 1 and 2, while
	 * the static path hides the shield for safe or -1 and colors it yellow or red otherwise.
	 */
	void updateShield(int safetyScore, boolean doAnimation) {
		if (touchState == 1) {
			if (doAnimation) {
				if (safetyScore >= 100) {
					playSafetyAnimation(0);
				} else if (safetyScore >= 60) {
					playSafetyAnimation(1);
				} else {
					playSafetyAnimation(2);
				}
			} else {
				if (safetyScore >= 100 || safetyScore == -1) {
					safetyContainer.setVisibility(INVISIBLE);
				} else if (safetyScore >= 60) {
					safetyContainer.setVisibility(VISIBLE);
					safetyContainer.setBackgroundResource(R.drawable.ball_floater_shield_yellow);
					safetyCenterImage.setImageResource(R.drawable.float_ball_careful);
				} else {
					safetyContainer.setVisibility(VISIBLE);
					safetyContainer.setBackgroundResource(R.drawable.ball_floater_shield_red);
					safetyCenterImage.setImageResource(R.drawable.float_ball_dangerous);
				}
			}
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
	}

	@Override
	protected void attachViewToParent(View child, int index, ViewGroup.LayoutParams params) {
		super.attachViewToParent(child, index, params);
	}

	/**
	 * Log tag shared with the handler and the touch listener.
	 */
	static String TAG = "TB_WifiFloatingView";


	/**
	 * 悬浮球半透明，或恢复显示并记录触摸时间
	 *
	 * @param fadeOut
	 */
	final void animateFade(boolean fadeOut) {
		// The ball and the shield animate alpha together over 200 ms. The faded flag stops
		// repeated calls, such as one per drag move event, from restarting the animation.
		if (fadeOut) {
			if (faded == false) {
				ObjectAnimator anime1 = ObjectAnimator.ofFloat(container, View.ALPHA, 1.0f, 0.5F);
				ObjectAnimator anime2 = ObjectAnimator.ofFloat(safetyContainer, View.ALPHA, 1.0f,
						0.5F);
				AnimatorSet animatorSet = new AnimatorSet();
				animatorSet.setDuration(200);
				animatorSet.playTogether(anime1, anime2);

				animatorSet.start();
				faded = true;
			}
		} else {
			// The touch time is refreshed on every restore call, even when already opaque, which
			// pushes back the 5-second fade in refreshSafety.
			lastTouchTime = System.currentTimeMillis();
			if (faded == true) {
				ObjectAnimator anime1 = ObjectAnimator.ofFloat(container, View.ALPHA, 0.5f, 1.0F);
				ObjectAnimator anime2 = ObjectAnimator.ofFloat(safetyContainer, View.ALPHA, 0.5F,
						1.0F);
				AnimatorSet animatorSet = new AnimatorSet();
				animatorSet.setDuration(200);
				animatorSet.playTogether(anime1, anime2);

				animatorSet.start();
				faded = false;
			}
		}
	}

	/**
	 * 悬浮球靠边显示
	 *
	 * @param left
	 */
	public void setSideLayout(boolean left) {
		// On the left edge the shield goes to the parent's top right and the ball is pinned left;
		// the right edge mirrors both. Top and bottom snaps also use the left layout.
		if (safetyContainer != null) {
			if (left) {
				// set smile shield position
				int shieldSize = (int) appContext.getResources().getDimension(R.dimen.float_ball_safe_width);
				LayoutParams shieldLayoutParams = new LayoutParams(shieldSize, shieldSize);
				shieldLayoutParams.addRule(ALIGN_PARENT_RIGHT);
				shieldLayoutParams.addRule(ALIGN_PARENT_TOP);
				safetyContainer.setLayoutParams(shieldLayoutParams);

				// set ball position
				int normalSize = (int) appContext.getResources().getDimension(R.dimen.float_ball_normal_width);
				LayoutParams containerLayoutParams = new LayoutParams(normalSize, normalSize);
				containerLayoutParams.addRule(ALIGN_PARENT_LEFT);
				containerLayoutParams.addRule(CENTER_VERTICAL);
				container.setLayoutParams(containerLayoutParams);
			} else {
				// set smile shield position
				int shieldSize = (int) appContext.getResources().getDimension(R.dimen.float_ball_safe_width);
				LayoutParams shieldLayoutParams = new LayoutParams(shieldSize, shieldSize);
				shieldLayoutParams.addRule(ALIGN_PARENT_TOP);
				shieldLayoutParams.addRule(ALIGN_PARENT_LEFT);
				safetyContainer.setLayoutParams(shieldLayoutParams);

				// set ball position
				int normalSize = (int) appContext.getResources().getDimension(R.dimen.float_ball_normal_width);
				LayoutParams containerLayoutParams = new LayoutParams(normalSize, normalSize);
				containerLayoutParams.addRule(ALIGN_PARENT_RIGHT);
				containerLayoutParams.addRule(CENTER_VERTICAL);
				container.setLayoutParams(containerLayoutParams);
			}
			// Restoring opacity also resets the fade timer, and isLeftSide is read by
			// playSafetyAnimation to mirror its horizontal moves.
			animateFade(false);
			isLeftSide = left;
		}
	}

	/**
	 * Public switch checked by refreshSafety; when false, forced refreshes never request a new
	 * check.
	 */
	public boolean enabled = true;

	// 0:安全， 1:注意，2:危险
	private void playSafetyAnimation(final int safety) {

		// normalBallWidth is 1.2 times the center image's width, and the shield travels half of
		// (container width minus that plus offset). With a 150 px container, a 50 px image and a
		// 10 px offset, on the left side it moves 50 px left and then 50 px down.
		int containerHeight = safetyCenterImage.getWidth();
		final int containerWidth = container.getWidth();
		final float normalBallWidth = 1.2f * containerHeight;
		float canMoveDistanceX = containerWidth;
		float offset = appContext.getResources().getDimension(R.dimen.float_ball_offset);

		AnimatorSet animatorsetAll = new AnimatorSet();
		AnimatorSet animatorset1 = new AnimatorSet();
		AnimatorSet animatorset2 = new AnimatorSet();
		AnimatorSet animatorset3 = new AnimatorSet();
		final AnimatorSet animatorsetAutoRolling = new AnimatorSet();

		ObjectAnimator large1 = ObjectAnimator.ofFloat(container, View.SCALE_X, 1.0f, 1.2f);
		ObjectAnimator large2 = ObjectAnimator.ofFloat(container, View.SCALE_Y, 1.0f, 1.2f);
		ObjectAnimator alpha1 = ObjectAnimator.ofFloat(safetyContainer, View.ALPHA, 1.0f, 0.0f);

		// Stage one enlarges the ball to 1.2 and shifts it by offset away from its edge, which is
		// positive X on the left side and negative X on the right.
		ObjectAnimator moveX1 = ObjectAnimator.ofFloat(container, View.TRANSLATION_X, 0, offset);
		if (!isLeftSide) {
			moveX1 = ObjectAnimator.ofFloat(container, View.TRANSLATION_X, 0, -offset);
		}

		ObjectAnimator moveX2 = ObjectAnimator.ofFloat(safetyContainer, View.TRANSLATION_X, 0,
				(-canMoveDistanceX + normalBallWidth - offset) / 2);
		if (!isLeftSide) {
			moveX2 = ObjectAnimator
					.ofFloat(safetyContainer, View.TRANSLATION_X, 0, -(-canMoveDistanceX + normalBallWidth - offset) / 2);
		}
		ObjectAnimator moveY1 = ObjectAnimator
				.ofFloat(safetyContainer, View.TRANSLATION_Y, 0, (canMoveDistanceX - normalBallWidth + offset) / 2);
		// The last opening stage fades the shield back in and grows it to 2.6 while shrinking the
		// center image to 0.5555556, so the image ends about 1.44 times its size on screen.
		ObjectAnimator alpha2 = ObjectAnimator.ofFloat(safetyContainer, View.ALPHA, 0.0f, 1.0f);
		ObjectAnimator large3 = ObjectAnimator.ofFloat(safetyContainer, View.SCALE_X, 1.0f, 2.6f);
		ObjectAnimator large4 = ObjectAnimator.ofFloat(safetyContainer, View.SCALE_Y, 1.0f, 2.6f);
		ObjectAnimator large5 = ObjectAnimator.ofFloat(safetyCenterImage, View.SCALE_X, 1.0f, 0.5555556f);
		ObjectAnimator large6 = ObjectAnimator.ofFloat(safetyCenterImage, View.SCALE_Y, 1.0f, 0.5555556f);
		// When the image scale ends, ScoreAnimationListener starts the shield rolling with the
		// level; the closing sequence waits for that rolling to finish.
		large6.addListener(new ScoreAnimationListener(this, safety));

		alpha2.addListener(new ShieldFadeInListener(this));

		animatorset2.playTogether(moveX1, large1, large2);
		animatorset3.playSequentially(alpha1, moveX2, moveY1);
		animatorset1.playTogether(alpha2, large3, large4, large5, large6);

		final AnimatorSet animatorsetRolling1 = new AnimatorSet();
		final AnimatorSet animatorsetRolling2 = new AnimatorSet();
		final AnimatorSet animatorsetRollingText = new AnimatorSet();

		// The closing animations undo the opening ones. The text fades in, holds 2000 ms at full
		// alpha and fades out, then the shield shrinks back from 2.6, and the ball and shield
		// return to their rest positions and scale.
		ObjectAnimator alphaAction = ObjectAnimator.ofFloat(resultText, View.ALPHA, 0.0f, 1.0f);
		ObjectAnimator alphaAction1 = ObjectAnimator.ofFloat(resultText, View.ALPHA, 1.0f, 1.0f);
		ObjectAnimator alphaAction2 = ObjectAnimator.ofFloat(resultText, View.ALPHA, 1.0f, 0.0f);
		ObjectAnimator alphaAction3 = ObjectAnimator.ofFloat(safetyContainer, View.ALPHA, 1.0f, 0.0f);
		ObjectAnimator largeAction1 = ObjectAnimator.ofFloat(safetyContainer, View.SCALE_X, 2.6f, 1.0f);
		ObjectAnimator largeAction2 = ObjectAnimator.ofFloat(safetyContainer, View.SCALE_Y, 2.6f, 1.0f);
		ObjectAnimator largeAction3 = ObjectAnimator.ofFloat(safetyCenterImage, View.SCALE_X, 0.5555556f, 1);
		ObjectAnimator largeAction4 = ObjectAnimator.ofFloat(safetyCenterImage, View.SCALE_Y, 0.5555556f, 1);

		ObjectAnimator moveAction1 = ObjectAnimator.ofFloat(container, View.TRANSLATION_X, offset, 0);
		if (!isLeftSide) {
			moveAction1 = ObjectAnimator.ofFloat(container, View.TRANSLATION_X, -offset, 0);
		}

		ObjectAnimator moveAction2 = ObjectAnimator
				.ofFloat(safetyContainer, View.TRANSLATION_X, (-canMoveDistanceX + normalBallWidth - offset) / 2, 0);
		if (!isLeftSide) {
			moveAction2 = ObjectAnimator.ofFloat(safetyContainer, View.TRANSLATION_X,
					-(-canMoveDistanceX + normalBallWidth - offset) / 2, 0);
		}
		ObjectAnimator moveAction3 = ObjectAnimator
				.ofFloat(safetyContainer, View.TRANSLATION_Y, (canMoveDistanceX - normalBallWidth + offset) / 2, 0);

		ObjectAnimator largeAction5 = ObjectAnimator.ofFloat(container, View.SCALE_X, 1.2f, 1.0f);
		ObjectAnimator largeAction6 = ObjectAnimator.ofFloat(container, View.SCALE_Y, 1.2f, 1.0f);

		alpha1.setDuration(300);
		moveX2.setDuration(300);
		moveY1.setDuration(300);

		moveX1.setDuration(300);

		alpha2.setDuration(300);
		large1.setDuration(300);
		large2.setDuration(300);
		large3.setDuration(500);
		large4.setDuration(500);
		largeAction1.setDuration(500);
		largeAction2.setDuration(500);
		largeAction3.setDuration(500);
		largeAction4.setDuration(500);

		moveAction2.setDuration(300);
		moveAction3.setDuration(300);

		moveAction1.setDuration(300);

		alphaAction.setDuration(300);
		alphaAction1.setDuration(2000);
		alphaAction2.setDuration(300);
		alphaAction3.setDuration(500);
		largeAction5.setDuration(300);
		largeAction6.setDuration(300);

		// The closing set starts from the rolling-complete callback and its end triggers
		// ResultAnimationListener, so saving the score depends on the rolling finishing.
		safetyContainer.setRollingListener(new RollingStartListener(this, animatorsetAutoRolling));

		animatorsetRollingText.addListener(new SafetyTextAnimationListener(this, safety));

		animatorsetRolling2.playTogether(largeAction1, largeAction2, largeAction3, largeAction4);
		animatorsetRolling1.playTogether(largeAction5, moveAction1, largeAction6, moveAction2, moveAction3);
		// For a safe result the shield also fades out after the text, and
		// SafetyTextAnimationListener then hides it.
		if (safety == 0) {
			animatorsetRollingText.playSequentially(alphaAction, alphaAction1, alphaAction2, alphaAction3);
		} else {
			animatorsetRollingText.playSequentially(alphaAction, alphaAction1, alphaAction2);
		}

		// Only the opening chain is started here; everything after it is started by listeners.
		animatorsetAll.playSequentially(animatorset2, animatorset3, animatorset1);
		animatorsetAutoRolling.playSequentially(animatorsetRollingText, animatorsetRolling2, animatorsetRolling1);

		animatorsetAutoRolling.addListener(new ResultAnimationListener(this));

		animatorsetAll.start();
	}

	/***
	 * 开始检信号
	 */
	final void startSafetyCheck() {
		String[] security = getResources().getStringArray(R.array.safety_check);
		// A one-element array starting at 100, so the score it holds can be changed through the
		// reference passed to the check listener.
		final int[] plusScore = {100};
		// The threats of the last check are dropped, so only this check's are reported.
		resultItems.clear();

		// The check runs through SafetyTestHelper and reports to WifiCheckListener, which gets
		// this view and the score holder.
		safetyHelper.startTests(new WifiCheckListener(this, plusScore));
	}

	SafetyTestHelper safetyHelper;
	/**
	 * Threats gathered for the current check; cleared when a check starts.
	 */
	List<SecurityThreat> resultItems = new ArrayList<SecurityThreat>();
	Context appContext;

	final int screenWidth;
	final int screenHeight;


	/**
	 * Set by the first show call; decides whether a click refreshes or reports onStart.
	 */
	private boolean expanded = false;
	int touchState;
	/**
	 * Window offset kept by the touch listener and sent through updateLayout and onEdgeChanged.
	 */
	int lastLayoutParamsX = 0;
	int lastLayoutParamsY = 0;
}
