/*
 * Plain row object for the download table: the package name is the primary key, alongside the
 * app's version code, the system DownloadManager id and the download URL. The field order matches
 * the DAO's column indexes 0 to 3 used when reading and binding.
 */
package mobi.rendalia.promotelibrary.dal.dao;

/**
 * Entity mapped to table "PROMOTE_DOWNLOAD_ENTITY".
 */
public class PromoteDownloadEntity {

    private String packageName;
    private int versionCode;
    /**
     * PromoteDownloadManager treats values of zero or below as "no download recorded".
     */
    private long downloadId;
    private String url;

    public PromoteDownloadEntity() {
    }

    public PromoteDownloadEntity(String packageName, int versionCode, long downloadId, String url) {
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.downloadId = downloadId;
        this.url = url;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public long getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
