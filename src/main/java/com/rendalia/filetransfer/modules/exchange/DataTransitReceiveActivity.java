/*
 * Screen on the receiving side of a transfer. It reads the transfer request from the launching
 * intent, totals and sorts its file entries, and shows the sender, the receiver and a list of the
 * files. onCreate registers a local broadcast receiver for fetched-file, thumbnail, finished and
 * interrupted events, binds to FileReceiverService and posts a progress task on a Handler.
 * startReceive hands the bound service the request's from value, port and file list. Counters such
 * as bytesTransferred, speed and the per-type maps are package-visible, so the helper listeners,
 * receiver and runnable built with this activity can reach them. finishTransfer or onDestroy stops
 * the progress task and releases the binding, the receiver and the service.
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
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rendalia.filetransfer.AppAnimations;
import com.rendalia.filetransfer.FileTransferLayoutIds;
import com.rendalia.filetransfer.FileTransferViewIds;
import com.rendalia.filetransfer.ResourceIds;
import com.rendalia.filetransfer.base.BaseActivity;
import com.rendalia.filetransfer.core.common.ProfileImage;
import com.rendalia.filetransfer.core.common.protocol.file.FileEntity;
import com.rendalia.filetransfer.core.common.protocol.message.FileTransferRequestMessage;
import com.rendalia.filetransfer.core.service.FileReceiverService;
import com.rendalia.filetransfer.utils.AppFileUtils;
import com.rendalia.filetransfer.utils.FileOpenUtils;
import com.rendalia.filetransfer.utils.Logger;
import com.rendalia.filetransfer.utils.WifiUtils;
import com.rendalia.filetransfer.widget.BeautyProgressBarEx;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Also listens for taps on list items, so that received files can be opened from the list.
 */
