/*
 * Sender-side progress screen. onCreate reads the item list, total size and peer profile from the
 * launching Intent and counts the items per icon type. It then binds FileTransferService, posts
 * the progress runnable on the UI handler, and listens for sent, finished and interrupted local
 * broadcasts through SendStatusReceiver. The fields are package-private so that the helper
 * connection, runnable, receiver and click listeners can read and update them. onDestroy reverses
 * every step: it unbinds, unregisters, removes the runnable and stops the service.
 */
package com.rendalia.filetransfer.modules.exchange;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rendalia.filetransfer.R;
import com.rendalia.filetransfer.stat.StatEvents;
import com.rendalia.filetransfer.base.BaseActivity;
import com.rendalia.filetransfer.model.TransferItem;
import com.rendalia.filetransfer.core.common.ProfileImage;
import com.rendalia.filetransfer.core.common.protocol.message.ProfileMessage;
import com.rendalia.filetransfer.core.service.FileTransferService;
import com.rendalia.filetransfer.utils.Logger;
import com.rendalia.filetransfer.utils.WifiUtils;
import com.rendalia.filetransfer.widget.BeautyProgressBarEx;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

public class DataTransitSendActivity extends BaseActivity {

    /**
     * Value of the "total" extra, or 0 when it is absent. It is both the progress denominator and
     * the "everything sent" mark that confirmCancel checks.
     */
    long totalBytes;
    ArrayList<TransferItem> files;
    SendFileListAdapter adapter;
    /**
     * Number of items for each getIconRes value, built once in initData.
     */
    HashMap<Integer, Integer> typeCounts;
    /**
     * Per-type count of transferred items, seeded with 0 for every type present in the list.
     * reportTransferStats reads keys 0 to 4 from it.
     */
    HashMap<Integer, Integer> transferredCounts;
    HashSet<String> fetchedIds;
    boolean finished;
    TextView titleText;

    ProfileMessage profile;

    /**
     * Start of the current speed-sampling window in milliseconds. 0 means no window has been
     * opened yet.
     */
    private long lastSampleTime;
    /**
     * Value of transferredBytes when the current sampling window opened.
     */
    private long lastSampleBytes;
    /**
     * Bytes sent so far. updateSpeed reads it, but this class never writes it.
     */
    long transferredBytes;
    /**
     * Time of the first updateSpeed call that saw non-zero transferredBytes. It stays 0 until
     * then.
     */
    long startTime;
    /**
     * Last computed rate in bytes per second. It keeps its value between one-second samples.
     */
    float speed;

    BeautyProgressBarEx progressBar;

    TextView cancelButton;
    TextView progressText;
    TextView speedText;
    TextView progressSizeText;

    /**
     * Created in initViews, so initViews must run before onCreate posts progressRunnable on it.
     */
    Handler handler;

