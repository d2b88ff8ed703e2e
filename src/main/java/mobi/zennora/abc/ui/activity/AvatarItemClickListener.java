package mobi.zennora.abc.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

/**
 * The clicked position is both the stored avatar index and the index into avatarResIds. The grid
 * order must match that array.
 */
class AvatarItemClickListener implements AdapterView.OnItemClickListener {
    final UserCenterActivity activity;

    AvatarItemClickListener(UserCenterActivity userCenterActivity) {
        this.activity = userCenterActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        activity.accountManager.setAvatarIndex(i);
        activity.avatarImage.setImageResource(activity.avatarResIds[i]);
        activity.headerAvatarImage.setImageResource(activity.avatarResIds[i]);
        // Both avatar images are updated before the picker closes, so the header and the body stay
        // in sync.
        activity.avatarPanel.setVisibility(View.GONE);
        ToolBoxAnalytics.sendUiEvent("UserChangeImage", "save", null);
    }
}
