/*
 * Receives the result of a complaint submission for ComplainShareActivity. On success with a
 * non-null result it closes the activity, logs an analytics event and shows a success toast; on
 * failure it logs the error code and shows a timeout toast.
 */
package mobi.zennora.abc.ui.activity;

import mobi.zennora.deluxe.R;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.toolboxlibrary.callback.ResultCallback2;

import org.dragonboy.alog.ALog;
import org.dragonboy.util.ToastUtils;

/**
 * 反馈提交的结果函数。
 * Complain share callback. 
 */
class ComplainShareCallback implements ResultCallback2<Integer> {
    final ComplainShareActivity activity;

    ComplainShareCallback(ComplainShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Integer data) {
        ALog.d("ComplainShareActivity", 2, "stopshare");
        // A null result counts as no outcome: the activity stays open and no toast appears.
        if (data != null) {
            activity.finish();
            ToolBoxAnalytics.sendUiEvent("ClickComplainSubmitSuccess", null, null);
            ToastUtils.show(activity, R.string.complain_share_success);
        }
    }

    @Override
    public void onFailure(int errorCode, String message) {
        ALog.d("ComplainShareActivity", 2, "error:" + errorCode);
        ToastUtils.show(activity,R.string.wifi_state_tips_timeout);
    }
}
