package mobi.zennora.abc.ui.dialog;

import android.content.Context;

/**
 * The menu of one active share in the share history: titled with the network name, its one row opens
 * StopShareDialog for the share (id {@code shareId}).
 */
public class ShareFlowDialog extends StopShareMenuDialog {

    public ShareFlowDialog(Context context, String ssid, String shareId) {
        super(context, ssid, shareId);
    }
}
