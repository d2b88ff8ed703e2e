/*
 * One element of queryWifiInfoByIds' body, serialised as {"wid": id}.
 */
package mobi.zennora.abc.map.biz;

import com.google.gson.annotations.SerializedName;

public class WifiIdItem {

    @SerializedName("wid")
    public String wifiId;

}
