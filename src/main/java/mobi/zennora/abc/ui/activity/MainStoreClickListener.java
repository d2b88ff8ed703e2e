/*
 * Forwards a click on the store view to the main activity's menu handling, as if the action_store
 * menu action were chosen.
 */
package mobi.zennora.abc.ui.activity;

import android.view.View;

import mobi.zennora.deluxe.R;

class MainStoreClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainStoreClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleMenuAction(R.id.action_store);
    }
}
