package mobi.zennora.wifilibrary.model;

/**
 * Bus event: the password was rejected by the network whose SSID is label.
 */
public class LabelHolder {
    public final String label;

    public LabelHolder(String label) {
        this.label = label;
    }
}
