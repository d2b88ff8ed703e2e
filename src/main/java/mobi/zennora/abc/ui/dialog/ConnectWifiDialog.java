/*
 * Asks for a Wi-Fi password for one access point and connects to it. setAccessPoint stores a new
 * AccessPointInfo built from the given one and refreshes the fields, but only once onCreate has
 * found the views. onCreate calls updateFields itself, so the two calls can come in either order.
 * updateConnectButton enables the connect button from the network's level and the password length.
 * ConnectClickListener reads passwordEdit, shareCheck and accessPoint directly, which is why those
 * fields are package-private.
 */
package mobi.zennora.abc.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import mobi.zennora.app.MyApp;
import mobi.zennora.abc.dal.setting.AppSettings;
import mobi.zennora.abc.ui.model.AccessPointInfo;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;
import mobi.zennora.wifilibrary.hotspot.WifiHotManager;

import org.dragonboy.util.ToastUtils;

public class ConnectWifiDialog extends AlertDialog
{
    private TextView ssidText;
    private View contentView;
    private Button connectButton;
    private Button cancelButton;
    private CheckBox showPasswordCheck;
    EditText passwordEdit;
    CheckBox shareCheck;
    AccessPointInfo accessPoint;
    private CompoundButton.OnCheckedChangeListener showPasswordListener = new ConnectPasswordVisibilityListener(this);
    private TextWatcher passwordWatcher = new ConnectPasswordWatcher(this);
    private Context context;

    public ConnectWifiDialog(Context context)
    {
        super(context);
        this.context = context;
    }

    public void setAccessPoint(AccessPointInfo accessPoint)
    {
        // Keeps its own instance, so the setPassword call in ConnectClickListener acts on this
        // object and not on the caller's.
        this.accessPoint = new AccessPointInfo(accessPoint);
        updateFields();
    }

    private void updateFields()
    {
        // Does nothing until onCreate has found the views. Otherwise it clears the password and
        // resets a visible share box for the new network.
        if((accessPoint!= null) && (ssidText!=null))
        {
            ssidText.setText(accessPoint.getSsid().toString());
            passwordEdit.setText("");
            boolean autoShareEnabled = AppSettings.isAutoEnabled(context);
            shareCheck.setChecked(autoShareEnabled || shareCheck.getVisibility() != View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        contentView = getLayoutInflater().inflate(R.layout.dialog_connect_wifi, null);
        setView(contentView);
        setInverseBackgroundForced(true);

        ssidText = (TextView) contentView.findViewById(R.id.tvConnectSsid);
        passwordEdit = (EditText) contentView.findViewById(R.id.etConnectPassword);
        passwordEdit.addTextChangedListener(passwordWatcher);
        shareCheck = (CheckBox) contentView.findViewById(R.id.cbShared);

        // Remote config decides whether the share box is offered. When it is off, the box is
        // hidden and forced to checked, so the click handler always logs "share".
        boolean passwordDownloadEnabled = AppConfigManager.getAppConfig(context).getTbSwitch().downloadPasswordEnable;
        if(passwordDownloadEnabled)
        {
            boolean autoShareEnabled = AppSettings.isAutoEnabled(context);
            shareCheck.setChecked(autoShareEnabled);
        }
        else
        {
            shareCheck.setChecked(true);
            shareCheck.setVisibility(View.GONE);
        }
        connectButton = (Button) contentView.findViewById(R.id.btnConnect);
        connectButton.setOnClickListener(new ConnectClickListener(this));
        cancelButton = (Button) contentView.findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(new ConnectCancelListener(this));
        showPasswordCheck = (CheckBox) contentView.findViewById(R.id.cbShowPassword);
        showPasswordCheck.setOnCheckedChangeListener(showPasswordListener);
        // show the input method and resize the dialog around it
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The views are looked up before super.onCreate, which works because contentView was
        // inflated here. updateFields and updateConnectButton run last so that both see the bound
        // views.
        super.onCreate(savedInstanceState);
        updateFields();
        updateConnectButton();
    }

    /**
     * A failure is reported only by a toast, and only when connectAndSave returns false; a null
     * accessPoint does nothing.
     */
    final void connect(AccessPointInfo accessPoint, boolean shouldShowResultToast)
    {
        MyApp application = (MyApp) getContext().getApplicationContext();
        WifiHotManager wifiMonitor = application.getWifiMonitor();

        if (accessPoint != null && !wifiMonitor.connectAndSave(accessPoint.toAccessPoint(), true))
        {
            String text = context.getResources().getString(R.string.wifi_connect_failed);
            ToastUtils.show(context, text);
        }
    }

    public String getPassword() {
        String password = "";
        // An empty field yields "", so callers never get null from here.
        if (0 == passwordEdit.length()) {
            password = "";
        } else {
            password = passwordEdit.getText().toString();
        }
        return password;
    }

    final void updateConnectButton()
    {
        // The button is disabled when the SSID text is empty, no network is set, a level 1 network
        // has no password, or a level 2 network has fewer than 8 characters. For example, level 2
        // with 7 characters stays disabled and with 8 becomes enabled, while other levels need no
        // password. This needs onCreate to have run, because connectButton is only assigned there.
        if ((ssidText != null && (ssidText.length()) == 0)
                || (accessPoint == null)
                || ((accessPoint.getLevel() == 1) && (passwordEdit.length() <= 0))
                || ((accessPoint.getLevel() == 2) && (passwordEdit.length() < 8)))
        {
            connectButton.setEnabled(false);
            return;
        } else
        {
            connectButton.setEnabled(true);
        }
    }
}
