/*
 * Builds the settings screen. onCreate inflates the layout, sets the back arrow, wires every row
 * to this activity as click listener and every checkbox to one shared checked-change listener. It
 * also registers a local receiver for the APK_DOWNLOADED action, which onDestroy unregisters. Row
 * visibility depends on the notification tool helper, the desktop-dialog switch in app config, the
 * defender setting and the boost state. onResume re-reads the stored notification flags and the
 * upgrade state, so changes made in sub-screens show on return. Row clicks either toggle a
 * checkbox or open another screen, mostly with an analytics event.
 */
package mobi.zennora.abc.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneren.maxlibrary.background.SettingActivity;

import mobi.rendalia.defender.lib.DefenderSettings;
import mobi.rendalia.defender.lib.views.DefenderSettingActivity;
import mobi.zennora.abc.bll.helper.BoostBallFacade;
import mobi.zennora.abc.bll.helper.FloatingWindowHelper;
import mobi.zennora.abc.bll.helper.LauncherHelper;
import mobi.zennora.abc.bll.helper.NotificationToolHelper;
import mobi.zennora.abc.dal.setting.AppSettings;
import mobi.zennora.abc.ui.lifecycle.AnalyticsActivity;
import mobi.zennora.abc.upgrade.UpgradeIntentService;
import mobi.zennora.abc.upgrade.UpgradeManager;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;
import mobi.zennora.toolboxlibrary.config.door.ApplicationModeManager;

import oplayer.nmbb.com.myapplication.GuidActivity;

import org.dragonboy.alog.ALog;

public class SettingsActivity extends AnalyticsActivity implements View.OnClickListener {

    private RelativeLayout showNotificationLayout;
    private RelativeLayout residentLayout;
    private RelativeLayout floatIconLayout;
    private RelativeLayout desktopDialogLayout;
    private RelativeLayout clearDialogLayout;
    private RelativeLayout defenderLayout;
    private LinearLayout signalOptimizerLayout;
    private LinearLayout blackListLayout;
    private LinearLayout aboutLayout;
    private LinearLayout languageLayout;
    private LinearLayout stopShareLayout;
    private LinearLayout feedbackLayout;
    private LinearLayout notificationToolLayout;
    private RelativeLayout checkUpdatesLayout;
    private LinearLayout termsLayout;
    private LinearLayout fastScanLayout;
    CheckBox showNotificationCheckBox, residentCheckBox, defaultWifiCheckBox, desktopDialogCheckBox;
    TextView aboutText;
    /**
     * The application context is used for settings reads and helpers, so they do not hold on to
     * this activity.
     */
    private Context appContext;
    /**
     * Created in onCreate. refreshToggles and checkForUpdates both ask it whether an update
     * exists, so neither may run before onCreate.
     */
    UpgradeManager upgradeManager;
    /**
     * One listener instance serves the notification, resident and desktop-dialog checkboxes, so it
     * has to tell them apart by the button it receives.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new SettingsCheckedListener(this);

    /**
     * Registered in onCreate and unregistered in onDestroy with the same instance. Both calls must
     * stay paired, or the receiver outlives the activity.
     */
    private BroadcastReceiver upgradeReceiver = new SettingsNewsReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        appContext = getApplicationContext();
        initActionBar();
        initViews();

        upgradeManager = new UpgradeManager(this);

        //register receiver for receiving download completing broadcast
        String action = "mobi.zennora.abc.APK_DOWNLOADED";
        final IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        // LocalBroadcastManager only delivers broadcasts sent inside this app process, so the
        // download notice has to be sent through it as well.
        LocalBroadcastManager.getInstance(SettingsActivity.this).registerReceiver(upgradeReceiver, filter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(SettingsActivity.this).unregisterReceiver(upgradeReceiver);
    }

