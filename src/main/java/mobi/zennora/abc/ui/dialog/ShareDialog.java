/*
 * Asks whether to add an access point's SSID to the blacklist. The constructor takes the SSID and
 * network id from the given info. BaseStyleDialog then reads the title, fixed content, Add and
 * Cancel texts and the two listeners from this class. addToBlacklist stores a BlackEntry for the
 * SSID through a new BlackListManager on each call.
 */
package mobi.zennora.abc.ui.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import mobi.zennora.app.MyApp;
import mobi.zennora.abc.ui.model.AccessPointInfo;
import mobi.zennora.deluxe.R;
import mobi.zennora.wifilibrary.dal.store.BlackEntry;
import mobi.zennora.wifilibrary.hotspot.WifiHotManager;
import mobi.zennora.wifilibrary.blacklist.BlackListManager;

/**
 * Dialog to add an access point to the blacklist.
 */
public class ShareDialog extends BaseStyleDialog {

    private View.OnClickListener addListener = new DialogCancelAndRunListener(this);

    private View.OnClickListener cancelListener = new ShareDialogCancelListener(this);

    private String ssid;
    private int networkId;
    private Context context;
    private final WifiHotManager wifiHotManager;

    private AccessPointInfo accessPointInfo;

    /**
     * Unlike ConnectingDialog, a null info is not replaced here, so it throws when getSsid is
     * called.
     */
    public ShareDialog(Context context, AccessPointInfo info) {
        super(context);
        this.context = context;
        this.wifiHotManager = MyApp.getInstance().getWifiMonitor();
        ssid = info.getSsid();
        networkId = info.getNetworkId();
        this.accessPointInfo = info;
    }

    /*add to blacklist*/
    protected void addToBlacklist(){
        // The manager is built from the dialog's own context, and the SSID is given both to the
        // entry's constructor and to setSsid.
        BlackListManager blackListManager = new BlackListManager(this.getContext());
        BlackEntry blackEntry = new BlackEntry(ssid);
        blackEntry.setSsid(ssid);
        blackListManager.add(blackEntry);
        wifiHotManager.isSavedNetwork(ssid);
    }

    @Override
    public String getTitle() {
        String ret = "";
        // A null or empty SSID gives an empty title. Otherwise, for SSID HomeNet, the result is
        // the add text, a space, HomeNet wrapped in the highlight-colour span, a space, then the
        // block-AP text.
        if(!TextUtils.isEmpty(ssid)){
            String add = context.getResources().getString(R.string.add);
            String block_ap = context.getResources().getString(R.string.dialog_addblacklist_title_2);
            int titleHighLightColor = context.getResources().getColor(R.color.dialog_title_highlight);

            SpannableString ssidStyle = new SpannableString(ssid);
            ssidStyle.setSpan(new ForegroundColorSpan(titleHighLightColor), 0, ssidStyle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // TextUtils.concat joins the pieces, and String.valueOf turns the result into the
            // String this method must return.
            ret = String.valueOf(TextUtils.concat(add," ", ssidStyle," " ,block_ap));
        }
        return ret;
    }

    @Override
    public String getContent() {
        String ret = context.getResources().getString(R.string.dialog_addblacklist_content);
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
        String ret = context.getResources().getString(R.string.add);
        return ret;
    }

    @Override
    public String getNegativeText() {
        String ret = context.getResources().getString(R.string.cancel);
        return ret;
    }

    @Override
    public View.OnClickListener getPositiveListener() {
        return addListener;
    }

    @Override
    public View.OnClickListener getNegativeListener() {
        return cancelListener;
    }
}
