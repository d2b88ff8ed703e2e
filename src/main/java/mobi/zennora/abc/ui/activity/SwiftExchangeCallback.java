/*
 * Reports the result of a coin exchange request on the exchange screen by toast. A non-null result
 * shows the feedback-success text and closes the screen when finishOnSuccess was set at
 * construction. A failure shows the timeout tips text, whatever the error code.
 */
package mobi.zennora.abc.ui.activity;

import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.callback.ResultCallback2;

import org.dragonboy.util.ToastUtils;

class SwiftExchangeCallback implements ResultCallback2<Integer> {
    final SwiftCoinExchangeActivity activity;

    final boolean finishOnSuccess;

    SwiftExchangeCallback(SwiftCoinExchangeActivity activity, boolean finishOnSuccess) {
        this.activity = activity;
        this.finishOnSuccess = finishOnSuccess;
    }

    @Override
    public void onSuccess(Integer result) {
        // A null result shows no toast and keeps the screen open.
        if (result != null) {

            String text = activity.getResources().getString(R.string.lbl_feedback_success);
            ToastUtils.show(activity, text);

            if (finishOnSuccess) {
                activity.finish();
            }
        }
    }

    @Override
    public void onFailure(int errCode, String error) {
        String text = activity.getResources().getString(R.string.wifi_state_tips_timeout);
        ToastUtils.show(activity, text);
    }
}
