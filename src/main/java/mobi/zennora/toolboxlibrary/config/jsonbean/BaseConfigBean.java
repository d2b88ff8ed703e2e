/*
 * Contract for the JSON config beans: a version number and a validity check.
 */
package mobi.zennora.toolboxlibrary.config.jsonbean;

public interface BaseConfigBean {
    int getVersion();
    boolean isValid();
}
