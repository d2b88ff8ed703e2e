/*
 * Contract for config beans exposing a version and a validity check.
 */
package mobi.rendalia.promotelibrary.config.jsonbean;

public interface BaseConfigBean {
    int getVersion();
    boolean isValid();
}
