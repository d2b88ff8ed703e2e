/*
 * Opens a ShareFlowDialog, built from the entry's name and title, when a share row with priority 1
 * is tapped; taps on other rows are ignored.
 */
package mobi.zennora.abc.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import mobi.zennora.abc.ui.dialog.ShareFlowDialog;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

class ShareItemClickListener implements AdapterView.OnItemClickListener {
    final MyShareFragment fragment;

    ShareItemClickListener(MyShareFragment mysharefragment) {
        fragment = mysharefragment;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // Priority holds the flow's status copied in onDataLoaded, so only status 1 opens the
        // dialog and sends the LongClickSHAREFLOW event.
        if (fragment.adapter.getShareItem(i).getPriority() == 1) {
            ToolBoxAnalytics.sendUiEvent("LongClickSHAREFLOW", null, null);
            String ssid = fragment.adapter.getShareItem(i).getTitle();
            String wid = fragment.adapter.getShareItem(i).getName();
            fragment.signDialog = new ShareFlowDialog(fragment.context, wid, ssid);
            fragment.signDialog.show();
        }
    }
}
