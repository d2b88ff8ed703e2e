package mobi.zennora.wifilibrary.model;

/**
 * Bus event: the hotspot (tethering) changed state. code is the raw WIFI_AP_STATE value (10 disabling, 11 disabled,
 * 12 enabling, 13 enabled, 14 failed); isThirteen tells that the hotspot is on.
 */
public class CodeFlags {
    public final int code;
    public final boolean isThirteen;

    public CodeFlags(int code) {
        this.code = code;
        this.isThirteen = code == 13;
    }

    @Override
    public String toString() {
        return "CodeFlags{code=" + code + "}";
    }
}
