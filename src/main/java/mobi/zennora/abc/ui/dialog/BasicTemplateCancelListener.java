/*
 * Click handler that cancels the given BasicTemplateDialog; the dialog uses it as its default
 * positive-button action.
 */
package mobi.zennora.abc.ui.dialog;

import android.view.View;

class BasicTemplateCancelListener implements View.OnClickListener {
	BasicTemplateCancelListener(BasicTemplateDialog dialog2) {
		dialog = dialog2;
	}

	final BasicTemplateDialog dialog;

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