    /**
     * When false, onDestroy skips unbindService.
     */
    boolean bound;
    FileTransferService service;
    /**
     * Initialised with this activity at construction, so the connection and the runnable both
     * share this instance's fields.
     */
    private ServiceConnection serviceConnection = new SendServiceConnection(this);
    Runnable progressRunnable = new SendProgressUpdater(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ft_activity_data_transit);
        // initData must run first: initViews reads profile and totalBytes, and it creates the
        // handler that the post below needs.
        initData();
        initViews();
        // BIND_AUTO_CREATE creates FileTransferService if it is not already running.
        bindService(new Intent(this, FileTransferService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        handler.post(progressRunnable);
        // All three actions go to statusReceiver. LocalBroadcastManager delivers only broadcasts
        // sent inside this process.
        IntentFilter filter = new IntentFilter("action_file_sent");
        filter.addAction("action_transfer_finished");
        filter.addAction("action_transfer_interrupted");
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(statusReceiver, filter);
        // Fills the size label with 0 out of the total before any progress arrives.
        updateProgressText(0, totalBytes);
    }

    private void initData() {
        totalBytes = getIntent().getLongExtra("total", 0);
        // The "data" extra is required, because the sort on the next line dereferences the list.
        files = (ArrayList<TransferItem>) getIntent().getSerializableExtra("data");
        fetchedIds = new HashSet<String>();
        // Sorted once here, before any view reads the list.
        Collections.sort(files, new TransferItemComparator(this));
        typeCounts = new HashMap<Integer, Integer>();
        transferredCounts = new HashMap<Integer, Integer>();
        // Example: icon types A, A, B give typeCounts {A:2, B:1} and transferredCounts {A:0, B:0}.
        for(TransferItem item: files) {
            int type = item.getIconRes();
            int count = 1;
            if(typeCounts.containsKey(type)) {
                count = typeCounts.get(type) + 1;
            }
            typeCounts.put(type, count);
            transferredCounts.put(type, 0);
            Logger.debug("map build:" + type);
        }

        // Also required: initViews dereferences profile.portrait and profile.name.
        profile = (ProfileMessage) getIntent().getSerializableExtra("profile");
    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.title);
        titleText.setText(R.string.ft_sending_file);
        progressBar = (BeautyProgressBarEx) findViewById(R.id.progress);
        // Built on the main thread during onCreate, so every runnable posted to it runs on the UI
        // thread.
        handler = new Handler();
        ListView listView = (ListView) findViewById(R.id.list);
        IntentFilter filter = new IntentFilter("action_file_fetched");
        filter.addAction("action_thumbnail");
        adapter = new SendFileListAdapter(this);
        listView.setAdapter(adapter);

        progressText = (TextView) findViewById(R.id.text_progress);
        progressSizeText = (TextView) findViewById(R.id.text_progress_size);
        speedText = (TextView) findViewById(R.id.text_speed);

        ImageView senderImageView = (ImageView) findViewById(R.id.image_sender_portrait);
        ImageView receiverImageView = (ImageView) findViewById(R.id.image_receiver_portrait);

        TextView senderText = (TextView) findViewById(R.id.text_sender_name);
        TextView receiverText = (TextView) findViewById(R.id.text_receiver_name);

        TextView totalSizeText = (TextView) findViewById(R.id.text_total_size_ex);

        // The receiver side shows the peer's profile. The sender side below shows the local
        // profile.
        receiverImageView.setImageBitmap(WifiUtils.decodeIcon(profile.portrait));
        receiverText.setText(profile.name);

        senderImageView.setImageBitmap(ProfileImage.getInstance().getBitmap());
        senderText.setText(ProfileImage.getInstance().name);

        totalSizeText.setText(String.format(getString(R.string.ft_total_size), WifiUtils.formatSize(totalBytes)));

        cancelButton = (TextView) findViewById(R.id.btn_cancel);
        // The cancel button is handled by SendDoneClickListener, not by confirmCancel directly.
        cancelButton.setOnClickListener(new SendDoneClickListener(this));

        findViewById(R.id.btn_back).setOnClickListener(new BackPressClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // The screen closes only when confirmCancel returns false, meaning everything was sent.
        // Otherwise the dialog stays up and the activity remains open.
        if(!confirmCancel()) {
            super.onBackPressed();
        }
    }

    // Shows the cancel dialog unless everything has been sent already.
    final boolean confirmCancel() {
        // Each link is null-checked because the service may not be bound yet; in that case the
        // dialog is shown. The test is exact equality, so with totalBytes 5000, Back passes only
        // at 5000 bytes sent.
        if(service != null && service.getSender() != null && service.getSender().getFileServer() != null
                && service.getSender().getFileServer().getTotalBytesSent() == totalBytes) {
            return false;
        }
        // The event is tracked only when the dialog is actually shown.
        StatEvents.track("FTCancelTransferButtonClicked", null, null);
        new CancelTransferDialog().show(getSupportFragmentManager(), CancelTransferDialog.class.getName());
        return true;
    }

    /**
     * Field initialisers run at construction, so this is set before onCreate registers it, even
     * though it is declared later.
     */
    private BroadcastReceiver statusReceiver = new SendStatusReceiver(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calling unbindService on a connection that was never bound throws
        // IllegalArgumentException, hence the guard.
        if(bound) {
            unbindService(serviceConnection);
        }
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(statusReceiver);
        // Stops the polling so the runnable does not touch views after destroy.
        handler.removeCallbacks(progressRunnable);
        stopService(new Intent(this, FileTransferService.class));
    }

    final void updateProgressText(long progress, long max) {
        // Totals below 10240 bytes are shown as raw bytes. Example: 4500 of 9000 gives
        // "4500B/9000B".
        if(max < 10 * 1024) {
            progressSizeText.setText(String.format("%dB/%dB", progress, max));
        } else {
            // The right-hand figure comes from the totalBytes field, not the max argument.
            // Example: progress 1572864 gives 1.50MB.
            float maxValue = totalBytes * 1f / 1024 / 1024;
            float progressValue = progress * 1f / 1024 / 1024;
            progressSizeText.setText(String.format("%.2fMB/%.2fMB", progressValue, maxValue));
        }
    }

    void updateSpeedText(float speed) {
        Logger.debug("updateSpeedString:" + speed);
        // The comparison is strict. Example: 1048576 gives "1024.0KB/s" and 2097152 gives
        // "2.0MB/s".
        if(speed > 1024 * 1024) {
            float v = speed * 1f / 1024 / 1024;
            speedText.setText(String.format("%.1fMB/s", v));
        } else {
            float v = speed * 1f / 1024;
            speedText.setText(String.format("%.1fKB/s", v));
        }
    }

    // Samples the transfer rate roughly once per second.
    final void updateSpeed() {
        // The first call only opens the window, so no speed is computed until a later call more
        // than 1000 ms after it.
        if(lastSampleTime == 0) {
            lastSampleTime = System.currentTimeMillis();
            lastSampleBytes = transferredBytes;
        }
        if(startTime == 0 && transferredBytes != 0) {
            startTime = System.currentTimeMillis();
        }
        long current = System.currentTimeMillis();
        if(current - lastSampleTime > 1000) {
            long diff = current - lastSampleTime;
            // Example: 2,000,000 bytes over 1250 ms gives 2,000,000 / 1250 * 1000 = 1,600,000
            // bytes per second.
            float speed = (transferredBytes - lastSampleBytes) * 1f / diff * 1000;
            // Restarts the window so that each sample covers only the latest interval.
            lastSampleTime = current;
            lastSampleBytes = transferredBytes;
            this.speed = speed;
        }
    }

    final void reportTransferStats() {
        StatEvents.track("FTTransferSuccess", null, null);
        // Each of keys 0 to 4 is reported as its own event, and only when that key exists in the
        // map.
        if(transferredCounts.containsKey(0))
        StatEvents.track("FTTransferredFilesNumber", null, transferredCounts.get(0).longValue());
        if(transferredCounts.containsKey(1))
        StatEvents.track("FTTransferredAppsNumber", null, transferredCounts.get(1).longValue());
        if(transferredCounts.containsKey(2))
        StatEvents.track("FTTransferredImageNumber", null, transferredCounts.get(2).longValue());
        if(transferredCounts.containsKey(3))
        StatEvents.track("FTTransferredVideoNumber", null, transferredCounts.get(3).longValue());
        if(transferredCounts.containsKey(4))
        StatEvents.track("FTTransferredMusicNumber", null, transferredCounts.get(4).longValue());
    }

    void loadImageInBackground(String id) {
        // THREAD_POOL_EXECUTOR lets several tasks run in parallel instead of queuing on
        // AsyncTask's serial default executor.
        new SaveSentHistoryTask(this, id).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
