/*
 * Yes/no alert dialog with a custom layout. onCreate inflates the view, wires the yes button to
 * okListener and the no button to a cancelling listener, sets the title and hides the content
 * text. Callers swap the yes action with setOkListener, and that call must come before onCreate
 * runs on first show, because onCreate reads the field only once.
 */
package mobi.zennora.abc.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import mobi.zennora.app.MyApp;
import mobi.zennora.deluxe.R;

public class BasicTemplateDialog extends AlertDialog {

	private View rootView;

	private TextView titleView;

	private TextView contentView;

	private Button positiveButton;

	private Button negativeButton;

	/**
	 * Defaults to cancelling, so yes and no act the same unless setOkListener replaces this before
	 * onCreate.
	 */
	private View.OnClickListener okListener = new BasicTemplateCancelListener(this);

	public BasicTemplateDialog(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The view is set before super.onCreate so AlertDialog builds its window around it.
		rootView = getLayoutInflater().inflate(R.layout.dialog_basic_template,
				null);
		setView(rootView);
		setInverseBackgroundForced(true);

		super.onCreate(savedInstanceState);

		titleView = (TextView) rootView.findViewById(R.id.tvTitle);
		contentView = (TextView) rootView.findViewById(R.id.tvContent);
		positiveButton = (Button) rootView.findViewById(R.id.btnOK);
		negativeButton = (Button) rootView.findViewById(R.id.btnCancel);

		positiveButton.setText(MyApp.getAppContext().getResources()
				.getString(R.string.yes));
		positiveButton.setTextColor(MyApp.getAppContext().getResources()
				.getColor(R.color.text_normal));
		positiveButton.setOnClickListener(okListener);

		negativeButton.setText(MyApp.getAppContext().getResources()
				.getString(R.string.no));
		negativeButton.setOnClickListener(new BasicTemplateCancelButtonListener(
				this));

		titleView.setText(getDialogTitle());
		contentView.setVisibility(View.GONE);
	}

	public String getDialogTitle() {
		return MyApp.getAppContext().getResources()
				.getString(R.string.hotspot_dialog_title);
	}

	public void setOkListener(View.OnClickListener listener) {
		okListener = listener;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Any key dismisses the dialog, and the key still goes on to the default handling.
		dismiss();
		return super.onKeyDown(keyCode, event);
	}
}
