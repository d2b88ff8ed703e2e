/*
 * Holds a server's name and port as plain public fields.
 */
package com.rendalia.filetransfer.core.common.protocol.message;

public class ServerEntity {
    public String name;
    public int port;
}
