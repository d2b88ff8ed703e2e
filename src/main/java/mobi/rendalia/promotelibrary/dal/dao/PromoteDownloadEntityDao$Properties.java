package mobi.rendalia.promotelibrary.dal.dao;

import de.greenrobot.dao.Property;

/**
    * Properties of entity PromoteDownloadEntity.<br/>
    * Can be used for QueryBuilder and for referencing column names.
*/
public class PromoteDownloadEntityDao$Properties {
    public final static Property packageName = new Property(0, String.class, "packageName", true, "PACKAGE_NAME");
    public final static Property versionCode = new Property(1, int.class, "versionCode", false, "VERSION_CODE");
    public final static Property downloadId = new Property(2, long.class, "downloadId", false, "DOWNLOAD_ID");
    public final static Property url = new Property(3, String.class, "url", false, "URL");
}
