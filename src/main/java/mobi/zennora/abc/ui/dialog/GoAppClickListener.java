/*
 * Opens the app's main screen from the panel, which also closes the panel, and then records the
 * click for analytics.
 */
package mobi.zennora.abc.ui.dialog;

import android.view.View;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

class GoAppClickListener  implements View.OnClickListener{

    final DeskFloatDialogMgr owner;
    GoAppClickListener(DeskFloatDialogMgr owner){this.owner=owner;}

    @Override
    public void onClick(View view) {

        owner.goApp();
        ToolBoxAnalytics.sendUiEvent("ClickGoAppHome", null, null);
    }

}
