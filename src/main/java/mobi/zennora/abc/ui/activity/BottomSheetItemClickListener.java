/*
 * Handles taps on the bottom-sheet share list. The tapped item's type picks a share channel, the
 * activity builds an invite message for that type, its share helper sends it, and an analytics
 * event records the channel. After any tap, including one whose type has no case, the activity is
 * finished, so the sheet closes whichever item was chosen.
 */
package mobi.zennora.abc.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import mobi.zennora.abc.share.ShareContent;
import mobi.zennora.abc.share.ShareType;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

/**
 * 底部上拉菜单的条目点击事件。
 * Bottom sheet item click listener. 
 */
class BottomSheetItemClickListener implements AdapterView.OnItemClickListener {
    final BottomSheetActivity activity;

    BottomSheetItemClickListener(BottomSheetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View v, int which, long arg3) {
        // The item's type code, not its list position, selects the branch, and the same code is
        // passed to buildInviteMessage so the message can be shaped per channel. Codes without a
        // case, such as 2, 8 or 9, send nothing and only close the sheet.
        switch (activity.shareItems.get(which).getType()) {
            case 0:
            {
                ShareContent c = activity.buildInviteMessage(0);
                activity.shareHelper.shareVia(ShareType.MAIL, c);
                ToolBoxAnalytics.sendUiEvent("UserInveterChangeClick", "TYPE_MAIL", null);
            }
            break;
            case 1:
            {
                ShareContent c = activity.buildInviteMessage(1);
                activity.shareHelper.shareVia(ShareType.SMS, c);
                ToolBoxAnalytics.sendUiEvent("UserInveterChangeClick", "TYPE_SMS", null);
            }
            break;
            case 3:
            {
                ShareContent c = activity.buildInviteMessage(3);
                activity.shareHelper.shareVia(ShareType.FACEBOOK, c);
                ToolBoxAnalytics.sendUiEvent("UserInveterChangeClick", "TYPE_FACEBOOK", null);
            }
            break;
            case 4:
            {
                ShareContent c = activity.buildInviteMessage(4);
                activity.shareHelper.shareVia(ShareType.TWITTER, c);
                ToolBoxAnalytics.sendUiEvent("UserInveterChangeClick", "TYPE_TWITTER", null);
            }
            break;
            case 5:
            {
                ShareContent c = activity.buildInviteMessage(5);
                activity.shareHelper.shareVia(ShareType.GOOGLEPULS, c);
                ToolBoxAnalytics.sendUiEvent("UserInveterChangeClick", "TYPE_GOOGLEPULS", null);
            }
            break;
            case 6:
            {
                ShareContent c = activity.buildInviteMessage(6);
                activity.shareHelper.shareVia(ShareType.MESSENGER, c);
                ToolBoxAnalytics.sendUiEvent("UserInveterChangeClick", "TYPE_MESSENGER", null);
            }
            break;
            case 7:
            {
                ShareContent c = activity.buildInviteMessage(7);
                activity.shareHelper.shareVia(ShareType.WHATSAPP, c);
                ToolBoxAnalytics.sendUiEvent("UserInveterChangeClick", "TYPE_WHATSAPP", null);
            }
            break;
            // Type 10 passes -1 to buildInviteMessage and hands the message to the system chooser
            // instead of a fixed channel; no analytics event is sent for it.
            case 10:
            {
                ShareContent c = activity.buildInviteMessage(-1);
                activity.shareHelper.shareByChooser(c);
            }
        }
        // Runs after every branch, so the sheet activity ends even when nothing was shared.
        activity.finish();
    }
}
