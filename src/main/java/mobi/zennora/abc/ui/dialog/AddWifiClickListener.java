/*
 * Turns the add-network form into an AccessPoint. It then either reports a blacklisted SSID or
 * asks the controller to connect to and save the network.
 */
package mobi.zennora.abc.ui.dialog;

import android.view.View;

import mobi.zennora.deluxe.R;
import mobi.zennora.wifilibrary.bean.AccessPoint;
import mobi.zennora.wifilibrary.blacklist.BlackListManager;

import org.dragonboy.util.ToastUtils;

/**
 * <strong>添加WIFI的点击监听器</strong><br>
 * 获得WIFI名称，密码，加密方式，如果黑名单包含则忽略并告诉用户;否则执行连接<br>
 */
class AddWifiClickListener implements View.OnClickListener {
    final AddNetworkDialog dialog;

    AddWifiClickListener(AddNetworkDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {

        final int security = dialog.toSecurityType(dialog.securityType);
        final String ssid = dialog.ssidText.getText().toString();
        // An empty password field gives a null password rather than an empty string.
        final String pwd = (dialog.passwordEdit.length() == 0) ? null : dialog.passwordEdit.getText().toString();

        final AccessPoint ap = new AccessPoint();
        ap.setSsid(ssid);
        ap.setSecurity(security);
        ap.setPassword(pwd);

        final BlackListManager bm = new BlackListManager(dialog.getContext());
        // For a blacklisted SSID the dialog stays open and only shows a message naming it.
        if (bm.contains(ssid)) {
            dialog.showMessage(ssid);
        } else {
            final boolean addAndConnected = dialog.controller.connectAndSave(ap, false);
            if (!addAndConnected) {
                ToastUtils.show(dialog.context, R.string.wifi_add_wifi_wrong);
            }
            // The dialog closes whether or not connectAndSave succeeded; a failure only adds a
            // toast.
            dialog.dismiss();
        }
    }
}
