// Stands in for the Yahoo Search SDK class com.yahoo.mobile.client.share.search.settings.SearchSdk (not served): holds the plugin
// factory, loaded by its class name, and hands out its parts.
package com.yahoo.mobile.client.share.search.settings;

import com.yahoo.mobile.client.share.search.interfaces.IFactory;
import com.yahoo.mobile.client.share.search.interfaces.IInstrument;

public class SearchSdk {
    static final String PLUGIN_FACTORY = "com.yahoo.mobile.client.share.yahoosearchlibraryexternalplugin.implementations.Factory";

    private static SearchSdk instance;
    private final String appId;
    private final IFactory factory;

    private SearchSdk(String appId, IFactory factory) {
        this.appId = appId;
        this.factory = factory;
    }

    static synchronized void init(String appId) {
        try {
            instance = new SearchSdk(appId, (IFactory) Class.forName(PLUGIN_FACTORY).newInstance());
        } catch (Exception e) {
            throw new IllegalStateException("search plugin factory missing", e);
        }
    }

    /** Throws IllegalStateException until SearchSDKSettings are initialized. */
    public static synchronized SearchSdk getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SearchSDKSettings not initialized");
        }
        return instance;
    }

    public IFactory getFactory() {
        return factory;
    }

    public IInstrument getInstrument() {
        return factory.getInstrument();
    }
}
