/*
 * Prompt that fills BaseStyleDialog's template getters and offers to open the app's main screen,
 * showing both title and content. Its open button cancels the dialog and then calls openApp, which
 * starts MainActivity. The cancel button only closes the dialog.
 */
package mobi.zennora.abc.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import mobi.zennora.abc.ui.activity.MainActivity;
import mobi.zennora.deluxe.R;

public class OpenAppDialog extends BaseStyleDialog {

	public OpenAppDialog(Context context) {
		super(context);
	}

	private View.OnClickListener openListener = new OpenAppOpenListener(this);

	private View.OnClickListener cancelListener = new OpenAppCancelListener(
			this);

	/**
	 * Launches through the dialog's context; any exception from startActivity is caught and
	 * dropped, so a failed launch leaves no trace.
	 */
	final void openApp() {
		Intent intent = new Intent();
		intent.setClass(getContext(), MainActivity.class);
		try {
			getContext().startActivity(intent);
		} catch (Exception e) {

		}
	}

	@Override
	public String getTitleText() {
		return getContext().getResources().getString(
				R.string.dialog_open_connectivity_title);
	}

	@Override
	public String getContentText() {
		return getContext().getResources().getString(
				R.string.dialog_open_our_application);
	}

	@Override
	public boolean isTitleShown() {
		return true;
	}

	@Override
	public boolean isContentShown() {
		return true;
	}

	@Override
	public String getOkText() {
		return getContext().getResources().getString(R.string.lbl_open);
	}

	@Override
	public String getCancelText() {
		return getContext().getResources().getString(R.string.cancel);
	}

	@Override
	public View.OnClickListener getOkListener() {
		return openListener;
	}

	@Override
	public View.OnClickListener getCancelListener() {
		return cancelListener;
	}
}
