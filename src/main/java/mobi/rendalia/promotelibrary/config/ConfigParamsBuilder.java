/*
 * Collects device, package, server-address and numeric id values through chained setters, then
 * hands itself to ConfigParams in build, which can read the package-private fields directly.
 */
package mobi.rendalia.promotelibrary.config;

public final class ConfigParamsBuilder {
    String deviceId;

    String pkgName;
    String baseUrl;
    int pkgVersion;
    int pubId;
    int moduleId;

    public ConfigParamsBuilder setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public ConfigParamsBuilder setPkgName(String pkgName) {
        this.pkgName = pkgName;
        return this;
    }

    public ConfigParamsBuilder setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public ConfigParamsBuilder setPkgVersion(int pkgVersion) {
        this.pkgVersion = pkgVersion;
        return this;
    }

    public ConfigParamsBuilder setPubId(int pubId) {
        this.pubId = pubId;
        return this;
    }

    public ConfigParamsBuilder setModuleId(int moduleId) {
        this.moduleId = moduleId;
        return this;
    }

    /**
     * Each call creates a new ConfigParams from the builder's current values; unset strings stay
     * null and unset ints stay 0.
     */
    public ConfigParams build() {
        return new ConfigParams(this);
    }
}
