/*
 * Form for reporting a shared Wi-Fi network. The ssid, bssid and password arrive as intent extras,
 * and the Wi-Fi name field is prefilled with the ssid. updateSubmitState runs on every resume and
 * enables submit only when all four fields pass their checks; each field also has its own text
 * watcher, each given this activity. A submit click sends the report through
 * AccountBizHandler.complainSharing with a ComplainShareCallback. initViews must run before
 * bindListeners, because the listeners attach to the views it finds.
 */
package mobi.zennora.abc.ui.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import mobi.zennora.abc.bll.biz.AccountBizHandler;
import mobi.zennora.abc.ui.dialog.ComplainHelpDialog;
import mobi.zennora.abc.ui.lifecycle.AnalyticsActivity;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.toolboxlibrary.dal.prefs.AppCache;
import mobi.zennora.wifilibrary.util.HexUtils;

import org.dragonboy.alog.ALog;
import org.dragonboy.util.StringUtils;

public class ComplainShareActivity extends AnalyticsActivity implements View.OnClickListener {

    private EditText wifiNameEdit;
    private EditText passwordEdit;
    private EditText macEdit;
    private EditText emailEdit;
    private TextView helpText;
    private TextView submitText;


    private String wifiName;
    private String password;
    private String macText;
    private String email;
    /**
     * Copied from the intent extras in onCreate; each is null if its extra is absent.
     */
    private String ssid;
    private String bssid;
    private String wifiPassword;
    private final int MIN_PASSWORD_LENGTH = 8;
    /**
     * Seventeen characters fits six two-digit hex pairs with five separators, such as
     * AA:BB:CC:DD:EE:FF. Only the length is checked, not the characters.
     */
    private final int MAC_LENGTH = 17;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window so the focused field stays above the keyboard, instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_complainshare);
        ssid = getIntent().getStringExtra("complain_ssid");
        bssid = getIntent().getStringExtra("complain_bssid");
        wifiPassword = getIntent().getStringExtra("complain_psw");
        initViews();
        bindListeners();
        setupActionBar();


    }

    private void setupActionBar() {
        ActionBar abba = getSupportActionBar();
        if (abba != null) {
            abba.setDisplayHomeAsUpEnabled(true);
            abba.setHomeAsUpIndicator(R.drawable.icon_back);
        }
    }

    private void initViews() {
        wifiNameEdit = (EditText) findViewById(R.id.et_wifiname);
        wifiNameEdit.setText(ssid);
        passwordEdit = (EditText) findViewById(R.id.et_password);
        macEdit = (EditText) findViewById(R.id.et_mac);
        helpText = (TextView) findViewById(R.id.tv_help);
        submitText = (TextView) findViewById(R.id.tv_submit);
        emailEdit = (EditText) findViewById(R.id.et_email);
    }

    /**
     * Trims the four inputs and caches them in fields. submitComplain reads these fields rather
     * than the edit texts, so it sends the values from the last time this method ran.
     */
    public void updateSubmitState() {

        wifiName = wifiNameEdit.getText().toString().trim();
        macText = macEdit.getText().toString().trim();
        password = passwordEdit.getText().toString().trim();
        email = emailEdit.getText().toString().trim();

        // The two conditions are exact complements, so exactly one of them applies. A name "Home",
        // a 17-character MAC, the password "12345678" and any non-empty email enable submit; a
        // 7-character password disables it.
        if ((wifiName.length() == 0) || (macText.length() != MAC_LENGTH) || (password.length() < MIN_PASSWORD_LENGTH) || (email.length() == 0)) {
            submitText.setBackgroundResource(R.drawable.bg_submit2);
            submitText.setEnabled(false);

        }
        if ((wifiName.length() != 0) && (macText.length() == MAC_LENGTH) && (password.length() >= MIN_PASSWORD_LENGTH) && (email.length() != 0)) {
            submitText.setBackgroundResource(R.drawable.bg_submit);
            submitText.setEnabled(true);

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateSubmitState();
    }

    private void bindListeners() {
        helpText.setOnClickListener(this);
        submitText.setOnClickListener(this);
        passwordEdit.addTextChangedListener(new PasswordTextWatcher(this));
        macEdit.addTextChangedListener(new MacTextWatcher(this));
        wifiNameEdit.addTextChangedListener(new WifiNameTextWatcher(this));
        emailEdit.addTextChangedListener(new EmailTextWatcher(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_help:
                ToolBoxAnalytics.sendUiEvent("ClickComplainHelp", null, null);
                ComplainHelpDialog complainHelpDialog = new ComplainHelpDialog(this);
                complainHelpDialog.show();
                return;
            // There is no break after submitComplain, so control falls into default, which only
            // returns.
            case R.id.tv_submit:
                ToolBoxAnalytics.sendUiEvent("ClickComplainSubmit", null, null);
                submitComplain();
            default:
                return;
        }

    }

    private void submitComplain() {
        AccountBizHandler accountBizHandler = new AccountBizHandler(this);
        ComplainShareCallback callBack = new ComplainShareCallback(this);
        // Sends the ssid from the intent, hex-encoded from its UTF-8 bytes, not the edited name
        // field. The entered password and the intent password are both passed through
        // StringUtils.encode.
        String ssid_encode = HexUtils.stringToHexWithCharset(ssid, "UTF-8");
        accountBizHandler.complainSharing(callBack, macText, ssid_encode, StringUtils.encode(password), email, bssid, StringUtils.encode(wifiPassword), AppCache.getLoginUid());
        ALog.d("ComplainShareActivity", 2, "ssid:" + ssid_encode + "/bssid:" + macText);
    }
}
