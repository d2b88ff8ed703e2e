/*
 * Asks the user to confirm disconnecting from an access point, feeding BaseStyleDialog the SSID as
 * title, a fixed prompt and two buttons. The positive button's DisconnectClickListener cancels the
 * dialog and then calls removeNetwork, which hands the held network id to the app's
 * WifiHotManager. The negative button only closes the dialog. updateAccessPointInfo swaps in a new
 * access point and asks the base class to refresh its views.
 */
package mobi.zennora.abc.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import mobi.zennora.app.MyApp;
import mobi.zennora.abc.ui.model.AccessPointInfo;
import mobi.zennora.deluxe.R;
import mobi.zennora.wifilibrary.hotspot.WifiHotManager;

/**
 * Asks to confirm disconnecting from an access point.
 */
public class ConnectingDialog extends BaseStyleDialog {

    private View.OnClickListener disconnectListener = new DisconnectClickListener(this);

    private View.OnClickListener cancelListener = new CancelClickListener(this);

    private int highlightColor;

    private AccessPointInfo accessPointInfo;
    private Context context;
    private final WifiHotManager wifiHotManager;

    /**
     * A null info is replaced by a fresh AccessPointInfo, so getTitle and removeNetwork have an
     * object to read after construction.
     */
    public ConnectingDialog(Context context, AccessPointInfo info) {
        super(context);
        this.context = context;
        if (info == null) {
            this.accessPointInfo = new AccessPointInfo();
        } else {
            this.accessPointInfo = new AccessPointInfo(info);
        }
        highlightColor = this.context.getResources().getColor(R.color.dialog_title_highlight);
        wifiHotManager = MyApp.getInstance().getWifiMonitor();
    }

    protected void removeNetwork() {
        wifiHotManager.removeNetwork(this.accessPointInfo.getNetworkId());
    }

    @Override
    public String getTitle() {
        String ssid = this.accessPointInfo.getSsid();
        // A null or empty SSID yields an empty title rather than null.
        if (TextUtils.isEmpty(ssid)) {
            ssid = "";
        }
        return ssid;
    }

    @Override
    public String getContent() {
        String ret = context.getResources().getString(R.string.dialog_disconnect_confirm_content);
        return ret;
    }

    @Override
    public boolean isTitleVisible() {
        return true;
    }

    @Override
    public boolean isNegativeButtonVisible() {
        return true;
    }

    @Override
    public String getPositiveText() {
        String ret = context.getResources().getString(R.string.wifi_disconnect);
        return ret;
    }

    @Override
    public String getNegativeText() {
        String ret = context.getResources().getString(R.string.cancel);
        return ret;
    }

    @Override
    public View.OnClickListener getPositiveListener() {
        return disconnectListener;
    }

    @Override
    public View.OnClickListener getNegativeListener() {
        return cancelListener;
    }

    /**
     * The info is stored as given with no null check, so callers must pass a non-null value
     * because getTitle and removeNetwork dereference it. refreshViews is then called so the shown
     * views can pick up the new info.
     */
    public void updateAccessPointInfo(AccessPointInfo info) {
        this.accessPointInfo = info;
        super.refreshViews();
    }
}
