/*
 * Reports the outcome of a feedback submission for FeedbackActivity as a toast: a success message
 * on success and a failure message on any error, ignoring the returned data and error details.
 */
package mobi.zennora.abc.ui.activity;

import mobi.zennora.deluxe.R;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;

import org.dragonboy.util.ToastUtils;

class FeedbackCallback implements ResultCallback2<String> {

	final FeedbackActivity activity;

	FeedbackCallback(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String data) {
		ToastUtils.show(activity, R.string.lbl_feedback_success);
	}

	@Override
	public void onFailure(int errorCode, String message) {
		ToastUtils.show(activity, R.string.lbl_feedback_failure);
	}
}
