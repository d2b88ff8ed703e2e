/*
 * Process-wide singleton holding two maps keyed by MAC address: the TransferItem for each
 * connection and a display alias for each device.
 */
package com.rendalia.filetransfer.core.sender;

import com.rendalia.filetransfer.model.TransferItem;

import java.util.HashMap;

public class ConnectionRegistry {
    private static ConnectionRegistry instance = null;
    private HashMap<String, TransferItem> connections = new HashMap<>();
    private HashMap<String, String> aliases = new HashMap<>();

    public synchronized static ConnectionRegistry getInstance() {
        if (instance == null) {
            instance = new ConnectionRegistry();
        }
        return instance;
    }

    private ConnectionRegistry() {
    }

    /**
     * Returns null both for unknown addresses and for addresses mapped to null.
     */
    public TransferItem getConnection(String macAddress) {
        if (connections.containsKey(macAddress)) {
            return connections.get(macAddress);
        }

        return null;
    }

    /**
     * Overwrites any existing entry for the address and sets the item's title to the address
     * itself.
     */
    public void putConnection(String macAddress, TransferItem connection) {
        connections.put(macAddress, connection);
        connection.title = macAddress;
    }

    public String getAlias(String macAddress) {
        return aliases.get(macAddress);
    }

    public void putAlias(String macAddress, String alias) {
        aliases.put(macAddress, alias);
    }

}
