/*
 * Describes one file offered for transfer and converts it between JSON, a TransferItem and files
 * on disk. createFileEntityList walks a file or a folder tree and skips names starting with a dot.
 * For each regular file, createFileEntity makes a fresh random UUID and records it against the
 * absolute path in the shared ConnectionRegistry, so a later lookup by id finds the file to
 * stream. toJSONObject and fromJSON use the same keys, so an entity survives a round trip; only
 * fromJSON ever sets crc32.
 */
package com.rendalia.filetransfer.core.common.protocol.file;

import com.rendalia.filetransfer.model.TransferItem;
import com.rendalia.filetransfer.core.sender.ConnectionRegistry;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class FileEntity implements Serializable {

    @SerializedName("path")
    public String path;

    @SerializedName("fileName")
    public String fileName;

    @SerializedName("size")
    public long size;

    @SerializedName("crc32")
    public long crc32;

    @SerializedName("id")
    public String id;

    @SerializedName("type")
    public int type;

    @SerializedName("isFolder")
    public boolean isFolder;

    /**
     * Any JSONException is printed and swallowed, so the returned object can lack the keys after
     * the failing put.
     */
    public JSONObject toJSONObject() {
        JSONObject result = new JSONObject();
        try {
            result.put("path", path);
            result.put("fileName", fileName);
            result.put("size", size);
            result.put("crc32", crc32);
            result.put("id", id);
            result.put("type", type);
            result.put("isFolder", isFolder);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Path is just the file's own name, and each call makes a new random id. crc32 stays 0, and
     * unlike createFileEntity the id is not put in the registry.
     */
    public static FileEntity fromFileTransportableObject(TransferItem item) {
        FileEntity entity = new FileEntity();
        entity.fileName = item.getTitle();
        entity.id = UUID.randomUUID().toString();
        entity.isFolder = item.isFolder();
        entity.size = item.getSize();
        entity.type = item.getIconRes();
        entity.path = item.getFile().getName();
        return entity;
    }

    /**
     * The opt getters turn missing keys into "" for strings, 0 for numbers and false for isFolder
     * instead of throwing.
     */
    public static FileEntity fromJSON(JSONObject jsonObject) {
        FileEntity entity = new FileEntity();
        entity.path = jsonObject.optString("path");
        entity.fileName = jsonObject.optString("fileName");
        entity.size = jsonObject.optLong("size");
        entity.crc32 = jsonObject.optLong("crc32");
        entity.id = jsonObject.optString("id");
        entity.type = jsonObject.optInt("type");
        entity.isFolder = jsonObject.optBoolean("isFolder", false);
        return entity;
    }

    public static FileEntity createFileEntity(File file, File rootFile) {
        FileEntity entity = new FileEntity();
        entity.fileName = file.getName();
        if (rootFile == null) {
            entity.path = file.getName();
        } else {
            // Makes the path relative to the folder above the root by removing the parent's path
            // text. For example, root /sd/Music and file /sd/Music/a/b.mp3 give /Music/a/b.mp3.
            entity.path = file.getAbsolutePath().replace(rootFile.getParent(), "");
        }
        entity.size = file.length();
        entity.id = UUID.randomUUID().toString();
        // This alias is what lets the sender map each entity id back to the absolute path it
        // streams from.
        ConnectionRegistry.getInstance().putAlias(entity.id, file.getAbsolutePath());
        return entity;
    }

    public static FileEntity createFileEntity(File file) {
        return createFileEntity(file, null);
    }

    public static List<FileEntity> createFileEntityList(File rootFile) {
        List<FileEntity> result;
        // A single file yields a one-element list whose path is its bare name; a directory is
        // walked with itself as root.
        if (rootFile.isDirectory()) {
            result = createFileEntityList(rootFile, rootFile);
        } else {
            result = new ArrayList<>();
            result.add(createFileEntity(rootFile));
        }
        return result;
    }

    /**
     * Recursive; directories add only their files, never an entry of their own. A null from
     * listFiles gives an empty list for that level.
     */
    private static List<FileEntity> createFileEntityList(File folder, File rootFile) {
        List<FileEntity> entities = new ArrayList<>();
        File[] files = folder.listFiles();
        if (files == null) {
            return entities;
        }
        for (File file : files) {
            if (file.getName().startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                entities.addAll(createFileEntityList(file, rootFile));
            } else {
                entities.add(createFileEntity(file, rootFile));
            }
        }
        return entities;
    }
}
