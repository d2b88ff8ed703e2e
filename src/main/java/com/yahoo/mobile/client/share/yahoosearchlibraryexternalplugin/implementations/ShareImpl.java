package com.yahoo.mobile.client.share.yahoosearchlibraryexternalplugin.implementations;

import com.yahoo.mobile.client.share.search.interfaces.IShare;

/**
 * The plugin's IShare: the SDK calls no member of it.
 */
final class ShareImpl implements IShare {
}
