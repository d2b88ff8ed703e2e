package com.yahoo.mobile.client.share.yahoosearchlibraryexternalplugin.implementations;

import com.yahoo.mobile.client.share.search.interfaces.ILogger;

/**
 * The plugin's ILogger: the SDK calls no member of it.
 */
final class LoggerImpl implements ILogger {
}
