/*
 * Handles a signal shortcut tap. On create it registers itself on the shared activity stack and,
 * when the launching intent carries source bounds, animates in from them and checks the currently
 * connected access point. If that point has an identity and Wi-Fi info, it animates back out and
 * logs "on". Otherwise it shows a dialog whose cancel closes the screen, and logs "off".
 */
package mobi.zennora.abc.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;

import hugo.weaving.DebugLog;

import mobi.zennora.app.MyApp;
import mobi.zennora.abc.bll.activity.ActivityStack;
import mobi.zennora.abc.support.ShortcutHelper;
import mobi.zennora.abc.ui.dialog.OpenAppDialog;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.wifilibrary.bean.AccessPoint;
import mobi.zennora.wifilibrary.hotspot.WifiHotManager;

import org.dragonboy.alog.ALog;

public class SignalInfoActivity extends Activity {

    private final String tag = "SignalInfoActivity";
    private MyApp app;
    private WifiHotManager wifiService;

    @DebugLog
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (MyApp) getApplication();
        // Reads the Wi-Fi monitor held by the application object, the same object cast into app
        // just above.
        wifiService = ((MyApp) getApplicationContext()).getWifiMonitor();
        // Pushes this screen onto the activity stack.
        ActivityStack.getInstance().push(this);

        // Source bounds are present only when the sender supplied them. With null, no animation,
        // dialog or event happens and the activity just stays created.
        Rect clickViewRect = getIntent().getSourceBounds();
        if (clickViewRect != null) {
            ShortcutHelper.animateIn(this, clickViewRect);
            AccessPoint accessPoint = wifiService.getConnectedAccessPoint();
            if (accessPoint.hasIdentity() && accessPoint.getWifiInfo() != null) {
                ShortcutHelper.animateOut(SignalInfoActivity.this, clickViewRect);
                ToolBoxAnalytics.sendUiEvent("ShortcutSignal", "on", null);
            } else {

                final OpenAppDialog dialog = new OpenAppDialog(this);
                dialog.show();
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog1) {
                        finish();
                        // Zero for both animations suppresses the closing transition, so the
                        // screen vanishes without a slide.
                        overridePendingTransition(0, 0);
                    }
                });
                ToolBoxAnalytics.sendUiEvent("ShortcutSignal", "off", null);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ALog.d(tag, 4, "onDestroy");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
