/*
 * Closes the history screen on click by finishing HistoryActivity, with no broadcast or controller
 * call.
 */
package oplayer.nmbb.com.myapplication;

import android.view.View;

class HistoryCloseListener implements View.OnClickListener {
    final  HistoryActivity activity;
    HistoryCloseListener(HistoryActivity histroyActivity){
        activity = histroyActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
