/*
 * The entry screen of the file-transfer module. start() passes the user's display name, an
 * optional portrait path and a default portrait resource as extras. onCreate sets up statistics
 * tracking, copies those extras into the shared ProfileImage, and starts AppLoader loading apps.
 * The four button handlers each record a stat event and then open the send-to-friend, receive,
 * send-file or history screen.
 */
package com.rendalia.filetransfer.modules.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.rendalia.filetransfer.AppResources;
import com.rendalia.filetransfer.FileTransferLayoutIds;
import com.rendalia.filetransfer.FileTransferViewIds;
import com.rendalia.filetransfer.stat.StatEvents;
import com.rendalia.filetransfer.stat.StatTracker;
import com.rendalia.filetransfer.base.BaseActivity;
import com.rendalia.filetransfer.core.common.ProfileImage;
import com.rendalia.filetransfer.modules.app.AppLoader;
import com.rendalia.filetransfer.modules.exchange.FileReceiveActivity;
import com.rendalia.filetransfer.modules.history.HistoryActivity;
import com.rendalia.filetransfer.modules.sendself.SendSelfActivity;
import com.rendalia.filetransfer.utils.Logger;
import com.rendalia.filetransfer.utils.WifiUtils;

public class FileTransferEntryActivity extends BaseActivity {

    public static void start(Context context, String displayName, String portraitPath, int defaultPortrait) {
        Intent intent = new Intent(context, FileTransferEntryActivity.class);
        intent.putExtra("param_user_name",displayName);
        // The portrait extra is left out when the path is empty, so getStringExtra later returns
        // null and no download starts.
        if (!TextUtils.isEmpty(portraitPath)){
            intent.putExtra("param_user_portrait",portraitPath);
        }
        intent.putExtra("param_user_portrait_default",defaultPortrait);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(FileTransferLayoutIds.ft_activity_file_transfer_entry);
        StatTracker.init(this);

        initUserSession();
        AppLoader.getInstance(this).loadApps();

        findViewById(FileTransferViewIds.btn_back).setOnClickListener(new FinishEntryClickListener(this));
    }

    private void initUserSession() {
        ProfileImage profileImage = ProfileImage.getInstance();
        profileImage.setContext(getApplicationContext());
        profileImage.name = getIntent().getStringExtra("param_user_name");
        // summary holds the name as encoded by WifiUtils.encodeSsid.
        profileImage.summary = WifiUtils.encodeSsid(profileImage.name);
        profileImage.context = getApplicationContext();
        // Falls back to AppResources.ft_portrait_default when the caller passed no default
        // portrait.
        profileImage.defaultResId = getIntent().getIntExtra("param_user_portrait_default",AppResources.ft_portrait_default);
        profileImage.imageUrl = getIntent().getStringExtra("param_user_portrait");

        Logger.debug(profileImage.name + "portraitPath:" + profileImage.imageUrl);

        if(!TextUtils.isEmpty(profileImage.imageUrl)) {
            profileImage.downloadImage();
        }
    }

    public void onSendSelf(View view){
        StatEvents.track("FTSendWifiToFriendClicked",null,null);
        startActivity(new Intent(this, SendSelfActivity.class));
    }

    public void onReceiveFile(View view) {
        StatEvents.track("FTReceiveFilesClicked",null,null);
        startActivity(new Intent(this, FileReceiveActivity.class));
    }

    public void onSendFile(View view) {
        StatEvents.track("FTSendFileButtonClicked",null,null);
        startActivity(new Intent(this, FileTransferMainActivity.class));
    }

    public void onCheckHistory(View view) {
        // Unlike the other buttons, this one records its event with trackDeferred.
        StatEvents.trackDeferred("FTHistoryButtonClicked",null,null);
        startActivity(new Intent(this, HistoryActivity.class));
    }
}
