/*
 * The file-choosing step of sending. Five pages (file, app, image, video, music) sit in a
 * ViewPager that is kept in step with a RadioGroup of tabs and a TabIndicatorView.
 * addTransferObject and removeTransferObject maintain selectedObjects, which drives the "selected"
 * label and the Next button. Next opens DeviceSearchActivity, and 200 ms after it returns a
 * device, connectToDevice shows a loading dialog. It then either binds FileTransferService or
 * calls beginConnectionWait, which arms a 30-second timeout and runs ConnectionStatusTask. Local
 * broadcasts for received messages and failed connections go to statusReceiver.
 */
package com.rendalia.filetransfer.modules.main;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.rendalia.filetransfer.FileTransferLayoutIds;
import com.rendalia.filetransfer.FileTransferViewIds;
import com.rendalia.filetransfer.ResourceIds;
import com.rendalia.filetransfer.stat.StatEvents;
import com.rendalia.filetransfer.base.BaseActivity;
import com.rendalia.filetransfer.base.TransferFragment;
import com.rendalia.filetransfer.model.TransferItem;
import com.rendalia.filetransfer.core.sender.ConnectCallback;
import com.rendalia.filetransfer.core.service.FileReceiverService;
import com.rendalia.filetransfer.core.service.FileTransferService;
import com.rendalia.filetransfer.utils.Logger;
import com.rendalia.filetransfer.widget.TabIndicatorView;

import java.util.ArrayList;

public class FileTransferMainActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener{

    private ViewPager viewPager;
    private TabIndicatorView tabIndicator;
    private RadioGroup tabGroup;
    private TextView selectedText;

    private MainPagerAdapter pagerAdapter;
    /**
     * Holds no duplicates: adding an item already present and removing one that is absent both
     * throw. Its size sets the label text and whether Next does anything.
     */
    ArrayList<TransferItem> selectedObjects;

    FileTransferService service;
    /**
     * Decides whether connectToDevice binds or starts waiting, and whether onDestroy unbinds and
     * stops the service.
     */
    boolean bound;
    String targetDeviceName;
    private SelectedFilesDialog confirmDialog = null;
    LoadingDialogFragment connectingDialog;

    private ServiceConnection serviceConnection =  new MainServiceConnection(this);
    ConnectCallback transferListener = new TunnelOpenListener(this);
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(FileTransferLayoutIds.ft_main_activity);
        selectedObjects = new ArrayList<>();
        handler = new Handler();
        initViews();

        // Started here, then stopped on back press, and also in onDestroy when bound.
        startService(new Intent(this,FileTransferService.class));

        IntentFilter intentFilter = new IntentFilter("action_message_received");
        intentFilter.addAction("action_connection_failed");
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(statusReceiver, intentFilter);

