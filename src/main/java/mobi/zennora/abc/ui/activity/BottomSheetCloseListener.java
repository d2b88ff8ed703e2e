/*
 * Closes the bottom sheet screen by finishing its activity, whichever view was clicked.
 */
package mobi.zennora.abc.ui.activity;

import android.view.View;

class BottomSheetCloseListener implements View.OnClickListener {
    final BottomSheetActivity activity;

    BottomSheetCloseListener(BottomSheetActivity bottomSheetActivity) {
        this.activity = bottomSheetActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
