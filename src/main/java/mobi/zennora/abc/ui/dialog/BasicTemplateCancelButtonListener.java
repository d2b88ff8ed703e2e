/*
 * Click handler that cancels the given BasicTemplateDialog; that dialog attaches it to its
 * negative button.
 */
package mobi.zennora.abc.ui.dialog;

import android.view.View;

class BasicTemplateCancelButtonListener implements View.OnClickListener {
	BasicTemplateCancelButtonListener(BasicTemplateDialog dialog2) {
		dialog = dialog2;
	}

	final BasicTemplateDialog dialog;

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
