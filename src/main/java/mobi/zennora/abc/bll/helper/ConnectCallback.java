/*
 * Handles the reply to reportConnect: on success it toasts the connection reward and updates the
 * coin total, and on failure it picks a reaction by error code. The access point is kept so a 3011
 * failure can disconnect from that network through the helper's wifi monitor.
 */
package mobi.zennora.abc.bll.helper;

import android.content.Context;

import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.toolboxlibrary.dal.jsonbean.CoinProtocol;
import mobi.zennora.wifilibrary.bean.AccessPoint;

import org.dragonboy.util.ToastUtils;

class ConnectCallback implements ResultCallback2<CoinProtocol.CoinOperationResult> {
    final CoinAndShareHelper outer;
    final Context context;
    final AccessPoint accessPoint;

    ConnectCallback(CoinAndShareHelper o, Context context, AccessPoint accessPoint) {
        this.outer = o;
        this.context = context;
        this.accessPoint = accessPoint;
    }

    @Override
    public void onSuccess(CoinProtocol.CoinOperationResult result) {
        if (result != null) {
            String curStr = String.format(context.getString(R.string.user_change_coin_connect), result.reward_coin);
            ToastUtils.show(context, curStr);
            outer.coinManager.updateCoin(result.total_coin);
        }
    }

    @Override
    public void onFailure(int errorcode, String errorMessage) {
        switch (errorcode) {
            // Codes 3003, 3004 and 3005 end silently, with no toast and no disconnect.
            case 3003:
            case 3004:
            case 3005: {
            }
            break;
            case 3011: {
                String curStr = context.getString(R.string.user_change_no_coin);
                ToastUtils.show(context, curStr);
                // The no-coin case both warns the user and drops the connection by SSID.
                outer.wifiApp.disconnectNetwork(accessPoint.getSsid());
            }
            break;
            default: {
                // Any other code, including -1 from network errors or a null response, shows the
                // connection-timeout text.
                String networkTimeout = context.getString(R.string.connection_time_out);
                ToastUtils.show(context, networkTimeout);
            }
            break;
        }
    }
}
