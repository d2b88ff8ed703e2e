/*
 * Holds one network check outcome: SSID, BSSID, message and success flag. All four are set only by
 * the constructor, and only the success flag can be read.
 */
package mobi.zennora.wifilibrary.hotspot;

public class WifiCheckResult {

    private String ssid;
    private String bssid;
    private String message;
    private boolean success;

    public WifiCheckResult(String ssid, String bssid, String message, boolean success){
        this.ssid = ssid;
        this.bssid = bssid;
        this.message = message;
        this.success = success;
    }

    public boolean getSuccess(){
        return success;
    }

}
