package com.yahoo.mobile.client.share.yahoosearchlibraryexternalplugin.implementations;

import com.yahoo.mobile.client.share.search.interfaces.ILocalPreviewer;

/**
 * The plugin's ILocalPreviewer: the SDK calls no member of it.
 */
final class LocalPreviewerImpl implements ILocalPreviewer {
}
