/*
 * Abstract base for messages exchanged as JSON. Each subclass sets type in its constructor, writes
 * itself with toText and fills its fields with loadWithJson. type stays TYPE_UNDEFINE unless a
 * subclass constructor changes it.
 */
package com.rendalia.filetransfer.core.common.protocol.message;

import java.io.Serializable;

import org.json.JSONObject;

public abstract class Message implements Serializable {

    public int type;

    public byte[] bytes;

    public String from;

    public static final int TYPE_UNDEFINE = -1;

    public static final int TYPE_TEXT = 0;

    public static final int TYPE_PROFILE = 1;

    public static final int TYPE_FILE_TRANSPORT_REQUEST = 2;

    public static final String ACTION_MESSAGE_RECEIVED = "action_message_received";

    public static final String ACTION_FILE_REQUEST = "action_file_request";

    public Message() {
        type = TYPE_UNDEFINE;
    }

    public abstract void loadWithJson(JSONObject jsonObject);

    public abstract JSONObject toText();

}
