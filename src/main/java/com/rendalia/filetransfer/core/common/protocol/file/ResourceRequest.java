/*
 * Pairs a resource id with one of the action strings below; the sender decodes it with Gson and
 * dispatches on action.
 */
package com.rendalia.filetransfer.core.common.protocol.file;

public class ResourceRequest {
    public String resourceId;
    public String action;
    public static final String ACTION_GET_THUMBNAIL = "action_get_thumbnail";
    public static final String ACTION_GET_RESOURCE = "action_get_resource";
    public static final String ACTION_START = "action_start";
    public static final String ACTION_TERMINATE = "action_terminate";
    public static ResourceRequest newResourceRequest(String resourceId, String action) {
        ResourceRequest request = new ResourceRequest();
        request.resourceId = resourceId;
        request.action = action;
        return request;
    }
}
