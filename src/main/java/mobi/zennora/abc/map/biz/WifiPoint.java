/*
 * Gson model of a Wi-Fi point: its id, its coordinates and an SSID kept as received, which getSsid
 * decodes with HexUtils.hexToString on every call.
 */
package mobi.zennora.abc.map.biz;

import com.google.gson.annotations.SerializedName;

import mobi.zennora.wifilibrary.util.HexUtils;

public class WifiPoint {

    @SerializedName("wid")
    public String wid;

    @SerializedName("ssid")
    private String ssid;

    public String getSsid() {
        return HexUtils.hexToString(ssid);
    }

    @SerializedName("longt")
    public double longitude;

    @SerializedName("lati")
    public double latitude;

}
