/*
 * Hosts the hotspot screen and receives the hotspot name, password and encryption flag through
 * HotspotCreateCallback, keeping them in public fields that the getters return. Back and the up
 * button both check WifiApAdmin: while the hotspot is on, they show a confirmation dialog instead
 * of leaving. Otherwise back falls through to the default handling and up finishes. Each onResume
 * also reports a click event when the launching intent carries an "EventTag" extra.
 */
package mobi.zennora.abc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;

import hugo.weaving.DebugLog;

import mobi.zennora.abc.ui.dialog.BasicTemplateDialog;
import mobi.zennora.abc.ui.fragment.HotspotCreateCallback;
import mobi.zennora.abc.ui.lifecycle.AnalyticsActivity;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.wifilibrary.hotspot.WifiApAdmin;

public class MobileWifiActivity extends AnalyticsActivity implements HotspotCreateCallback {

    public String ssid = null;
    public String password = null;
    /**
     * Starts as true until setEncryptEnabled overwrites it. getConnected unboxes it, so it must
     * not be set to null.
     */
    public Boolean connected = true;
    /**
     * Created on the first exit attempt while the hotspot is on, then reused. The OK listener
     * given at creation stays, so whichever of back or up creates the dialog first decides which
     * listener class it keeps.
     */
    private BasicTemplateDialog exitDialog;

    @Override
    @DebugLog
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_wifi);
        initActionBar();
    }
    @Override
    protected void onResume() {
        super.onResume();

        handleNotificationIntent();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press counts; repeat events from a held key go to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            WifiApAdmin wifiAp = WifiApAdmin.getInstance(this);

            // if hotspot is running, onKeyDown will be handled.
            if (wifiAp.isWifiApEnabled()) {
                if (exitDialog == null) {
                    exitDialog = new BasicTemplateDialog(this);
                    exitDialog.setOkListener(new MobileWifiButtonListenerA(this, wifiAp));
                }

                exitDialog.show();
                // Returning true consumes the back press, so the activity stays open behind the
                // dialog.
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    private void handleNotificationIntent() {
        Intent intent = getIntent();
        String notificationTag = intent.getStringExtra("EventTag");
        if (!TextUtils.isEmpty(notificationTag)) {
            // Blanking the tag after reporting stops later onResume calls for the same intent from
            // sending the event again.
            getIntent().putExtra("EventTag", "");
            ToolBoxAnalytics.sendUiEvent("ClickOngoingNotification", notificationTag, null);
        }
    }


    private void initActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_back);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            WifiApAdmin wifiAp = WifiApAdmin.getInstance(this);
            if (wifiAp.isWifiApEnabled()) {
                if (exitDialog == null) {
                    exitDialog = new BasicTemplateDialog(this);
                    exitDialog.setOkListener(new MobileWifiButtonListenerB(this, wifiAp));
                }

                exitDialog.show();
            } else {
                finish();
            }
        }

        // Returns true for every item, so no menu item reaches the superclass.
        return true;
    }


    @Override
    public void setSpotName(String spotName){
        this.ssid = spotName;
    }

    @Override
    public void setSpotPassword(String spotPassword){
        this.password = spotPassword;
    }

    @Override
    public void setEncryptEnabled(Boolean encryptEnabled){
        this.connected = encryptEnabled;
    }

    public String getSsid() {
        return ssid;
    }

    public String getPassword() {

        return password;
    }

    public boolean getConnected() {
        return connected;
    }

}
