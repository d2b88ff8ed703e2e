/*
 * Confirmation dialog that fills BaseStyleDialog's template getters with the title, content and
 * button texts, shows both title and content, and returns per-instance OK and cancel listeners.
 * The OK listener cancels the dialog and then calls deleteWifi, which removes the entry for
 * wifiKey from the blacklist store.
 */
package mobi.zennora.abc.ui.dialog;

import android.content.Context;
import android.view.View;

import mobi.zennora.deluxe.R;
import mobi.zennora.wifilibrary.blacklist.BlackListManager;
import mobi.zennora.wifilibrary.dal.store.BlackEntry;

public class ConfirmDeleteDialog extends BaseStyleDialog {

	public ConfirmDeleteDialog(Context context, String wifiKey) {
		super(context);
		this.wifiKey = wifiKey;
	}

	private String wifiKey;

	private View.OnClickListener okListener = new ConfirmDeleteOkListener(this);

	private View.OnClickListener cancelListener = new ConfirmDeleteCancelListener(
			this);

	/**
	 * Does nothing when wifiKey is null; otherwise builds a BlackEntry from the key and removes it
	 * through a new BlackListManager.
	 */
	protected void deleteWifi() {
		if (null != wifiKey) {
			BlackListManager bm = new BlackListManager(getContext());
			bm.remove(new BlackEntry(wifiKey));

		}
	}

	@Override
	public String getTitleText() {
		return getContext().getResources().getString(
				R.string.dialog_comfirm_delete_title);
	}

	@Override
	public String getContentText() {
		return getContext().getResources().getString(
				R.string.dialog_comfirm_delete_content);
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
		return getContext().getResources().getString(R.string.ok);
	}

	@Override
	public String getCancelText() {
		return getContext().getResources().getString(R.string.cancel);
	}

	@Override
	public View.OnClickListener getOkListener() {
		return okListener;
	}

	@Override
	public View.OnClickListener getCancelListener() {
		return cancelListener;

	}

}
