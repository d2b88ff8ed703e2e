/*
 * Logout confirmation dialog that carries the shared CoinManager and the two sign-in helpers for
 * its button listeners to use. It registers an account listener with CoinManager in onStart and
 * removes it in onStop, so the listener is live only while the dialog is started. onCreate wires
 * OK to the sign-out flow and cancel to a plain dismiss.
 */
package mobi.zennora.abc.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import mobi.rendalia.account.facebook.FacebookHelper;
import mobi.rendalia.google.signin.GooglePlusHelper;
import mobi.zennora.abc.bll.helper.account.AccountActionListener;
import mobi.zennora.abc.bll.helper.account.CoinManager;
import mobi.zennora.deluxe.R;

public class LogoutDialog extends AlertDialog {

    private Button okButton;
    private Button cancelButton;

    /**
     * Package-visible so LogoutOkListener and LogoutLoginStateListener can reach it; set in the
     * constructor, before any lifecycle call uses it.
     */
    CoinManager connectionManager;
    FacebookHelper facebookLogin;
    GooglePlusHelper googlePlusLogin;

    private AccountActionListener loginStateListener = new LogoutLoginStateListener(
            this);

    @Override
    protected void onStart() {
        super.onStart();
        connectionManager.addListener(loginStateListener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        connectionManager.removeListener(loginStateListener);
    }

    public LogoutDialog(Context context, FacebookHelper facebookLogin,
                        GooglePlusHelper googlePlusLogin) {
        super(context);

        connectionManager = CoinManager.getInstance(context);
        this.facebookLogin = facebookLogin;
        this.googlePlusLogin = googlePlusLogin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_logout);

        okButton = (Button) findViewById(R.id.btOK);
        cancelButton = (Button) findViewById(R.id.btCancel);

        okButton.setOnClickListener(new LogoutOkListener(this));
        cancelButton.setOnClickListener(new LogoutCancelListener(this));

    }
}
