package mobi.zennora.adlibrary.config.GsonModel;

import java.util.Map;

/**
 * The adconfig block of a product's config: one AdConfigInfo per placement key. Each product's
 * AdConfig builds configMap from its own fields on first use.
 */
public abstract class BaseAdConfig {

    /**
     * Transient, so Gson neither reads nor writes it; it is built from the placement fields.
     */
    protected transient Map<String, AdConfigInfo> configMap;

    public abstract Map<String, AdConfigInfo> getConfigMap();
}
