/*
 * Opens the floating-window settings screen from the panel, which also closes the panel, and then
 * records the click for analytics.
 */
package mobi.zennora.abc.ui.dialog;

import android.view.View;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

class GoSettingClickListener  implements View.OnClickListener {

    final DeskFloatDialogMgr owner;

    GoSettingClickListener(DeskFloatDialogMgr owner){this.owner=owner;}

    @Override
    public void onClick(View view) {

        owner.goSettings();
        ToolBoxAnalytics.sendUiEvent("ClickGoSetting", null, null);
    }

}
