/*
 * Enumerates ad network variants; toString returns each constant's short fixed label instead of
 * its constant name.
 */
package mobi.zennora.adlibrary.util;

public enum AdNetwork
{
    FACEBOOK_NATIVE("FB"), INMOBI("INMOBI"), FACEBOOK_INTERSTITIAL("FB_FULL"), ADMOB_BANNER("AM"), ADMOB_INTERSTITIAL("AM_FULL");
    private String label;

    AdNetwork(String label) {
        this.label = label;
    }

    @Override
        public String toString() {
            return label;
    }
}
