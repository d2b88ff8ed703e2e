/*
 * Header the sender writes before thumbnail or file bytes. length gives the thumbnail's byte
 * count, and fileEntities lists the files whose bytes follow a resource request.
 */
package com.rendalia.filetransfer.core.common.protocol.file;

import java.util.List;

public class ResourceResponse {
    public long length;
    public int defaultResource;
    public String requestAction;
    public List<FileEntity> fileEntities;

    public static ResourceResponse newResourceResponse(String action, long length) {
        ResourceResponse response = new ResourceResponse();
        response.requestAction = action;
        response.length = length;
        return response;
    }
}
