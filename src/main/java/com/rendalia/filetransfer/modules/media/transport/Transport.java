/*
 * Base for media transfer items: it stores a fixed type string from the constructor and makes each
 * subclass supply a unique key and an optional parent key.
 */
package com.rendalia.filetransfer.modules.media.transport;

import com.rendalia.filetransfer.model.TransferItem;

public abstract class Transport extends TransferItem {
    private String type;

    public Transport(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public abstract String getUniqueKey();

    public abstract boolean hasParentKey();

    public abstract String getParentKey();

}
