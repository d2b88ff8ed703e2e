/*
 * Binder returned to clients that bind to FileTransferService, letting them call the service
 * instance directly.
 */
package com.rendalia.filetransfer.core.service;

import android.os.Binder;

public class FileTransferBinder extends Binder {
    final FileTransferService service;
    public FileTransferBinder(FileTransferService service) {
        this.service = service;
    }

    public FileTransferService getService() {
        return service;
    }
}
