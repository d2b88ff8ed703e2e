package com.yahoo.mobile.client.share.yahoosearchlibraryexternalplugin.implementations;

/**
 * The token VolleyNetwork hands back for a request: Volley tags the request with it, and the
 * queue name finds the queue to cancel it in.
 */
final class RequestTag {
    String queueName;
}
