// Stands in for the Yahoo Search SDK class com.yahoo.mobile.client.share.search.settings.SearchSDKSettings (not served): the app's
// settings; initializing them makes the SDK load the plugin factory.
package com.yahoo.mobile.client.share.search.settings;

import com.yahoo.mobile.client.share.search.util.SafeSearchEnum;

public class SearchSDKSettings {
    private static SearchSDKSettings current;

    private final String appId;
    private final SafeSearchEnum safeSearch;
    private final boolean voiceSearchEnabled;
    private final boolean developerMode;

    private SearchSDKSettings(Builder builder) {
        appId = builder.appId;
        safeSearch = builder.safeSearch;
        voiceSearchEnabled = builder.voiceSearchEnabled;
        developerMode = builder.developerMode;
    }

    public static synchronized void initializeSearchSDKSettings(Builder builder) {
        current = new SearchSDKSettings(builder);
        SearchSdk.init(current.appId);
    }

    public static class Builder {
        private final String appId;
        private SafeSearchEnum safeSearch = SafeSearchEnum.STRICT;
        private boolean voiceSearchEnabled;
        private boolean developerMode;

        public Builder(String appId) {
            this.appId = appId;
        }

        public Builder setSafeSearch(SafeSearchEnum safeSearch) {
            this.safeSearch = safeSearch;
            return this;
        }

        public Builder setVoiceSearchEnabled(boolean enabled) {
            this.voiceSearchEnabled = enabled;
            return this;
        }

        public Builder setDeveloperMode(boolean developerMode) {
            this.developerMode = developerMode;
            return this;
        }
    }
}
