package com.cytalor.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytalor.teebikgames.DrawableIds;
import com.cytalor.teebikgames.LayoutIds;
import com.cytalor.teebikgames.ViewIds;

/**
 * iOS-style alert (layout view_alertdialog): title, message and up to two buttons. Build it with
 * builder(), set the parts, then show(); a button runs its listener and closes the dialog.
 */
public class IOSAlertDialog {
	private final Context context;
	private Dialog dialog;
	private LinearLayout background;
	private TextView titleView;
	private TextView msgView;
	private TextView negativeButton;
	private TextView positiveButton;
	private ImageView buttonLine;
	private boolean showTitle;
	private boolean showMsg;
	private boolean showPositive;
	private boolean showNegative;

	public IOSAlertDialog(Context context) {
		this.context = context;
	}

	public IOSAlertDialog builder() {
		View view = LayoutInflater.from(context).inflate(LayoutIds.view_alertdialog, null);
		background = (LinearLayout) view.findViewById(ViewIds.lLayout_bg);
		titleView = (TextView) view.findViewById(ViewIds.txt_title);
		titleView.setVisibility(View.GONE);
		msgView = (TextView) view.findViewById(ViewIds.txt_msg);
		msgView.setVisibility(View.GONE);
		negativeButton = (TextView) view.findViewById(ViewIds.btn_neg);
		negativeButton.setVisibility(View.GONE);
		positiveButton = (TextView) view.findViewById(ViewIds.btn_pos);
		positiveButton.setVisibility(View.GONE);
		buttonLine = (ImageView) view.findViewById(ViewIds.img_line);
		buttonLine.setVisibility(View.GONE);

		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(view);
		Window window = dialog.getWindow();
		if (window != null) {
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
		background.setLayoutParams(new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT));
		return this;
	}

	public IOSAlertDialog setTitle(String title) {
		showTitle = true;
		titleView.setText(TextUtils.isEmpty(title) ? "" : title);
		return this;
	}

	public IOSAlertDialog setMsg(String msg) {
		showMsg = true;
		msgView.setText(TextUtils.isEmpty(msg) ? "" : msg);
		return this;
	}

	public IOSAlertDialog setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	public IOSAlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
		showPositive = true;
		positiveButton.setText(text);
		positiveButton.setOnClickListener(new ButtonClick(listener));
		return this;
	}

	public IOSAlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
		showNegative = true;
		negativeButton.setText(text);
		negativeButton.setOnClickListener(new ButtonClick(listener));
		return this;
	}

	private void arrange() {
		if (showTitle) {
			titleView.setVisibility(View.VISIBLE);
		}
		if (showMsg) {
			msgView.setVisibility(View.VISIBLE);
		}
		if (showPositive && showNegative) {
			positiveButton.setVisibility(View.VISIBLE);
			positiveButton.setBackgroundResource(DrawableIds.alertdialog_right_selector);
			negativeButton.setVisibility(View.VISIBLE);
			negativeButton.setBackgroundResource(DrawableIds.alertdialog_left_selector);
			buttonLine.setVisibility(View.VISIBLE);
		} else if (showPositive) {
			positiveButton.setVisibility(View.VISIBLE);
			positiveButton.setBackgroundResource(DrawableIds.alertdialog_single_selector);
		} else if (showNegative) {
			negativeButton.setVisibility(View.VISIBLE);
			negativeButton.setBackgroundResource(DrawableIds.alertdialog_single_selector);
		}
	}

	public void show() {
		arrange();
		dialog.show();
	}

	/**
	 * Runs the caller's listener, then closes the dialog.
	 */
	private class ButtonClick implements View.OnClickListener {
		private final View.OnClickListener listener;

		ButtonClick(View.OnClickListener listener) {
			this.listener = listener;
		}

		@Override
		public void onClick(View v) {
			if (listener != null) {
				listener.onClick(v);
			}
			dialog.dismiss();
		}
	}
}
