/*
 * Common root for the config models that ConfigLoader parses. It holds the top-level JSON fields
 * they share, plus an abstract getAdConfig that each subclass answers with its own nested slot
 * table.
 */
package mobi.zennora.adlibrary.config.GsonModel;

public abstract class BaseConfigModel {


    /**
     * Initialized to an empty string, so a JSON without these keys still gives a non-null value.
     * Gson keeps field initializers when it builds through a subclass's no-arg constructor.
     */
    protected String version = "";
    protected String version_desc = "";
    protected Boolean open_status;
    protected Boolean report_status;
    protected CommonConfig commonconfig ;

    public String getVersion() {
        return version;
    }

    public String getVersion_desc() {
        return version_desc;
    }

    public Boolean getOpen_status() {
        return open_status;
    }

    public Boolean getReport_status() {
        return report_status;
    }

    public CommonConfig getCommonconfig() {
        return commonconfig;
    }

    /**
     * Lets callers reach the slot table through the base type without knowing the concrete model.
     */
    public abstract BaseAdConfig getAdConfig();
}
