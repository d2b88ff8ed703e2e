/*
 * Message announcing files to transfer, carrying the sender's port, name, portrait and list of
 * file entities. toText writes type plus those fields as JSON, turning each entity into JSON
 * through FileEntity.toJSONObject. loadWithJson reads them back and appends the entities to the
 * list the constructor created.
 */
package com.rendalia.filetransfer.core.common.protocol.message;

import com.rendalia.filetransfer.core.common.protocol.file.FileEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FileTransferRequestMessage extends Message implements Serializable {

    public int port;

    public ArrayList<FileEntity> fileEntityList;


    public String portrait;

    public String name;

    /**
     * Appends rather than replaces, so loading twice into one instance duplicates entities. Array
     * elements that are not objects are skipped, and a missing array leaves the list as it was.
     */
    @Override
    public void loadWithJson(JSONObject jsonObject) {
        JSONArray fileEntityArray = jsonObject.optJSONArray("fileEntityList");
        port = jsonObject.optInt("port");
        portrait = jsonObject.optString("portrait");
        name = jsonObject.optString("name");
        if (fileEntityArray != null) {
            for (int i = 0; i < fileEntityArray.length(); i++) {
                JSONObject obj = fileEntityArray.optJSONObject(i);
                if (obj != null) {
                    fileEntityList.add(FileEntity.fromJSON(obj));
                }
            }
        }
    }

    @Override
    public JSONObject toText() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", this.type);
            jsonObject.put("port", this.port);
            jsonObject.put("portrait", portrait);
            jsonObject.put("name", name);
            JSONArray fileEntityArray = new JSONArray();
            for (FileEntity one : this.fileEntityList) {
                fileEntityArray.put(one.toJSONObject());
            }
            jsonObject.put("fileEntityList", fileEntityArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * this() runs first so the type is set and the list exists before addAll; the given entities
     * are copied into that new list.
     */
    public FileTransferRequestMessage(List<FileEntity> fileEntityList, int port, String name, String portrait) {
        this();
        this.port = port;
        this.fileEntityList.addAll(fileEntityList);
        this.portrait = portrait;
        this.name = name;
    }

    public FileTransferRequestMessage() {
        this.type = TYPE_FILE_TRANSPORT_REQUEST;
        this.fileEntityList = new ArrayList<>();
    }
}
