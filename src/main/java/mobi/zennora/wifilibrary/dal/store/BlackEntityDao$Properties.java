package mobi.zennora.wifilibrary.dal.store;

import b.a.a.g;

/**
 * Properties of entity BlackEntry.<br/>
 * Can be used for referencing column names.
 */
public class BlackEntityDao$Properties {
    /**
     * Position 0 and primary key, matching the single SSID column of BLACK_ENTITY.
     */
    public final static g ssid = new g(0, String.class, "SSID", true, "SSID");
}
