/*
 * Receiver-side waiting screen. onCreate starts and binds FileReceiverService, stops
 * FileTransferService, shows the local profile and listens for "action_file_request" local
 * broadcasts through ReceiveRequestReceiver. openDataTransit then hands a request message to
 * DataTransitReceiveActivity and closes this screen. onCreate also warns when mobile data is on,
 * and records the Wi-Fi state so the service can be told about it on Back or destroy. The fields
 * are package-private so that the connection, receiver and listener helpers can update them.
 */
package com.rendalia.filetransfer.modules.exchange;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendalia.filetransfer.R;
import com.rendalia.filetransfer.base.BaseActivity;
import com.rendalia.filetransfer.core.common.ProfileImage;
import com.rendalia.filetransfer.core.common.protocol.message.FileTransferRequestMessage;
import com.rendalia.filetransfer.core.service.FileReceiverService;
import com.rendalia.filetransfer.core.service.FileTransferService;
import com.rendalia.filetransfer.utils.Logger;
import com.rendalia.filetransfer.widget.WaveView;

import java.lang.reflect.Method;

public class FileReceiveActivity extends BaseActivity implements View.OnClickListener{

    ServiceConnection receiverConnection = new ReceiveServiceConnection(this);
    /**
     * Null until the connection reports in. stopReceiving and startReceiving dereference it
     * without a check, so they need the service bound.
     */
    FileReceiverService receiverService;
    boolean bound;
    TextView statusText;
    ImageView portraitView;
    TextView receiveText;
    View senderView;
    FileTransferRequestMessage requestMessage;
    /**
     * When true, onDestroy switches mobile data back on.
     */
    boolean openedMobileData = false;

    /**
     * True when Wi-Fi was in any state other than WIFI_STATE_DISABLED at onCreate. It is passed to
     * setOpenWifiOnClose.
     */
    boolean wifiDisabled = false;
    private android.support.v7.app.AlertDialog mobileDataDialog;

    /**
     * Built once and then reused. Because it is not cancelable, the user must pick one of the two
     * buttons.
     */
    private android.support.v7.app.AlertDialog getMobileDataDialog() {
        if(mobileDataDialog == null) {
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
            builder.setTitle("Recommend you close mobile data");
            builder.setMessage("Your friend may be able to use your mobile data");
            builder.setPositiveButton("Close data",  new OpenSettingsClickListener(this));
            builder.setNegativeButton("That's OK",  new DismissDialogListener(this));
            builder.setCancelable(false);
            mobileDataDialog = builder.create();
        }
        return mobileDataDialog;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ft_activity_receive_file);
        // The same Intent is used to start and then bind, so the service stays alive after
        // unbinding until stopService is called.
        Intent intent = new Intent(this, FileReceiverService.class);
        startService(intent);
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        manager.getActiveNetworkInfo();
        // Returns false when no SIM is ready, so no dialog appears on devices without one.
        if(isMobileDataEnabled(this)) {
            getMobileDataDialog().show();
        }
        WifiManager wifiManager= (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if(wifiManager.getWifiState() != WifiManager.WIFI_STATE_DISABLED) {
            wifiDisabled = true;
        }
        bindService(intent, receiverConnection, Context.BIND_AUTO_CREATE);
        // Stops FileTransferService here, on the receive screen.
        stopService(new Intent(this, FileTransferService.class));
        senderView = findViewById(R.id.root_sender);
        // This local variable shadows the portraitView field. It holds the local user's portrait,
        // while the field below is the sender's portrait inside senderView.
        ImageView portraitView = (ImageView) findViewById(R.id.image_portrait);
        portraitView.setImageBitmap(ProfileImage.getInstance().getBitmap());
        TextView nameText = (TextView) findViewById(R.id.text_name);
        nameText.setText(ProfileImage.getInstance().name);
        // These views are looked up inside senderView because it reuses ids, such as
        // image_portrait, that also exist in the outer layout.
        statusText = (TextView) senderView.findViewById(R.id.text);
        this.portraitView = (ImageView) senderView.findViewById(R.id.image_portrait);
        receiveText = (TextView) senderView.findViewById(R.id.text_receive);
        IntentFilter filter = new IntentFilter("action_file_request");
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(requestReceiver, filter);

        TextView hintText = (TextView) findViewById(R.id.text_hint);
        hintText.setText(ProfileImage.getInstance().summary);

        WaveView waveView = (WaveView) findViewById(R.id.wave_view);
        // The wave animation starts 500 ms after onCreate.
        waveView.postDelayed(new WaveStartRunnable(this, waveView), 500);
        findViewById(R.id.btn_back).setOnClickListener(new StopReceiveClickListener(this));
    }

    // Toggles mobile data through a hidden ConnectivityManager method.
    public static void setMobileDataEnabled(Context context, boolean enabled) {
        try {
            final ConnectivityManager conman = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getMethod finds only public methods. Any failure is printed and ignored, so the
            // caller cannot tell whether the toggle worked.
            final Method method = conman.getClass().getMethod("setMobileDataEnabled", Boolean.TYPE);
            method.invoke(conman, enabled);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Reads the mobile data state through hidden APIs; false when no SIM is ready.
    public static boolean isMobileDataEnabled(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if(TelephonyManager.SIM_STATE_READY != tm.getSimState()) {
            return false;
        }
        boolean enabled = false;
        // Below API 21 the ConnectivityManager getter is used. From API 21 on, TelephonyManager's
        // getDataEnabled is looked up instead.
        if (Build.VERSION.SDK_INT < 21) {
            try {
                final ConnectivityManager conman = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);

                final Method getMobileDataEnabledMethod = conman.getClass()
                        .getMethod("getMobileDataEnabled");

                enabled = (Boolean) getMobileDataEnabledMethod.invoke(conman);
            } catch (Exception e) {
                // hidden API not available
            }
            return enabled;
        } else {
            try {
                Method m = tm.getClass().getDeclaredMethod("getDataEnabled");
                if (m != null) {
                    return (Boolean) m.invoke(tm);
                }
            } catch (Exception e) {
                Logger.debug("Error getting mobile data state", e);
            }
        }
        // Reached when the API 21+ lookup or call fails, so any error reads as "disabled".
        return false;
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first. The Wi-Fi flag and stopService follow, and the null
        // check covers a Back press that arrives before the connection.
        super.onBackPressed();
        if(receiverService != null) {
            receiverService.setOpenWifiOnClose(wifiDisabled);
        }
        stopService(new Intent(this, FileReceiverService.class));
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding alone does not stop the started service, so on paths other than Back it keeps
        // running.
        if(bound) {
            Logger.debug("unbindService");
            unbindService(receiverConnection);
        }
        if(openedMobileData) {
            Logger.debug("open mobile data when close");
            setMobileDataEnabled(this, true);
        }
        // Set again here because destroy can happen without a Back press.
        if(receiverService != null) {
            receiverService.setOpenWifiOnClose(wifiDisabled);
        }
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(requestReceiver);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Initialised at construction, so it is set before onCreate registers it.
     */
    BroadcastReceiver requestReceiver = new ReceiveRequestReceiver(this);


    final void stopReceiving() {
        receiverService.stopReceiver();
    }

    /**
     * The request travels as the "message" extra. finish() drops this screen, and onDestroy then
     * unbinds without stopping FileReceiverService.
     */
    void openDataTransit(FileTransferRequestMessage message) {
        Intent intent = new Intent(this, DataTransitReceiveActivity.class);
        intent.putExtra("message", message);
        startActivity(intent);
        finish();
    }

    final void startReceiving() {
        receiverService.saveLocalDevice();
    }


}
