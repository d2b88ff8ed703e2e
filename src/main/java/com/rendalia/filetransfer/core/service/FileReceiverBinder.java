/*
 * Binder returned to clients that bind to FileReceiverService, letting them call the service
 * instance directly.
 */
package com.rendalia.filetransfer.core.service;

import android.os.Binder;

public class FileReceiverBinder extends Binder {
    final FileReceiverService service;
    public FileReceiverBinder(FileReceiverService service) {
        this.service = service;
    }

    public FileReceiverService getService() {
        return service;
    }
}
