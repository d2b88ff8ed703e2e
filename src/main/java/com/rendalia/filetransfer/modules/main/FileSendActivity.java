/*
 * Sends files or a text message to a peer through FileTransferService, which it binds on creation.
 * The list shows Wi-Fi scan results in deviceAdapter until files are picked in FilePicActivity. At
 * that point the list switches to fileAdapter, which holds the picked paths. sendFiles expands
 * those paths into FileEntity objects and sends a single FileTransferRequestMessage. That message
 * carries the sender's port and the default profile name and portrait. service stays null until it
 * is set from outside this class, and both send methods do nothing while it is null.
 */
package com.rendalia.filetransfer.modules.main;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.rendalia.filetransfer.FileTransferLayoutIds;
import com.rendalia.filetransfer.FileTransferViewIds;
import com.rendalia.filetransfer.base.BaseActivity;
import com.rendalia.filetransfer.core.common.protocol.file.FileEntity;
import com.rendalia.filetransfer.core.common.protocol.message.FileTransferRequestMessage;
import com.rendalia.filetransfer.core.common.protocol.message.ProfileMessage;
import com.rendalia.filetransfer.core.common.protocol.message.TextMessage;
import com.rendalia.filetransfer.core.sender.FilePicActivity;
import com.rendalia.filetransfer.core.service.FileTransferService;
import com.rendalia.filetransfer.core.wifi.WifiScanner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileSendActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener{

    private ListView listView;
    WifiScanAdapter deviceAdapter;
    private DeviceNameAdapter fileAdapter;
    FileTransferService service;
    boolean bound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(FileTransferLayoutIds.activity_file_send);

        listView = (ListView) findViewById(FileTransferViewIds.list_devices);
        deviceAdapter = new WifiScanAdapter(this);
        fileAdapter = new DeviceNameAdapter(this);
        listView.setAdapter(deviceAdapter);

        listView.setOnItemClickListener(this);

        Intent serviceIntent = new Intent(this, FileTransferService.class);
        bindService(serviceIntent, connection, BIND_AUTO_CREATE);

        startDeviceScan();

        findViewById(FileTransferViewIds.btn_send_file).setOnClickListener(this);
        findViewById(FileTransferViewIds.btn_send_profile).setOnClickListener(this);
        findViewById(FileTransferViewIds.btn_choose_files).setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(!bound) {
            unbindService(connection);
        }
        WifiScanner.getInstance(getApplicationContext()).stopScan();
    }

    private ServiceConnection connection = new SendServiceConnection(this);

    private void startDeviceScan() {
        WifiScanner wifiScanner = WifiScanner.getInstance(getApplicationContext());
        wifiScanner.setListener(new ScanResultsListener(this));
        wifiScanner.startScan();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Picking a list row only stops the scan.
        WifiScanner.getInstance(getApplicationContext()).stopScan();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == FileTransferViewIds.btn_send_profile) {
            sendTextMessage();
        } else if(id == FileTransferViewIds.btn_send_file) {
            sendFiles();
        } else if(id == FileTransferViewIds.btn_choose_files) {
            chooseFiles();
        }
    }

    private void sendFiles() {
        if(service == null) {
            return;
        }
        // Picked directories pass themselves as the base directory for every file beneath them,
        // while picked plain files pass null. For example, picking /sdcard/a, which holds x and
        // b/y, gives two entities, and both have /sdcard/a as their base.
        List<String> names = fileAdapter.names;
        ArrayList<FileEntity> entities = new ArrayList<>();
        for (String fileName : names) {
            File file = new File(fileName);
            boolean isDirectory = file.isDirectory();
            if(isDirectory) {
                collectFiles(file, file, entities);
            } else {
                collectFiles(file, null, entities);
            }
        }

        ProfileMessage profileMessage = ProfileMessage.fromUserDefault();
        FileTransferRequestMessage requestMessage = new FileTransferRequestMessage(entities,
                service.getSender().getPort(), profileMessage.name, profileMessage.portrait);
        service.sendMessage(requestMessage);
    }

    /**
     * Walks directories depth-first and adds one entity per regular file. Missing paths and empty
     * directories add nothing.
     */
    private void collectFiles(File file, File baseDirectory, List<FileEntity> entities) {
        if(file == null || !file.exists()) {
            return;
        }
        if(file.isDirectory()) {
            File[] innerFiles = file.listFiles();
            // An unreadable directory lists as null
            if (innerFiles != null) {
                for (File innerFile : innerFiles) {
                    collectFiles(innerFile, baseDirectory, entities);
                }
            }
        } else {
            entities.add(FileEntity.createFileEntity(file, baseDirectory));
        }
    }

    private void chooseFiles() {
        startActivityForResult(new Intent(this, FilePicActivity.class),1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            // Request code 1000 matches chooseFiles; the "filePath" list replaces what fileAdapter
            // shows, and the list view switches to that adapter.
            if(requestCode == 1000) {
                ArrayList<String> fileNames = data.getStringArrayListExtra("filePath");
                listView.setAdapter(fileAdapter);
                fileAdapter.setNames(fileNames);
            }
        }
    }

    private void sendTextMessage() {
        // Sends a fixed text; the profile button is wired to this method.
        TextMessage textMessage = new TextMessage("hello world");
        if(service != null) {
            service.sendMessage(textMessage);
        }
    }
}
