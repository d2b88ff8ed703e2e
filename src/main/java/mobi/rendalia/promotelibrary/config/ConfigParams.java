package mobi.rendalia.promotelibrary.config;

/**
 * Host parameters of the promote SDK: who asks (device, package, version, publisher, module) and
 * where the config is fetched from. Stored as JSON by PromoteManager.
 */
public class ConfigParams {
    private String deviceId;
    private String pkgName;
    private String baseUrl;
    private int pkgVersion;
    private int pubId;
    private int moduleId;

    ConfigParams(ConfigParamsBuilder builder) {
        this.deviceId = builder.deviceId;
        this.pkgName = builder.pkgName;
        this.baseUrl = builder.baseUrl;
        this.pkgVersion = builder.pkgVersion;
        this.pubId = builder.pubId;
        this.moduleId = builder.moduleId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public int getPkgVersion() {
        return pkgVersion;
    }

    public int getPubId() {
        return pubId;
    }

    public int getModuleId() {
        return moduleId;
    }
}
