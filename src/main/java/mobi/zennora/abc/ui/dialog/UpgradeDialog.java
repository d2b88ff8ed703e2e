/*
 * Offers an app update built from cached version info. The constructor loads the VersionInfo.
 * onCreate fills the title and message through getTitleText and getContentText, which fall back to
 * string resources when the cached values are empty. The OK listener then opens the store or
 * installs the package, and the cancel listener closes the dialog. forceUpdate decides which
 * fallback string is used, whether the cancel button is shown and whether UpgradeKeyListener is
 * installed.
 */
package mobi.zennora.abc.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import mobi.zennora.abc.upgrade.VersionHelper;
import mobi.zennora.abc.upgrade.VersionInfo;
import mobi.zennora.deluxe.R;

import org.dragonboy.alog.ALog;

public class UpgradeDialog extends android.app.AlertDialog
{
    /**
     * Package-private so UpgradeOkListener can read fromGooglePlay and versionCode. getTitleText
     * and getContentText dereference it, so it must be non-null.
     */
    final VersionInfo versionInfo;
    private final VersionHelper versionHelper;

    private View contentView;
    private Button okButton;
    private Button cancelButton;
    private TextView titleText;
    private TextView contentText;

    private boolean forceUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        contentView = getLayoutInflater().inflate(R.layout.dialog_basic_template, null);
        setView(contentView);
        setInverseBackgroundForced(true);
        // super.onCreate installs the view set above, and the texts and buttons are looked up from
        // contentView afterwards.
        super.onCreate(savedInstanceState);

        titleText = (TextView) contentView.findViewById(R.id.tvTitle);
        contentText = (TextView) contentView.findViewById(R.id.tvContent);
        okButton = (Button) contentView.findViewById(R.id.btnOK);
        cancelButton = (Button) contentView.findViewById(R.id.btnCancel);
        okButton.setOnClickListener(new UpgradeOkListener(this));
        cancelButton.setOnClickListener(new UpgradeCancelListener(this));

        contentText.setSingleLine(false);
        // Both strings are parsed as HTML, so markup in the cached title or message is rendered.
        titleText.setText(Html.fromHtml(this.getTitleText()));
        contentText.setText(Html.fromHtml(this.getContentText()));

        if(forceUpdate)
        {
            cancelButton.setVisibility(View.VISIBLE);
        }else
        {
            cancelButton.setVisibility(View.GONE);
        }

        // A touch outside the dialog never closes it.
        this.setCanceledOnTouchOutside(false);
        if(!forceUpdate)
        {
            // Once installed, this listener consumes every key before onKeyDown is reached.
            setOnKeyListener(new UpgradeKeyListener(this));
        }
    }

    public UpgradeDialog(Context context, boolean forceUpdate)
    {
        super(context);
        this.forceUpdate = forceUpdate;
        this.versionHelper = new VersionHelper(context);

        this.versionInfo = versionHelper.getCachedInfo();

        ALog.d("UpgreadeDialog", 4, "UpgreadeDialog show");
    }

    public String getTitleText()
    {
        String validTitle = versionInfo.title;

        if(TextUtils.isEmpty(validTitle))
        {
            if(this.forceUpdate)
            {
                validTitle = this.getContext().getResources().getString(R.string.setting_update_msgbox_msg);
            }else
            {
                validTitle = this.getContext().getResources().getString(R.string.update_gp_force);
            }
        }

        return validTitle;
    }

    public String getContentText()
    {
        String validMessage = versionInfo.message;

        if(TextUtils.isEmpty(validMessage))
        {
            if(this.forceUpdate)
            {
                validMessage = this.getContext().getResources().getString(R.string.setting_update_msgbox_msg);
            }else
            {
                validMessage = this.getContext().getResources().getString(R.string.update_gp_force);
            }
        }

        return validMessage;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key that reaches this method dismisses the dialog before the default handling runs.
        dismiss();
        return super.onKeyDown(keyCode, event);
    }
}
