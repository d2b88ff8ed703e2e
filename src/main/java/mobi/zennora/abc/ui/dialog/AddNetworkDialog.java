package mobi.zennora.abc.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import mobi.zennora.app.MyApp;
import mobi.zennora.deluxe.R;
import mobi.zennora.wifilibrary.hotspot.WifiHotManager;

/**
 * Adds a network by hand: name, security (none, WEP, WPA/WPA2 PSK) and password. A blacklisted name
 * is refused with a message; otherwise the network is saved and connected.
 */
public class AddNetworkDialog extends AlertDialog {
    final Context context;
    final WifiHotManager controller;
    EditText ssidText;
    EditText passwordEdit;
    ScrollView scrollView;
    /** Position in the security list: 0 none, 1 WEP, 2 WPA/WPA2 PSK. */
    int securityType;
    private TextView messageText;
    private Button addButton;
    private Spinner securitySpinner;

    public AddNetworkDialog(Context context, int securityType) {
        super(context);
        this.context = context;
        this.securityType = securityType;
        this.controller = MyApp.getInstance().getWifiMonitor();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.dialog_add_network, null);
        setView(view);
        setInverseBackgroundForced(true);
        scrollView = (ScrollView) view.findViewById(R.id.add_network_scroll);
        ssidText = (EditText) view.findViewById(R.id.et_add_ssid);
        passwordEdit = (EditText) view.findViewById(R.id.et_add_password);
        messageText = (TextView) view.findViewById(R.id.tv_add_message);
        securitySpinner = (Spinner) view.findViewById(R.id.sp_add_security);
        addButton = (Button) view.findViewById(R.id.btn_add_ok);
        Button cancelButton = (Button) view.findViewById(R.id.btn_add_cancel);

        securitySpinner.setSelection(securityType);
        securitySpinner.setOnItemSelectedListener(new AddNetworkSecurityListener(this));
        AddNetworkInputWatcher watcher = new AddNetworkInputWatcher(this);
        ssidText.addTextChangedListener(watcher);
        passwordEdit.addTextChangedListener(watcher);
        passwordEdit.setOnFocusChangeListener(new FocusScrollListener(this));
        addButton.setOnClickListener(new AddWifiClickListener(this));
        cancelButton.setOnClickListener(new DismissClickListener(this));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.onCreate(savedInstanceState);
        updateViews();
    }

    /** The AccessPoint security code for a position in the security list. */
    final int toSecurityType(int position) {
        switch (position) {
            case 1:
                return 1; // WEP
            case 2:
                return 2; // WPA/WPA2 PSK
            default:
                return 0; // open
        }
    }

    final void setSecurityType(int position) {
        securityType = position;
        updateViews();
    }

    /** Tells the user that the network is on the blacklist. */
    final void showMessage(String ssid) {
        messageText.setText(context.getString(R.string.add_network_blacklisted, ssid));
        messageText.setVisibility(View.VISIBLE);
    }

    /**
     * The password field shows only for a secured network. Add needs a name, and a password of at least
     * 5 characters for WEP or 8 for WPA.
     */
    final void updateViews() {
        int security = toSecurityType(securityType);
        passwordEdit.setVisibility(security == 0 ? View.GONE : View.VISIBLE);
        messageText.setVisibility(View.GONE);
        boolean valid = ssidText.getText().toString().trim().length() > 0;
        if (security == 1) {
            valid &= passwordEdit.length() >= 5;
        } else if (security == 2) {
            valid &= passwordEdit.length() >= 8;
        }
        addButton.setEnabled(valid);
    }
}
