/*
 * Shows the screen for passing this app on, with Bluetooth and Wi-Fi buttons and a grid of share
 * targets. onCreate fills shareItems, wraps it in a ShareTargetAdapter and attaches
 * ItemClickListener and ShareButtonClickListener. Those listeners read shareItems and sendHelper
 * and call buildShareContent for an invite store URL tagged with a channel number. The Bluetooth
 * path may first ask the user to turn Bluetooth on, then sends the installed APK through a
 * Bluetooth share activity. Both steps return through onActivityResult, where requestEnable and
 * requestSend tell them apart.
 */
package com.rendalia.filetransfer.modules.sendself;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rendalia.filetransfer.AppResources;
import com.rendalia.filetransfer.FileTransferLayoutIds;
import com.rendalia.filetransfer.FileTransferViewIds;
import com.rendalia.filetransfer.ResourceIds;
import com.rendalia.filetransfer.base.BaseActivity;
import com.rendalia.filetransfer.stat.StatEvents;
import com.rendalia.filetransfer.utils.Logger;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Screen for sending this app to another device via Bluetooth or Wi-Fi,
 * or sharing an invite link through other apps.
 */

public class SendSelfActivity extends BaseActivity {

	private final String TAG = getClass().getSimpleName();
	private LinearLayout contentLayout;
	private TextView moreText;
	private TextView bluetoothText;
	private TextView wifiText;
	private GridView gridView;
	
	private ShareTargetAdapter adapter;
	/**
	 * These fields are package-private so the click listeners can read the list and helper
	 * directly; the adapter holds this same list object.
	 */
	List<ShareItem> shareItems;
	SendIntentHelper sendHelper;
	