public class DataTransitReceiveActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    Handler handler;
    ReceiveFileListAdapter fileAdapter;
    TextView titleText;
    TextView progressText;
    TextView sizeText;
    TextView speedText;
    private TextView cancelButton;
    private TextView continueButton;
    BeautyProgressBarEx progressBar;
    /**
     * Passed to bindService and unbindService; releaseService unbinds it only while bound is true.
     */
    private ServiceConnection connection = new TransitServiceConnection(this);
    /**
     * Null until the binding connects. confirmExit treats null as an unfinished transfer, while
     * startReceive uses it without checking.
     */
    FileReceiverService receiverService;
    boolean bound;
    FileTransferRequestMessage requestMessage;
    /**
     * Number of requested files for each entity type, with a matching map of finished files per
     * type that starts at zero; loadRequest fills both.
     */
    HashMap<Integer, Integer> countByType;
    HashMap<Integer, Integer> finishedByType;
    /**
     * Set by finishTransfer so that its teardown runs only once.
     */
    boolean finished;
    /**
     * Sum in bytes of every requested entity size, computed once in loadRequest and compared with
     * the service's received bytes in confirmExit.
     */
    long totalSize;
    final BroadcastReceiver receiver = new TransitBroadcastReceiver(this);
    /**
     * onItemClick ignores taps on entries whose id is not in this set; nothing in this class adds
     * to it.
     */
    HashSet<String> openableIds;
    /**
     * Zero until updateSpeed first sees a nonzero byte count, then the time in milliseconds of
     * that moment.
     */
    long firstDataTime;
    long bytesTransferred;
    /**
     * Time and byte count of the last speed sample; speed is recomputed from the difference once
     * more than a second has passed.
     */
    private long speedSampleTime;
    private long speedSampleBytes;
    /**
     * Bytes per second over the last completed sample window.
     */
    float speed;
    Runnable updateTask = new ReceiveProgressRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(FileTransferLayoutIds.ft_activity_data_transit);
        // loadRequest must run before initViews, which reads requestMessage and totalSize to fill
        // the header and build the list adapter.
        loadRequest();
        initViews();
        // These are local, in-process broadcasts; releaseService unregisters the receiver.
        IntentFilter filter = new IntentFilter("action_file_fetched");
        filter.addAction("action_thumbnail");
        filter.addAction("action_transfer_finished");
        filter.addAction("action_transfer_interrupted");
        LocalBroadcastManager.getInstance(this.getApplicationContext()).registerReceiver(receiver, filter);
        Intent intent = new Intent(this, FileReceiverService.class);
        // BIND_AUTO_CREATE creates the service if it is not running; releaseService later also
        // calls stopService.
        bindService(intent, connection, Context.BIND_AUTO_CREATE);
        handler = new Handler();
        // Queues updateTask on the main thread; onDestroy and finishTransfer remove it.
        handler.post(updateTask);
        // Shows zero of the total before any data arrives.
        showProgress(0, totalSize);
    }

    /**
     * Totals under 10 KB (10,240 bytes) are shown in plain bytes, for example 512B/4096B. Larger
     * totals show both figures in MB with two decimals, so 5,242,880 of 10,485,760 gives
     * 5.00MB/10.00MB. The threshold is tested on the parameter, while the MB total comes from the
     * field.
     */
    final void showProgress(long progressSize, long totalSize) {
        if (totalSize < 10L * 1024) {
            sizeText.setText(String.format("%dB/%dB", progressSize, totalSize));
        } else {
            float progressMb = progressSize * 1f / 1024 / 1024;
            float totalMb = this.totalSize * 1f / 1024 / 1024;
            sizeText.setText(String.format("%.2fMB/%.2fMB", progressMb, totalMb));
        }
    }

    /**
     * Reads the serialized request from the intent extra "message", sums entity sizes into
     * totalSize, sorts the list in place and builds the per-type maps. For types [1, 1, 2],
     * countByType becomes {1=2, 2=1} and finishedByType becomes {1=0, 2=0}. An empty list leaves
     * totalSize at 0 and both maps empty.
     */
    private void loadRequest() {
        requestMessage = (FileTransferRequestMessage) getIntent().getSerializableExtra("message");
        for (FileEntity entity : requestMessage.fileEntityList) {
            totalSize += entity.size;
        }
        openableIds = new HashSet<String>();
        // The list is sorted in place before initViews gives the same list to the adapter and
        // before startReceive passes it to the service, so both see this order.
        Collections.sort(requestMessage.fileEntityList, new FileEntityTypeComparator(this));
        countByType = new HashMap<Integer, Integer>();
        finishedByType = new HashMap<Integer, Integer>();
        for (FileEntity entity : requestMessage.fileEntityList) {
            int type = entity.type;
            int count = 1;
            if (countByType.containsKey(type)) {
                count = countByType.get(type) + 1;
            }
            countByType.put(type, count);
            // Reset to zero on every entry, repeats included, so each type present has a finished
            // counter.
            finishedByType.put(type, 0);
        }
    }

    /**
     * Looks up views and fills the header with the sender's decoded portrait and name, the local
     * profile picture and name, and the total size. It needs loadRequest to have run first.
     */
    private void initViews() {
        titleText = (TextView) findViewById(FileTransferViewIds.title);
        titleText.setText(ResourceIds.ft_receiving);
        progressText = (TextView) findViewById(FileTransferViewIds.text_progress);
        sizeText = (TextView) findViewById(FileTransferViewIds.text_progress_size);
        speedText = (TextView) findViewById(FileTransferViewIds.text_speed);
        continueButton = (TextView) findViewById(FileTransferViewIds.btn_continue);
        continueButton.setOnClickListener(new AcceptOtherFilesClickListener(this));
        ImageView senderPortraitImageView = (ImageView) findViewById(FileTransferViewIds.image_sender_portrait);
        ImageView receiverPortraitImageView = (ImageView) findViewById(FileTransferViewIds.image_receiver_portrait);
        TextView senderNameTextView = (TextView) findViewById(FileTransferViewIds.text_sender_name);
        TextView receiverNameTextView = (TextView) findViewById(FileTransferViewIds.text_receiver_name);
        TextView totalSizeTextView = (TextView) findViewById(FileTransferViewIds.text_total_size_ex);
        senderPortraitImageView.setImageBitmap(WifiUtils.decodeIcon(requestMessage.portrait));
        senderNameTextView.setText(requestMessage.name);
        receiverPortraitImageView.setImageBitmap(ProfileImage.getInstance().getBitmap());
        receiverNameTextView.setText(ProfileImage.getInstance().name);
        // The total here is formatted by WifiUtils, not by this class's formatSize.
        totalSizeTextView.setText(String.format(getString(ResourceIds.ft_total_size),
                WifiUtils.formatSize(totalSize)));
        progressBar = (BeautyProgressBarEx) findViewById(FileTransferViewIds.progress);
        ListView listView = (ListView) findViewById(FileTransferViewIds.list);
        fileAdapter = new ReceiveFileListAdapter(this, requestMessage.fileEntityList);
        listView.setAdapter(fileAdapter);
        listView.setOnItemClickListener(this);
        cancelButton = (TextView) findViewById(FileTransferViewIds.btn_cancel);
        cancelButton.setOnClickListener(new CancelOrFinishClickListener(this));
        findViewById(FileTransferViewIds.btn_back).setOnClickListener(new BackClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // When confirmExit shows the cancel dialog, the back press is consumed and the screen
        // stays open.
        if (confirmExit()) return;
        super.onBackPressed();
    }

    /**
     * Returns false, letting the screen close, only when the service is bound and has received
     * exactly totalSize bytes. In every other case, including before the service connects, it
     * shows CancelTransferDialog and returns true.
     */
    final boolean confirmExit() {
        if (receiverService != null && receiverService.getReceivedBytes() == totalSize) {
            return false;
        }
        new CancelTransferDialog().show(getSupportFragmentManager(),
                CancelTransferDialog.class.getName());
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callbacks stops updateTask from running against a destroyed screen.
        handler.removeCallbacks(updateTask);
        releaseService();
    }

    /**
     * finishTransfer and onDestroy both call this. Clearing bound keeps the second call from
     * unbinding again.
     */
    private void releaseService() {
        if (bound) {
            unbindService(connection);
        }
        bound = false;
        LocalBroadcastManager.getInstance(this.getApplicationContext()).unregisterReceiver(receiver);
        // Also stops the service, because unbinding alone does not end a service that was started.
        stopService(new Intent(this, FileReceiverService.class));
    }

    /**
     * Returns quietly when there is no request, but receiverService must already be non-null
     * because it is not checked here.
     */
    final void startReceive() {
        if (requestMessage == null) {
            Logger.debug("mFileTransferRequestMessage is null");
            return;
        }
        receiverService.startReceiveFile(requestMessage.from, requestMessage.port, requestMessage.fileEntityList);
    }

    /**
     * Opens a received file only when its entry id is in openableIds and its path, resolved under
     * the app file directory, stays inside that directory and exists. Any exception, such as an
     * I/O error while resolving paths, is ignored, so a tap never crashes the screen.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FileEntity entity = fileAdapter.getFileEntity(position);
        if (!openableIds.contains(entity.id)) {
            return;
        }
        try {
            File file = new File(AppFileUtils.getFileDir(), entity.path);
            if (isInsideFileDir(file) && file.exists()) {
                FileOpenUtils.openFile(this, file);
            }
        } catch (Exception ignored) {}
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved first. The
     * separator is appended so that a sibling such as /x/files2/a is not taken as inside /x/files.
     * An entry path of "../a" resolves to /x/a and fails, and so does the directory itself.
     */
    private static boolean isInsideFileDir(File file) throws java.io.IOException {
        String base = new File(AppFileUtils.getFileDir(), ".").getCanonicalPath();
        String target = file.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.startsWith(prefix);
    }

    /**
     * Each step uses strict greater-than, so exactly 1024 prints "1024B", 1536 prints "1.5KB" and
     * 1,048,576 prints "1024.0KB". The thresholds are int products that still fit in an int.
     */
    String formatSize(long size) {
        if (size > 1024 * 1024 * 1024) {
            return String.format("%.1fGB", 1f * size / 1024 / 1024 / 1024);
        }
        if (size > 1024 * 1024) {
            return String.format("%.1fMB", 1f * size / 1024 / 1024);
        }
        if (size > 1024) {
            return String.format("%.1fKB", 1f * size / 1024);
        }
        return String.format("%dB", size);
    }

    /**
     * Runs its teardown once. It reveals the continue button with an animation, relabels the
     * cancel button as done, stops the progress task and releases the service.
     */
    final void finishTransfer() {
        if (finished) return;
        continueButton.setAnimation(AnimationUtils.loadAnimation(this, AppAnimations.ft_open_up));
        continueButton.setVisibility(View.VISIBLE);
        cancelButton.setText(ResourceIds.ft_done);
        finished = true;
        handler.removeCallbacks(updateTask);
        releaseService();
    }

    /**
     * Speed is in bytes per second. Above 1,048,576 it is shown in MB/s, otherwise in KB/s, so
     * 512,000 gives "500.0KB/s" and 2,097,152 gives "2.0MB/s".
     */
    void showSpeed(float speed) {
        if (speed > 1024f * 1024) {
            speedText.setText(String.format("%.1fMB/s", 1f * speed / 1024 / 1024));
        } else {
            speedText.setText(String.format("%.1fKB/s", 1f * speed / 1024));
        }
    }

    /**
     * Meant to be called repeatedly while bytesTransferred is kept current. speed changes only
     * when more than 1000 ms have passed since the last sample; otherwise it keeps its previous
     * value.
     */
    final void updateSpeed() {
        // The first call only records a baseline, so no speed is computed until a later call.
        if (speedSampleTime == 0) {
            speedSampleTime = System.currentTimeMillis();
            speedSampleBytes = bytesTransferred;
        }

        if (firstDataTime == 0 && bytesTransferred != 0) {
            firstDataTime = System.currentTimeMillis();
        }
        long now = System.currentTimeMillis();
        if (now - speedSampleTime > 1000) {
            long time = now - speedSampleTime;
            // Byte delta over the window in milliseconds, scaled to seconds: 3,000,000 bytes over
            // 1500 ms gives 2,000,000 bytes per second.
            speed = 1f * (bytesTransferred - speedSampleBytes) / time * 1000;
            speedSampleTime = now;
            speedSampleBytes = bytesTransferred;
        }
    }

    /**
     * Runs the task on the shared thread pool, so several can run at once instead of queuing on
     * AsyncTask's default serial executor.
     */
    void loadThumbnail(String id) {
        new SaveReceivedFilesTask(this, id).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
