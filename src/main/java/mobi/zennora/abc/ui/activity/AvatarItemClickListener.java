package mobi.zennora.abc.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

/**
 * The clicked position is both the stored avatar index and the index into faceResources. The grid
 * order must match that array.
 */
class AvatarItemClickListener implements AdapterView.OnItemClickListener {
    final UserCenterActivity activity;

    AvatarItemClickListener(UserCenterActivity userCenterActivity) {
        this.activity = userCenterActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        activity.coinManager.getCurrentTask().setIconNum(i);
        activity.coinManager.save();
        activity.userIcon.setImageResource(activity.faceResources[i]);
        activity.changeFaceIcon.setImageResource(activity.faceResources[i]);
        // Both avatar images are updated before the picker closes, so the header and the body stay
        // in sync.
        activity.containsLayout.setVisibility(View.GONE);
        ToolBoxAnalytics.sendUiEvent("UserChangeImage", "save", null);
    }
}