	/**
	 * Request codes that onActivityResult uses to tell the enable prompt (0) from the send (1).
	 */
	private final int requestEnable = 0;
	private final int requestSend = 1;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(FileTransferLayoutIds.ft_activity_sendself);
		findViewById(FileTransferViewIds.image_back).setOnClickListener(new BackClickListener(this));
		contentLayout = (LinearLayout) findViewById(FileTransferViewIds.layout_content);
		gridView = (GridView) findViewById(FileTransferViewIds.gridview);
		// Items must be loaded before the adapter is built, since the adapter keeps this list
		// reference.
		loadShareItems();
		sendHelper = new SendIntentHelper(this);
		adapter = new ShareTargetAdapter(this, shareItems);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new ItemClickListener(this));
		moreText = (TextView) findViewById(FileTransferViewIds.tv_more);
		bluetoothText = (TextView) findViewById(FileTransferViewIds.text_bluetooth);
		wifiText = (TextView) findViewById(FileTransferViewIds.text_wifi);
		// Labels come from string resources looked up by name, and the English fallbacks are used
		// when a name is missing.
		bluetoothText.setText(getStringByName(this, "bluetooth", "Bluetooth"));
		wifiText.setText(getStringByName(this, "tab_wifi", "Wifi"));
		moreText.setText(getStringByName(this, "more", "More"));
		moreText.setOnClickListener(new ShareButtonClickListener(this));
	}
	
	
	private void loadShareItems() {
		shareItems = new ArrayList<ShareItem>();
		// Email and messages are always added; each app target is added only when its package is
		// installed, in the order shown.
		shareItems.add(new ShareItem(0, AppResources.ft_ic_mail, getStringByName(this, "mail", "Email")));
		shareItems.add(new ShareItem(1, AppResources.ft_ic_messages, getStringByName(this, "message", "Messages")));
		if(isAppInstalled(this, "com.facebook.katana")){
			shareItems.add(new ShareItem(3, AppResources.ft_ic_facebook, "Facebook"));
		}
		if(isAppInstalled(this, "com.whatsapp")){
			shareItems.add(new ShareItem(7, AppResources.ft_ic_whatsapp, "WhatsApp"));
		}
		if(isAppInstalled(this, "com.twitter.android")){
			shareItems.add(new ShareItem(4, AppResources.ft_ic_tw, "Twitter"));
		}
		if(isAppInstalled(this, "com.google.android.apps.plus")){
			shareItems.add(new ShareItem(5, AppResources.ft_ic_gp, "Google+"));
		}
		if(isAppInstalled(this, "com.facebook.orca")){
			shareItems.add(new ShareItem(6, AppResources.ft_ic_messenger, "Messenger"));
		}
		
		// Pad with empty cells so the last row of the 3-column grid is full
		if(shareItems.size()%3 == 2){
			shareItems.add(new ShareItem(-1, 0, ""));
		}else if(shareItems.size()%3 == 1) {
			shareItems.add(new ShareItem(-1, 0, ""));
			shareItems.add(new ShareItem(-1, 0, ""));
		}
		
	}

	public void onSendSelfWithBluetooth(View view){
		StatEvents.track("FTSendWifiViaBluetoothClicked", null, null);
		sendViaBluetooth();
	}
	
	public void onSendSelfWithWiFi(View view){
		//start sendself with wifi activity
		StatEvents.track("FTSendWifiViaWifiClicked", null, null);
		startActivity(new Intent(this, SendSelfWithWiFiActivity.class));
	}
	
	/**
	 * Each call builds new content: an empty subject, text from the invite_frientd_tips string
	 * (empty if that string is missing), and the store details URL for this package. The referrer
	 * is the URL-encoded parameter list; for channel 3 it is
	 * sw_inviter%3D-1%26sw_invite_channel%3D3.
	 */
	public ShareContent buildShareContent(int channel){
		ShareContent shareContent = new ShareContent();
		String appId = getPackageName();
		String shareUrl = "https://play.google.com/store/apps/details?id=" + appId + "&referrer=";
		
		try {
			shareUrl = shareUrl + URLEncoder.encode("sw_inviter=-1&sw_invite_channel=" + channel, "UTF-8");
			shareContent.url = shareUrl;
		} catch (UnsupportedEncodingException e) {
			shareContent.url = "";
			e.printStackTrace();
		}
		shareContent.subject = "";
		shareContent.text = getStringByName(this, "invite_frientd_tips", "");
		return shareContent;
	}
	
	private void sendViaBluetooth() {
		// There are three outcomes. No adapter means the device has no Bluetooth support. A
		// disabled adapter triggers the system enable prompt, whose result continues in
		// onActivityResult. An enabled adapter sends right away.
		BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
		if (btAdapter == null) {
			Toast.makeText(this, ResourceIds.ft_bluetooth_no_support, Toast.LENGTH_LONG)
					.show();
		} else if (!btAdapter.isEnabled()) { // If BT is not on, request that it
												// be enabled.
			Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			startActivityForResult(enableIntent, requestEnable);
		} else {
			shareToBluetoothApp();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger.debug(TAG+" onActivityResult ");
		// Only RESULT_OK continues. After the enable prompt it starts the send; after the send it
		// shows the success toast and records the event. Cancels do nothing.
		if(requestCode == requestEnable){
			if(resultCode == Activity.RESULT_OK){
				shareToBluetoothApp();
			}
		}else if(requestCode == requestSend){
			if(resultCode == Activity.RESULT_OK){
				Toast.makeText(this, ResourceIds.ft_sendself_success, Toast.LENGTH_LONG).show();
				StatEvents.track("FTSendWifiViaBluetoothSuccess", null, null);
			}
		}
	}
	
    private void shareToBluetoothApp() {
        boolean success = true;
        try {
            Intent btIntent = new Intent(Intent.ACTION_SEND);
            btIntent.putExtra(Intent.EXTRA_STREAM,
                    Uri.fromFile(new File(getApplicationInfo().sourceDir)));
            btIntent.setType("*/*");


            PackageManager pm = getPackageManager();
            List<ResolveInfo> list = pm.queryIntentActivities(btIntent, 0);

            Map<String, ActivityInfo> infoMap = new HashMap<String, ActivityInfo>();
            for (ResolveInfo rInfo : list) {
                ActivityInfo aInfo = rInfo.activityInfo;
                if (aInfo.applicationInfo.processName.contains("bluetooth")) {
                	infoMap.put(aInfo.applicationInfo.processName, aInfo);
                }
            }
            ActivityInfo activityInfo = null;
            // The platform Bluetooth process is preferred, then the second fixed name, then
            // whichever map entry comes first in iteration, which HashMap does not order.
            activityInfo = infoMap.get("com.android.bluetooth");
            if (activityInfo == null) {
            	activityInfo = infoMap.get("com.mediatek.bluetooth");
            
            }
            if(activityInfo==null){
            	for (Iterator<ActivityInfo> iterator = infoMap.values().iterator(); iterator.hasNext();) {
            		activityInfo = iterator.next();
            		break;
            	}
            }
            if (activityInfo != null) {
                ComponentName componentName = new ComponentName(activityInfo.packageName, activityInfo.name);
                btIntent.setComponent(componentName);
            } else {
                // With no Bluetooth handler it returns quietly, without the error toast.
                return;
            }
            startActivityForResult(btIntent, requestSend);
        } catch (Exception e) {
            success = false;
            e.printStackTrace();
        }

        if (!success) {
            Toast.makeText(this, ResourceIds.ft_bluetooth_no_support, Toast.LENGTH_LONG).show();
        }
    }
	
	/**
	 * Null or empty names count as not installed. Packages that were removed but kept their data
	 * are not matched.
	 */
	private boolean isAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        if (packageName != null && !"".equals(packageName)) {
            try {
                // getApplicationInfo throws NameNotFoundException for a package that is not
                // installed, and that exception is the not-installed signal.
                pm.getApplicationInfo(packageName, 0);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                installed = false;
            }
        }
        return installed;
    }
	
    /**
     * getIdentifier returns 0 when this package has no string of that name, so the default is
     * kept; any exception also gives the default.
     */
    private static String getStringByName(Context context, String resName, String defaultStr) {
        String word = defaultStr;
        try {
            String packName = context.getPackageName();
            int resId = context.getResources().getIdentifier(resName, "string", packName);
            if (resId > 0) {
                word = context.getString(resId);
            }
        } catch (Exception e) {
            word = defaultStr;
        }
        return word;
    }
	
	
}
