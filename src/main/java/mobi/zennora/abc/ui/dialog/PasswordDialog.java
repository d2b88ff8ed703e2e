package mobi.zennora.abc.ui.dialog;

import android.content.Context;

import mobi.zennora.abc.ui.model.AccessPointInfo;

/**
 * Asks again for the password of an access point whose password was refused, then connects with it.
 */
public class PasswordDialog extends ConnectWifiDialog
{
    public PasswordDialog(Context context)
    {
        super(context);
    }

    public void setAccessPointInfo(AccessPointInfo info)
    {
        setAccessPoint(info);
    }
}
