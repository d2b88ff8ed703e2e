/*
 * Asks for a password to stop one Wi-Fi share and sends the request. showFor stores the network
 * name and share id and then shows the dialog, and onCreate binds the name and the listeners. The
 * confirm listener calls stopSharing, which passes a hash of the trimmed password to
 * AccountBizHandler together with a StopShareCallback. That callback closes the dialog and updates
 * the coin balance through coinManager. context, passwordEdit and coinManager are package-private
 * because those helper classes read them.
 */
package mobi.zennora.abc.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import mobi.zennora.abc.bll.biz.AccountBizHandler;
import mobi.zennora.abc.bll.helper.account.CoinManager;
import mobi.zennora.deluxe.R;

import org.dragonboy.util.StringUtils;

public class StopShareDialog extends AlertDialog
{
    Context context;
    private TextView wifiNameText;
    private TextView stopButton;
    private TextView cancelButton;
    private CheckBox showPasswordCheck;
    private String wifiName;
    private String shareId;
    EditText passwordEdit;
    CoinManager coinManager;
    private final int maxPasswordLength = 8;

    public StopShareDialog(Context context)
    {
        super(context);
        this.context = context;
        this.coinManager = CoinManager.getInstance(context);
    }

    /**
     * Stores both values before show so that onCreate, which runs on the first show, can display
     * wifiName.
     */
    public void showFor(String wifiName, String shareId)
    {
        this.shareId = shareId;
        this.wifiName = wifiName;
        this.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        View contentView = getLayoutInflater().inflate(R.layout.dialog_stop_share, null);
        setView(contentView);
        setInverseBackgroundForced(true);
        wifiNameText = (TextView) contentView.findViewById(R.id.tv_wifi_name);
        passwordEdit = (EditText) contentView.findViewById(R.id.editText);
        cancelButton = (TextView) contentView.findViewById(R.id.btn_cancel);
        stopButton = (TextView) contentView.findViewById(R.id.btn_stopshare);
        showPasswordCheck = (CheckBox) contentView.findViewById(R.id.cb_showpassword);
        wifiNameText.setText(wifiName);
        cancelButton.setOnClickListener(new StopShareCancelListener(this));
        stopButton.setOnClickListener(new StopShareConfirmListener(this));
        passwordEdit.addTextChangedListener(new StopSharePasswordWatcher(this));
        showPasswordCheck.setOnCheckedChangeListener(new StopSharePasswordVisibilityListener(this));
        // show the input method and resize the dialog around it
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        super.onCreate(savedInstanceState);
    }

    final void stopSharing()
    {
        // Surrounding whitespace is trimmed before hashing, so " abc " and "abc" send the same
        // hash, and only the hash is passed on.
        String password = passwordEdit.getText().toString().trim();
        AccountBizHandler adapter = new AccountBizHandler(context);
        adapter.stopSharing(new StopShareCallback(this), shareId, StringUtils.hash(password));
    }

    /**
     * Keeps the enabled state and the text colour in step: green when enabled, gray otherwise.
     */
    final void setStopButtonEnabled(boolean enable)
    {
        stopButton.setEnabled(enable);
        Resources res = getContext().getResources();
        ColorStateList color = enable ? res.getColorStateList(R.color.green) : res.getColorStateList(R.color.text_color_gray);
        stopButton.setTextColor(color);
    }

}
