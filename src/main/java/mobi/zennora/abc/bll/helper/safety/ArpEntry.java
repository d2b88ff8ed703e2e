/*
 * Holds one parsed ARP table row: the address, the hardware address, the interface name and
 * whether a probe reached the host.
 */
package mobi.zennora.abc.bll.helper.safety;

public class ArpEntry {
    private String ip;
    private String mac;
    private String device;
    private boolean reachable;

    public ArpEntry(String host, String mac, String device, boolean isReachable) {
        this.ip = host;
        this.mac = mac;
        this.device = device;
        this.reachable = isReachable;
    }

    public String getIp() {
        return ip;
    }

    public String getMac() {
        return mac;
    }
}
