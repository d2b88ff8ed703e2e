/*
 * Prompts the user to like the app's Facebook pages and decides from preferences whether it may
 * show again. shouldShow blocks the prompt for good once the liked flag is set. It also blocks it
 * while the no-tip flag is set and the stored version code equals the running one, and otherwise
 * waits the configured interval since the last showing. show records count and time,
 * FbLikeClickListener and NoTipCheckedListener write the flags, and dismiss and cancel call the
 * PromptDialogs resets first.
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
import org.dragonboy.util.AppVersionInfo;
import org.dragonboy.util.PrefUtil;

/**
 * Dialog to like Facebook.
 *
 */
public class PromptDialogThree extends AlertDialog implements DialogInterface.OnDismissListener {

	private Button cancelButton;
	private Button okButton;
	private View contentView;

	final Context context;

	CheckBox checkBox;
	String source;

	/**
	 * The package-visible keys are written by FbLikeClickListener or NoTipCheckedListener.
	 */
	static String keyLiked = "facebook_like_dialog_liked";
	static String keyNoTip = "facebook_like_dialog_no_tip";
	private static String keyLastShowTime = "facebook_like_dialog_last_show_time";
	static String keyShowTimes = "facebook_like_dialog_show_times";
	private static String keyWifiCheckTimes = "wifi_check_times";
	static String keyVersionCode = "facebook_play_score_version_code";

	public PromptDialogThree(Context context) {
		super(context);
		this.context = context;
	}

	public void setSource(String source) {
		this.source = source;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setView before super.onCreate lets the AlertDialog build its content around this layout.
		contentView = getLayoutInflater().inflate(R.layout.dialog_facebook_shared, null);
		setView(contentView);
		bindViews(contentView);
		setInverseBackgroundForced(true);
		super.onCreate(savedInstanceState);
		setOnDismissListener(this);
	}

	private void bindViews(View rootView) {
		cancelButton = (Button) rootView.findViewById(R.id.dialog_fb_cancel);
		cancelButton.setOnClickListener(clickListener);
		okButton = (Button) rootView.findViewById(R.id.dialog_like);
		okButton.setOnClickListener(clickListener);
		checkBox = (CheckBox) rootView.findViewById(R.id.dialog_fb_check);
		checkBox.setOnCheckedChangeListener(new NoTipCheckedListener(this));
	}

	View.OnClickListener clickListener = new FbLikeClickListener(this);

	/**
	 * Check whether to show or not.
	 *
	 * @return true to show, false to not show
	 */
	public static boolean shouldShow(Context context) {
		boolean result = false;
		int ver = PrefUtil.getInt(context, keyVersionCode, 0);
		// Unlike the score prompt, the liked flag is not lifted by a version change. Example:
		// no-tip ticked at version 3 with the app now at 4 makes the second clause pass, so only
		// the interval decides.
		if (!PrefUtil.getBoolean(context, keyLiked, false)
				&& (!PrefUtil.getBoolean(context, keyNoTip, false) || ver != AppVersionInfo.getInstance(context.getApplicationContext()).getVersionCode())) {

			long lastShowTime = PrefUtil.getLong(context, keyLastShowTime, 0L);
			if(System.currentTimeMillis() - lastShowTime >= AppConfigManager.getAppConfig(AppContext.get()).getInterval().getWifiShareTriggerTimeIntevalMillisecond()){
				result = true;
			}
		}
		return result;
	}

	@Override
	public void show() {
		super.show();
		int showTimes = PrefUtil.getInt(getContext(), keyShowTimes, 0);
		// The count becomes part of FbLikeClickListener's analytics label, and the time is checked
		// by shouldShow.
		PrefUtil.putInt(getContext(), keyShowTimes, showTimes + 1);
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
