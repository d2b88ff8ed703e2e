/*
 * Title-less prompt that fills BaseStyleDialog's template getters and offers to turn connectivity
 * on. Its open button cancels the dialog and then calls enableWifi, which switches mobile data on
 * through MeteredNetworkHelper. Its cancel button only closes the dialog.
 */
package mobi.zennora.abc.ui.dialog;

import android.content.Context;
import android.view.View;

import mobi.zennora.app.MyApp;
import mobi.zennora.abc.bll.helper.MeteredNetworkHelper;
import mobi.zennora.deluxe.R;

public class NetworkCheckDialog extends BaseStyleDialog {

	public NetworkCheckDialog(Context context) {
		super(context);
		app = (MyApp) context.getApplicationContext();
	}

	private View.OnClickListener openListener = new NetworkCheckOpenListener(this);

	private View.OnClickListener cancelListener = new NetworkCheckCancelListener(this);

	/**
	 * Works on mobile data through MeteredNetworkHelper, and writes the setting only when it reads
	 * as off.
	 */
	final void enableWifi() {
		MeteredNetworkHelper helper = new MeteredNetworkHelper(getContext());
		if (!helper.isMobileDataEnabled()) {
			helper.setMobileDataEnabled(true);
		}
	}

	private MyApp app;

	@Override
	public String getTitleText() {
		return "";
	}

	@Override
	public String getContentText() {
		return getContext().getResources().getString(R.string.dialog_check_network);
	}

	@Override
	public boolean isTitleShown() {
		return false;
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