        stopService(new Intent(this, FileReceiverService.class));
    }

    private void initViews() {
        findViewById(FileTransferViewIds.btn_back).setOnClickListener(new FinishMainClickListener(this));
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        tabIndicator = (TabIndicatorView) findViewById(FileTransferViewIds.tab_indicator);
        tabGroup = (RadioGroup) findViewById(FileTransferViewIds.radio_group_tab);
        tabGroup.setOnCheckedChangeListener(this);
        ViewPager pager = (ViewPager) findViewById(FileTransferViewIds.view_pager);
        // Keeping every page within PAGE_COUNT alive means switching tabs never recreates the
        // other page fragments.
        pager.setOffscreenPageLimit(MainPagerAdapter.PAGE_COUNT);
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(this);
        viewPager = pager;
        // Page 1 is the app tab in the mapping used by onCheckedChanged.
        viewPager.setCurrentItem(1);

        selectedText = (TextView) findViewById(FileTransferViewIds.text_selected);
        selectedText.setOnClickListener(this);
        selectedText.setEnabled(false);
        findViewById(FileTransferViewIds.btn_next).setOnClickListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Log.d("demo", "position:" + position + " " + positionOffset);
        // The indicator follows the drag; for example, position 1 with offset 0.5 places it at
        // 1.5, halfway to the image tab.
        tabIndicator.setOffset(position + positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        // The listener is detached while checking the tab, so onCheckedChanged does not fire and
        // move the pager again; this relies on the RadioGroup children being in page order.
        tabGroup.setOnCheckedChangeListener(null);
        ((RadioButton) tabGroup.getChildAt(position)).setChecked(true);
        tabGroup.setOnCheckedChangeListener(this);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        stopService(new Intent(this,FileTransferService.class));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An unknown checked id falls back to page 0.
        int pos = 0;
        if(checkedId == FileTransferViewIds.tab_file) {
            pos = 0;
        } else if(checkedId == FileTransferViewIds.tab_app) {
            pos = 1;
        } else if(checkedId == FileTransferViewIds.tab_image) {
            pos = 2;
        } else if(checkedId == FileTransferViewIds.tab_video) {
            pos = 3;
        } else if(checkedId == FileTransferViewIds.tab_music) {
            pos = 4;
        }

        if(Math.abs(viewPager.getCurrentItem() - pos) == 1) { // 相邻两个tab，没有跳页,采用动画模式
            viewPager.setCurrentItem(pos,true);
        } else {     // 隔了若干tab，或直接从最左方到了最右方，不采用动画模式以流畅
            // For example, going from page 1 to page 3 is a difference of 2, so the indicator
            // slides on its own and the pager jumps without animation.
            tabIndicator.setOffsetSmooth(pos);
            viewPager.setCurrentItem(pos,false);
        }
    }

    public void addTransferObject(TransferItem transferItem) {
        if(selectedObjects.contains(transferItem)) {
            throw  new IllegalStateException("Same file transport object inserted twice." + transferItem.getTitle());
        }
        selectedObjects.add(transferItem);
        updateSelectedText();
    }

    void refreshItem(TransferItem item) {
        TransferFragment fragment = (TransferFragment) pagerAdapter.getItem(item.getIconRes());
        fragment.removeTransfer(item);
        fragment.onTransferChanged(item);
    }

    public void removeTransferObject(TransferItem transferItem) {
        if(!selectedObjects.contains(transferItem)) {
            throw new IllegalArgumentException("fileTransportableObject not contains" + transferItem.getTitle());
        }
        selectedObjects.remove(transferItem);
        updateSelectedText();
    }

    private void updateSelectedText() {
        if(selectedObjects.size() == 0) {
            selectedText.setText(ResourceIds.ft_selected);
            selectedText.setEnabled(false);
        } else {
            // With three selected items, the ft_selected_count format is filled with 3 and the
            // label becomes clickable.
            selectedText.setText(String.format(getString(ResourceIds.ft_selected_count), selectedObjects.size()));
            selectedText.setEnabled(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The current page's fragment sees the key first; the activity's default handling runs
        // only when the fragment returns false.
        TransferFragment fragment = (TransferFragment) pagerAdapter.getItem(viewPager.getCurrentItem());
        return fragment.onKeyDown(keyCode, event)||super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == FileTransferViewIds.btn_next) {
            StatEvents.track("FTSendFileNextButtonClicked",null,null);
            goToDeviceSearch();
        } else if(id == FileTransferViewIds.text_selected) {
            showSelectedDialog();
        }
    }

    private void goToDeviceSearch() {
        if(selectedObjects.size() != 0 ) {
            // Request code 1000 is matched in onActivityResult, which expects the "ssid" and
            // "bsid" extras.
            startActivityForResult(new Intent(this,DeviceSearchActivity.class),1000);    // 扫描设备
        }
    }

    private void showSelectedDialog() {
        SelectedFilesDialog dialog = SelectedFilesDialog.newInstance(selectedObjects);
        dialog.show(getSupportFragmentManager(), SelectedFilesDialog.class.getName());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.debug("onActivityResult" + requestCode);
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
             if(requestCode == 1000) {
                 String ssid = data.getStringExtra("ssid");
                 // bsid is only logged; the connection uses the ssid alone.
                 String bsid = data.getStringExtra("bsid");
                 Logger.debug("find" + ssid + " " +bsid);
                 handler.postDelayed(new ConnectToDeviceRunnable(this, ssid), 200);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding and stopping happen only when a bind completed; otherwise only the receiver is
        // unregistered.
        if(bound) {
            unbindService(serviceConnection);
            stopService(new Intent(this,FileTransferService.class));
        }
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(statusReceiver);
    }

    void connectToDevice(String targetDeviceName) {
        // The dialog appears before either branch. When the service is not bound yet, this method
        // only requests the bind.
        showConnectingDialog();

        this.targetDeviceName = targetDeviceName;
        if(!bound) {
            bindTransferService();
        } else {
            beginConnectionWait();
        }
    }

    final void beginConnectionWait(){
        // Removing before posting means repeated attempts leave a single timeout, restarted at 30
        // seconds.
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, 30000);
        // The thread-pool executor keeps this task from queuing behind other AsyncTasks on the
        // default serial executor.
        new ConnectionStatusTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void showConnectingDialog() {
        connectingDialog = new LoadingDialogFragment();
        connectingDialog.setListener(new DialogDismissHandler(this));
        connectingDialog.show(getSupportFragmentManager(), LoadingDialogFragment.class.getName());
    }

    private BroadcastReceiver statusReceiver = new MessageReceiver(this);

    private void bindTransferService() {
        bindService(new Intent(this, FileTransferService.class), serviceConnection, BIND_AUTO_CREATE);
    }

    Runnable timeoutTask = new ConnectionTimeoutRunnable(this);
}
