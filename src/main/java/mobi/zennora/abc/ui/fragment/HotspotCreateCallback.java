/*
 * Receiver for the checked hotspot name, encryption flag and password that HotspotCreateFragment
 * passes on after validation.
 */
package mobi.zennora.abc.ui.fragment;

public interface HotspotCreateCallback {

    void setSpotName(String str);

    void setEncryptEnabled(Boolean isEnable);

    void setSpotPassword(String str);
}
