/*
 * Click handler that only cancels the given TipsDialog and takes no other action.
 */
package mobi.zennora.abc.ui.dialog;

import android.view.View;

class DialogCancelListener implements View.OnClickListener {
	DialogCancelListener(TipsDialog d) {
		dialog = d;
	}

	final TipsDialog dialog;

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
