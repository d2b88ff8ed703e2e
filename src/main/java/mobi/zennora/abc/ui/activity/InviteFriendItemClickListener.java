package mobi.zennora.abc.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import mobi.zennora.abc.share.ShareContent;
import mobi.zennora.abc.share.ShareType;
import mobi.zennora.abc.ui.model.BottomSheetItem;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

/**
 * Shares the invite through the channel of the tapped bottom-sheet item, then closes the invite
 * screen.
 */
class InviteFriendItemClickListener implements AdapterView.OnItemClickListener {

	final InviteFriendAcitivity activity;

	InviteFriendItemClickListener(InviteFriendAcitivity instance) {
		this.activity = instance;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		BottomSheetItem sheetItem = activity.shareItems.get(position);
		ShareContent info = null;
		// The item type chooses both the share target and the code passed to buildInviteInfo.
		// Types 0, 1 and 3 to 7 use their own type as the code and send an analytics event. Type
		// 10 uses code -1 with the chooser and sends no event. Any other type shares nothing, but
		// the activity still finishes.
		switch(sheetItem.getType()) {
			case 3:
				info = activity.buildInviteInfo(3);
				activity.shareHelper.shareVia(ShareType.FACEBOOK, info);
				ToolBoxAnalytics.sendUiEvent("UserInveterChangeClick", "TYPE_FACEBOOK", null);
				break;
			case 4:
				info = activity.buildInviteInfo(4);
				activity.shareHelper.shareVia(ShareType.TWITTER, info);
				ToolBoxAnalytics.sendUiEvent("UserInveterChangeClick", "TYPE_TWITTER", null);
				break;
			case 5:
				info = activity.buildInviteInfo(5);
				activity.shareHelper.shareVia(ShareType.GOOGLEPULS, info);
				ToolBoxAnalytics.sendUiEvent("UserInveterChangeClick", "TYPE_GOOGLEPULS", null);
				break;
			case 6:
				info = activity.buildInviteInfo(6);
				activity.shareHelper.shareVia(ShareType.MESSENGER, info);
				ToolBoxAnalytics.sendUiEvent("UserInveterChangeClick", "TYPE_MESSENGER", null);
				break;
			case 7:
				info = activity.buildInviteInfo(7);
				activity.shareHelper.shareVia(ShareType.WHATSAPP, info);
				ToolBoxAnalytics.sendUiEvent("UserInveterChangeClick", "TYPE_WHATSAPP", null);
				break;
			case 0:
				info = activity.buildInviteInfo(0);
				activity.shareHelper.shareVia(ShareType.MAIL, info);
				ToolBoxAnalytics.sendUiEvent("UserInveterChangeClick", "TYPE_MAIL", null);
				break;
			case 1:
				info = activity.buildInviteInfo(1);
				activity.shareHelper.shareVia(ShareType.SMS, info);
				ToolBoxAnalytics.sendUiEvent("UserInveterChangeClick", "TYPE_SMS", null);
				break;
			case 10:
				info = activity.buildInviteInfo(-1);
				activity.shareHelper.shareByChooser(info);
				break;

			default:
				break;
		}
		activity.finish();
	}
}
