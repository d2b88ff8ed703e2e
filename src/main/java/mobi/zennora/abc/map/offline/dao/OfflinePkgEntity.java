package mobi.zennora.abc.map.offline.dao;

/**
 * State of one offline map package (keyed by its geohash name): the server's version, url and MD5,
 * the version imported here, whether an update is due, and the failed attempts.
 */
public class OfflinePkgEntity {
    private String key;
    private String version;
    private String localVersion;
    private String url;
    private String md5;
    private Boolean needUpdate;
    private Integer failCount;

    public OfflinePkgEntity() {
    }

    public OfflinePkgEntity(String key) {
        this.key = key;
    }

    public OfflinePkgEntity(String key, String version, String localVersion, String url, String md5,
                            Boolean needUpdate, Integer failCount) {
        this.key = key;
        this.version = version;
        this.localVersion = localVersion;
        this.url = url;
        this.md5 = md5;
        this.needUpdate = needUpdate;
        this.failCount = failCount;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getLocalVersion() {
        return localVersion;
    }

    public void setLocalVersion(String localVersion) {
        this.localVersion = localVersion;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public boolean isNeedUpdate() {
        return needUpdate != null && needUpdate;
    }

    public Boolean getNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(Boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public int getFailCount() {
        return failCount == null ? 0 : failCount;
    }

    public void setFailCount(Integer failCount) {
        this.failCount = failCount;
    }
}
