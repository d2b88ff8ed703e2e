/*
 * Click handler that finishes the given GuidActivity, whichever view was clicked.
 */
package oplayer.nmbb.com.myapplication;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
  final GuidActivity activity;

  FinishClickListener(GuidActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
