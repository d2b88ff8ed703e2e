/*
 * Shows the outcome of a shareWifi request in toasts, using the helper's own context. The wifi
 * monitor's cache is reset on every failure and on a non-null success; success also updates the
 * coin total and logs an analytics event.
 */
package mobi.zennora.abc.bll.helper;

import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.toolboxlibrary.dal.jsonbean.CoinProtocol;

import org.dragonboy.util.ToastUtils;

class SharedCoinCallback implements ResultCallback2<CoinProtocol.CoinOperationResult> {
    final CoinAndShareHelper outer;

    SharedCoinCallback(CoinAndShareHelper o) {
        this.outer = o;

    }

    @Override
    public void onSuccess(CoinProtocol.CoinOperationResult result) {
        if (result != null) {
            // The plus sign is added here, so a reward of 5 shows as "+5" inside the
            // user_change_coin_shared text.
            String curStr = String.format(outer.context.getString(R.string.user_change_coin_shared), "+" + result.reward_coin);
            ToastUtils.show(outer.context, curStr);
            outer.wifiApp.resetCache();
            outer.coinManager.updateCoin(result.total_coin);
            ToolBoxAnalytics.sendUiEvent("UserSharedSuccess", null, null);
        }
    }

    @Override
    public void onFailure(int errorcode, String errorMessage) {
        // The reset comes before the switch, so it runs for every error code.
        outer.wifiApp.resetCache();
        // Codes 3002, 3006, 3009 and 3010 each map to their own message; anything else, including
        // -1 from network errors or a null response, shows the connection-timeout text.
        switch (errorcode) {
            case 3002: {
                String text = outer.context.getString(R.string.user_change_coin_themostest);
                ToastUtils.show(outer.context, text);
            }
            break;
            case 3006: {
                String text = outer.context.getString(R.string.user_shared_updata_password);
                ToastUtils.show(outer.context, text);
            }
            break;
            case 3010: {
                String text = outer.context.getString(R.string.user_shared_is_others);
                ToastUtils.show(outer.context, text);
            }
            break;
            case 3009: {
                String text = outer.context.getString(R.string.user_shared_is_yourself);
                ToastUtils.show(outer.context, text);
            }
            break;
            default: {
                String networkTimeout = outer.context.getString(R.string.connection_time_out);
                ToastUtils.show(outer.context, networkTimeout);
            }
            break;
        }
    }

}