    private void initActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            actionBar.setHomeAsUpIndicator(R.drawable.icon_back);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including after returning from a sub-screen, so the checkboxes
        // match what the other screen may have stored.
        refreshToggles();

    }

    private void initViews() {

        showNotificationLayout = (RelativeLayout) findViewById(R.id.llShowNotification);
        residentLayout = (RelativeLayout) findViewById(R.id.llShowNotificationResident);
        floatIconLayout = (RelativeLayout) findViewById(R.id.llActivateFloatIcon);
        desktopDialogLayout = (RelativeLayout) findViewById(R.id.llDesktopDialog);
        clearDialogLayout = (RelativeLayout) findViewById(R.id.llClearDialog);
        defenderLayout = (RelativeLayout) findViewById(R.id.llDefender);
        signalOptimizerLayout = (LinearLayout) findViewById(R.id.llActivateSignalOptimizer);
        blackListLayout = (LinearLayout) findViewById(R.id.llWifiBlackList);
        checkUpdatesLayout = (RelativeLayout) findViewById(R.id.llCheckForUpdates);
        termsLayout = (LinearLayout) findViewById(R.id.llTermsAndPrivacy);
        stopShareLayout = (LinearLayout) findViewById(R.id.llstopshare);
        aboutLayout = (LinearLayout) findViewById(R.id.llAbout);
        languageLayout = (LinearLayout) findViewById(R.id.llLanguage);
        fastScanLayout = (LinearLayout) findViewById(R.id.ll_FastScan);
        feedbackLayout = (LinearLayout) findViewById(R.id.llfeedback);
        notificationToolLayout = (LinearLayout) findViewById(R.id.ll_notification_tool);

        // The notification tool row is shown only when the helper allows it; while hidden it
        // cannot be clicked.
        if (NotificationToolHelper.getInstance().canShowNotification(this)){
            notificationToolLayout.setVisibility(View.VISIBLE);
        } else {
            notificationToolLayout.setVisibility(View.GONE);
        }
        feedbackLayout.setOnClickListener(this);

        aboutText = (TextView) findViewById(R.id.tvAbout);


        clearDialogLayout.setOnClickListener(this);
        showNotificationLayout.setOnClickListener(this);
        notificationToolLayout.setOnClickListener(this);
        floatIconLayout.setOnClickListener(this);
        desktopDialogLayout.setOnClickListener(this);
        defenderLayout.setOnClickListener(this);
        residentLayout.setOnClickListener(this);
        signalOptimizerLayout.setOnClickListener(this);
        blackListLayout.setOnClickListener(this);
        checkUpdatesLayout.setOnClickListener(this);
        termsLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        fastScanLayout.setOnClickListener(this);

        applyAboutTextColor();

        // A long press on the About row goes to a separate listener, while a short press still
        // opens AboutActivity through onClick.
        aboutLayout.setOnLongClickListener(new SettingsLongClickListener(this));

        languageLayout.setOnClickListener(this);
        stopShareLayout.setOnClickListener(this);

        showNotificationCheckBox = (CheckBox) findViewById(R.id.cbshownotification);
        showNotificationCheckBox.setOnCheckedChangeListener(checkedChangeListener);

        residentCheckBox = (CheckBox) findViewById(R.id.cbNotificationResident);
        residentCheckBox.setOnCheckedChangeListener(checkedChangeListener);

        desktopDialogCheckBox = (CheckBox) findViewById(R.id.cbDesktopDialog);
        desktopDialogCheckBox.setOnCheckedChangeListener(checkedChangeListener);
        // The checked listener is already attached, so setChecked here calls it whenever the
        // stored value differs from the box's current state.
        if (AppConfigManager.getAppConfig(this).getTbSwitch().desktopDialogEnable) {
            boolean isDesktopDialogEnabled = AppSettings.isDesktopDialogEnabled(appContext);
            desktopDialogCheckBox.setChecked(isDesktopDialogEnabled);
            desktopDialogLayout.setVisibility(View.VISIBLE);
        } else {
            desktopDialogLayout.setVisibility(View.GONE);
        }

        if (DefenderSettings.isDefenderEnabled(this)) {
            defenderLayout.setVisibility(View.VISIBLE);
        } else {
            defenderLayout.setVisibility(View.GONE);
        }
        // The auto-clean row appears only while the boost ball reports boosting.
        if (BoostBallFacade.isBoosting(appContext)) {
            clearDialogLayout.setVisibility(View.VISIBLE);
        } else {
            clearDialogLayout.setVisibility(View.GONE);
        }
    }

    private void applyAboutTextColor() {
        // mode 0 marks the about entry in red
        if (ApplicationModeManager.getInstance().getMode() == 0) {
            aboutText.setTextColor(-65536);
        }
    }

    /**
     * 刷新ui上的开关
     */
    private void refreshToggles() {
        // show notification is on or not
        boolean showNotification = AppSettings.isNotificationEnabled(appContext);
        boolean residentNotification = AppSettings.isResidentNotificationEnabled(appContext);
        ALog.i("TB_SettingActivity", 2, "ssss" + showNotification);
        // setChecked calls the shared checked listener only when the state actually changes; an
        // unchanged value fires nothing.
        showNotificationCheckBox.setChecked(showNotification);

        residentCheckBox.setChecked(residentNotification);

        if (upgradeManager.hasUpdate()) {
            findViewById(R.id.iv_news).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, unlike GONE, keeps the badge's space, so the row layout does not shift
            // when an update appears.
            findViewById(R.id.iv_news).setVisibility(View.INVISIBLE);
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        // Always returns true, consuming every menu item without passing it to the superclass.
        return true;
    }

    @Override
    public void onClick(View v) {

        // A fresh Intent and FloatingWindowHelper are built on every click, whichever row was
        // tapped, even for rows that use neither.
        Intent intent = new Intent();
        FloatingWindowHelper floatingWindowHelper = new FloatingWindowHelper(appContext);
        new LauncherHelper(appContext);

        switch (v.getId()) {

            case R.id.llShowNotification:

                // Toggling the checkbox fires the shared checked listener, which carries out the
                // change; the row only widens the touch area.
                showNotificationCheckBox.toggle();
                break;

            case R.id.llShowNotificationResident:

                residentCheckBox.toggle();
                break;


            case R.id.llDesktopDialog:

                desktopDialogCheckBox.toggle();
                // toggle has already flipped the box, so isChecked here is the new state. For
                // example, an unchecked box becomes checked and true is passed on, in addition to
                // the checked listener firing.
                floatingWindowHelper.setDesktopDialogEnabled(desktopDialogCheckBox.isChecked());
                break;


            case R.id.llActivateFloatIcon:
                ALog.d("TB_SettingActivity", 2, "Setting FloatingWindow " );
                intent.setClass(this, FloatingWindowSettingActivity.class);
                startActivity(intent);
                ToolBoxAnalytics.sendUiEvent("SettingsFloatWindow", null, null);

                break;

            case R.id.llDefaultWifi:

                defaultWifiCheckBox.toggle();
                floatingWindowHelper.setDefaultWifiEnabled(defaultWifiCheckBox.isChecked());
                break;

            case R.id.llClearDialog:

                intent.setClass(this, AutoCleanSettingActivity.class);
                startActivity(intent);
                break;

            case R.id.ll_notification_tool:
                startActivity(new Intent(this, GuidActivity.class));
                ToolBoxAnalytics.sendUiEvent("SettingsNotification", null, null);
                break;

            case R.id.llDefender:

                intent.setClass(this, DefenderSettingActivity.class);
                startActivity(intent);
                break;


            case R.id.ll_FastScan:

                // This SettingActivity is the one imported from the
                // com.elneren.maxlibrary.background package, not a screen of this package.
                startActivity(new Intent(this, SettingActivity.class));
                break;


            case R.id.llActivateSignalOptimizer:

                // Receives this activity rather than the application context the helper was built
                // with.
                floatingWindowHelper.startSignalOptimizer(this);


                break;

            case R.id.llLanguage:
                ALog.d("TB_SettingActivity", 2, "Setting Language" );
                intent.setClass(this, LanguageSettingActivity.class);
                startActivity(intent);
                ToolBoxAnalytics.sendUiEvent("SettingsLanguage", null, null);
                break;

            case R.id.llWifiBlackList:
                ALog.d("TB_SettingActivity", 2, "Setting wifiBlackList " );
                intent.setClass(this, BlacklistActivity.class);
                startActivity(intent);
                ToolBoxAnalytics.sendUiEvent("SettingsBlacklist", null, null);
                break;

            case R.id.llstopshare:
                ALog.d("TB_SettingActivity", 2, "stop Share" );
                intent.setClass(this, StopShareWifiActivity.class);
                startActivity(intent);
                ToolBoxAnalytics.sendUiEvent("SettingsStopShared", null, null);
                break;

            case R.id.llAbout:
                intent.setClass(this, AboutActivity.class);
                startActivity(intent);
                ToolBoxAnalytics.sendUiEvent("SettingsAbout", null, null);
                break;
            case R.id.llfeedback:
                intent.setClass(this, FeedbackActivity.class);
                startActivity(intent);
                // Unlike the other rows, this event carries a label naming this screen as the
                // entry point.
                ToolBoxAnalytics.sendUiEvent("FeedBackInfo", "Enter from SettingsActivity!", null);
                break;

            case R.id.llTermsAndPrivacy:

                intent.setClass(this, TermsAndPrivacyActivity.class);

                startActivity(intent);
                ToolBoxAnalytics.sendUiEvent("SettingsPrivacy", null, null);
                break;

            case R.id.llCheckForUpdates:

                checkForUpdates();
                ToolBoxAnalytics.sendUiEvent("SettingsCheckUpdate", null, null);
                break;
        }
    }

    /**
     * Two paths: a known update goes straight to performUpdate, and with none known the work is
     * handed to UpgradeIntentService, so this screen does not wait for a result.
     */
    private void checkForUpdates() {


        if (upgradeManager.hasUpdate()) {
            upgradeManager.performUpdate();

        } else {
            UpgradeIntentService.startDisplayUpgrade(SettingsActivity.this);
        }
    }

}
