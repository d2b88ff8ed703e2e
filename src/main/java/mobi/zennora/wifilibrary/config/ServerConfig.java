package mobi.zennora.wifilibrary.config;

/**
 * The Wi-Fi library's server settings: switches, intervals, the CDN check page and the protocol URLs. The app fills
 * a new instance from its own config and hands it to WifiSdk.setConfig, which copies it into the shared one.
 */
public class ServerConfig {

    private static final ServerConfig instance = new ServerConfig();

    private final SwitchConfig switchConfig = new SwitchConfig();
    private final IntervalConfig intervalConfig = new IntervalConfig();
    private final CdnConfig cdnConfig = new CdnConfig();
    private final ProtocolConfig protocolConfig = new ProtocolConfig();

    public ServerConfig() {
    }

    public static ServerConfig getInstance() {
        return instance;
    }

    public SwitchConfig getSwitchConfig() {
        return switchConfig;
    }

    public IntervalConfig getIntervalConfig() {
        return intervalConfig;
    }

    public CdnConfig getCdnConfig() {
        return cdnConfig;
    }

    public ProtocolConfig getProtocolConfig() {
        return protocolConfig;
    }

    public synchronized void copyFrom(ServerConfig other) {
        if (other == null) {
            return;
        }
        switchConfig.downloadPasswordEnabled = other.switchConfig.downloadPasswordEnabled;
        intervalConfig.checkDBSpace = other.intervalConfig.checkDBSpace;
        cdnConfig.testWlan = other.cdnConfig.testWlan;
        protocolConfig.wifiShare = other.protocolConfig.wifiShare;
        protocolConfig.mapWifiLocation = other.protocolConfig.mapWifiLocation;
        protocolConfig.mapWifiPwd = other.protocolConfig.mapWifiPwd;
        protocolConfig.report = other.protocolConfig.report;
        protocolConfig.wifiInfo = other.protocolConfig.wifiInfo;
        protocolConfig.wifiLocation = other.protocolConfig.wifiLocation;
        protocolConfig.wifiInfoWid = other.protocolConfig.wifiInfoWid;
    }

    public static class SwitchConfig {
        /** Whether passwords shared by others may be downloaded for networks that need one. */
        public boolean downloadPasswordEnabled;
    }

    public static class IntervalConfig {
        /** How often (ms) the Wi-Fi database is checked for expired entries. */
        public long checkDBSpace;
    }

    public static class CdnConfig {
        /** The second captive-portal check page. */
        public String testWlan;

        public String getCheckUrl() {
            return testWlan;
        }
    }

    public static class ProtocolConfig {
        public String wifiShare;
        public String mapWifiLocation;
        public String mapWifiPwd;
        public String report;
        public String wifiInfo;
        public String wifiLocation;
        public String wifiInfoWid;

        public String getWifiApByLocationUrl() {
            return mapWifiLocation;
        }

        public String getWifiInfoByWidUrl() {
            return wifiInfoWid;
        }
    }
}
