package mobi.zennora.abc.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views are assigned by InviteFriendAdapter.getView right after construction.
 */
class InviteFriendHolder {
    final InviteFriendAdapter adapter;
    InviteFriendHolder(InviteFriendAdapter adapter) {
        this.adapter = adapter;
    }
    ImageView iconImage;
    TextView titleText;
}
