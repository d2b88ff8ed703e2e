/*
 * Prompts the user to rate the app on Google Play and decides from preferences whether the prompt
 * may appear again. shouldShow gates on the scored and no-tip flags, both of which lapse when the
 * stored version code differs from the running one. It also requires that the configured interval
 * has passed since the last showing. show records each showing and its time, ScoreClickListener
 * and NoTipCheckChangeListener write the flags and version code, and dismiss and cancel call the
 * two PromptDialogs resets before closing.
 */
package mobi.zennora.abc.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import mobi.zennora.abc.share.PromptDialogs;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;

import org.dragonboy.AppContext;
import org.dragonboy.alog.ALog;
import org.dragonboy.util.AppVersionInfo;
import org.dragonboy.util.PrefUtil;

/**
 * Dialog to score on Google Play.
 * 
 */
public class PromptDialogOne extends AlertDialog implements DialogInterface.OnDismissListener {
	private static String TAG = "GpScoreDialog";
	private Button cancelButton;
	private Button scoreButton;
	private View contentView;

	Context context;

	CheckBox checkBox;
	String source;

	/**
	 * These keys are package-visible so ScoreClickListener can write them. The private no-tip and
	 * show-count keys are repeated as literals in the listeners, so both copies must stay
	 * identical.
	 */
	static String keyScored = "google_play_score_dialog_scored";
	private static String keyNoTip = "google_play_score_no_tip";
	private static String keyLastShowTime = "google_play_score_last_show_time";
	private static String keyShowTimes = "google_play_score_dialog_show_times";
	static String keyVersionCode = "google_play_score_version_code";

	public PromptDialogOne(Context context) {
		super(context);
		this.context = context;
	}

	public void setSource(String source) {
		this.source = source;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setView runs before super.onCreate so the AlertDialog builds its content around this
		// custom layout.
		contentView = getLayoutInflater().inflate(R.layout.dialog_googlescore_five, null);
		setView(contentView);
		bindViews(contentView);
		setInverseBackgroundForced(true);
		super.onCreate(savedInstanceState);
		setOnDismissListener(this);
	}

	private void bindViews(View rootView) {
		cancelButton = (Button) rootView.findViewById(R.id.bt_gp_cancel);
		cancelButton.setOnClickListener(clickListener);
		scoreButton = (Button) rootView.findViewById(R.id.bt_gp_score);
		scoreButton.setOnClickListener(clickListener);
		checkBox = (CheckBox) rootView.findViewById(R.id.dialog_gp_check);
		checkBox.setOnCheckedChangeListener(new NoTipCheckChangeListener(this));
	}

	View.OnClickListener clickListener = new ScoreClickListener(this);

	/**
	 * Check whether to show or not.
	 * 
	 * @return true to show，false to not show
	 */
	public static boolean shouldShow(Context context) {
		boolean result = false;
		long installTime = getFirstInstallTime(context);

		ALog.d(TAG,4,"firstInstallTime:" + installTime);
		int ver = PrefUtil.getInt(context, keyVersionCode, 0);
		// Example: scoring at version 7 while still running 7 makes the first clause false and
		// blocks the prompt. After an update to 8, both clauses pass again. The stored version
		// defaults to 0 when none has been written.
		if ((!PrefUtil.getBoolean(context, keyScored, false) || ver != AppVersionInfo.getInstance(context.getApplicationContext())
				.getVersionCode())
				&& (!PrefUtil.getBoolean(context, keyNoTip, false) || ver != AppVersionInfo.getInstance(context.getApplicationContext())
						.getVersionCode())) {

			long lastShowTime = PrefUtil.getLong(context, keyLastShowTime, 0L);
			// Uses the wifi-share trigger interval from app config. A never-shown dialog has a
			// last-show time of 0, so the elapsed time is the whole epoch offset.
			if(System.currentTimeMillis() - lastShowTime >= AppConfigManager.getAppConfig(AppContext.get()).getInterval().getWifiShareTriggerTimeIntevalMillisecond()){
				result = true;
			}

		}
		return result;
	}

	private static long getFirstInstallTime(Context context) {
		 return AppVersionInfo.getInstance(context)
					.getFirstInstallTime();
	}

	@Override
	public void show() {
		super.show();
		int showTimes = PrefUtil.getInt(getContext(), keyShowTimes, 0);
		// The count feeds ScoreClickListener's analytics label, and the time feeds the interval
		// check in shouldShow.
		PrefUtil.putInt(getContext(), keyShowTimes, showTimes+1);
		PrefUtil.putLong(getContext(), keyLastShowTime, System.currentTimeMillis());
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
	}

	@Override
	public void dismiss() {
		PromptDialogs.resetTriggerA(context);
		PromptDialogs.resetTriggerB(context);
		super.dismiss();
	}

	@Override
	public void cancel() {
		PromptDialogs.resetTriggerA(context);
		PromptDialogs.resetTriggerB(context);
		super.cancel();
	}
}
