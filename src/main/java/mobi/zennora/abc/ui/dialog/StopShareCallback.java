/*
 * Handles the server reply to a stop-share request from StopShareDialog, closing the dialog and
 * reporting the result with a toast.
 */
package mobi.zennora.abc.ui.dialog;

import mobi.zennora.abc.event.StopShareEvent;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.toolboxlibrary.dal.jsonbean.AccountProtocol;

import org.dragonboy.util.ToastUtils;
import de.greenrobot.event.EventBus;

class StopShareCallback implements ResultCallback2<AccountProtocol.ProUserStopShare>
{
    final StopShareDialog dialog;

    StopShareCallback(StopShareDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(AccountProtocol.ProUserStopShare proUserStopShare)
    {
        // A null body is ignored and leaves the dialog open. Otherwise totalcoin is passed to
        // coinManager.updateCoin and a StopShareEvent is posted on the default EventBus.
        if (proUserStopShare != null)
        {
            dialog.dismiss();
            String text = dialog.context.getResources().getString(R.string.cancel_share_success);
            ToastUtils.show(dialog.context, String.format(text, proUserStopShare.action));

            StopShareEvent event = new StopShareEvent();
            dialog.coinManager.updateCoin(proUserStopShare.totalcoin);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onFailure(int statusCode, String error)
    {
        dialog.dismiss();
        // A status code of -1 is shown as a timeout, and any other failure gets the generic
        // stop-share failure message.
        if (statusCode == -1)
        {
            ToastUtils.show(dialog.context, R.string.wifi_state_tips_timeout);
        }
        else
        {
            ToastUtils.show(dialog.context, R.string.cancel_share_fail);
        }
    }
}
