/*
 * Reacts to the reply to CoinAndShareHelper.claimReward with a toast for the outcome. On success
 * it fills the reward into a string resource, pushes the new total to the helper's CoinManager and
 * logs an analytics event.
 */
package mobi.zennora.abc.bll.helper;

import android.content.Context;

import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.toolboxlibrary.dal.jsonbean.CoinProtocol;

import org.dragonboy.util.ToastUtils;

class AwardCallback implements ResultCallback2<CoinProtocol.CoinOperationResult> {
    final CoinAndShareHelper outer;
    final Context context;

    AwardCallback(CoinAndShareHelper o, Context context) {
        this.outer = o;
        this.context = context;

    }

    @Override
    public void onSuccess(CoinProtocol.CoinOperationResult result) {
        if (result != null) {
            // reward_coin fills the placeholder in user_change_coin_award; a null result, from a
            // failed parse, produces no toast and no coin update.
            String curStr = String.format(context.getString(R.string.user_change_coin_award), result.reward_coin);
            ToastUtils.show(context, curStr);
            outer.coinManager.updateCoin(result.total_coin);
            ToolBoxAnalytics.sendUiEvent("UserRewardSuccess", null, null);

        }
    }

    @Override
    public void onFailure(int errorcode, String errorMessage) {
        // Code 3011 gets its own no-coin message; every other code, including -1 from network
        // errors or a null response, shows the connection-timeout text.
        switch (errorcode) {
            case 3011: {
                String curStr = context.getString(R.string.user_change_no_coin);
                ToastUtils.show(context, curStr);
            }
            break;
            default: {
                String networkTimeout = context.getString(R.string.connection_time_out);
                ToastUtils.show(context, networkTimeout);
            }
            break;
        }
    }
}
