/*
 * Shows a short-lived popup describing the connected Wi-Fi network's check result. handleWifiEvent
 * filters events by remote config, the user's setting and verification, then posts to
 * TopDialogHandler. The handler runs checkAccessPoint, which maps the result to a popup state, and
 * hides the popup three seconds later.
 */
package mobi.zennora.abc.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import mobi.zennora.app.MyApp;
import mobi.zennora.abc.dal.setting.AppSettings;
import mobi.zennora.abc.ui.dialog.WifiStateFloatWindow;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;
import mobi.zennora.wifilibrary.WifiConsts.APCheckResult;
import mobi.zennora.wifilibrary.bean.AccessPoint;
import mobi.zennora.wifilibrary.model.AccessPointHolder;
import mobi.zennora.wifilibrary.hotspot.WifiHotManager;
import mobi.zennora.wifilibrary.util.WifiUtils;

import org.dragonboy.alog.ALog;

public class TopDialogManager {


    private static String logTag = "TB_TopDialogManager";

    private Context context = null;

    /**
     * Created with the default Handler constructor during field initialization, so the manager
     * must be constructed on a thread with a Looper.
     */
    Handler handler = new TopDialogHandler(this);

    private WifiStateFloatWindow dialog;

    public TopDialogManager(Context context) {
        this.context = context;
        // Built once on the application context and reused for every event.
        this.dialog = new WifiStateFloatWindow(this.context.getApplicationContext());
    }

    final void dismissDialog() {
        dialog.hide();
    }

    //弹窗 逻辑
    final void checkAccessPoint() {
        // The application context must be MyApp, or this cast throws.
        WifiHotManager wifiHotManager = (((MyApp) context
                .getApplicationContext()).getWifiMonitor());
        // Nothing is shown while Wi-Fi is off or the SSID is invalid.
        if (wifiHotManager.isWifiEnabled()) {
            AccessPoint accessPoint =
                    wifiHotManager.getConnectedAccessPoint();
            APCheckResult check = accessPoint.getApCheckResult();
            String ssid = accessPoint.getSsid();
            int security = accessPoint.getSecurity();

            if (WifiUtils.isValidSsid(ssid)) {

                // SUCCESS on a secured network picks state 0 when the password was downloaded,
                // otherwise 1; an open network shows nothing. LOGIN picks 2, FAIL 3, TIMEOUT 4,
                // and any other result shows nothing.
                switch (check) {
                    case SUCCESS:
                        if (security != 0) {
                            if (accessPoint.isDownloadPassword()) {
                                dialog.showState(
                                        0,
                                        ssid);
                                ALog.d(logTag, 4, "打赏弹框");
                            } else {
                                dialog.showState(
                                        1,
                                        ssid);
                                ALog.d(logTag, 4, "分享弹框");
                            }
                        }
                        break;

                    case LOGIN:
                        dialog.showState(
                                2,
                                ssid);
                        ALog.d(logTag, 4, "需要登录弹框");
                        break;

                    case FAIL:
                        dialog.showState(
                                3,
                                ssid);
                        ALog.d(logTag, 4, "断开连接弹框");
                        break;

                    case TIMEOUT:
                        dialog.showState(
                                4,
                                ssid);
                        ALog.d(logTag, 4, "重新检查弹框");
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public void handleWifiEvent(AccessPointHolder accessPointHolder) {
        ALog.d(logTag, 4, "收到事件");
        // All three conditions must hold. The check then runs through the handler rather than on
        // the caller's thread.
        if (AppConfigManager.getAppConfig(context).getTbSwitch().desktopDialogEnable
                && AppSettings.isDesktopDialogEnabled(context)
                && accessPointHolder.accessPoint.isVerified()) {
            Message msg2 = new Message();
            msg2.what = 0;
            handler.sendMessage(msg2);
        }
    }

}
