/*
 * Gson model of one Wi-Fi's id, name, address and category.
 */
package mobi.zennora.abc.map.biz;

import com.google.gson.annotations.SerializedName;

public class WifiDetail {

    @SerializedName("wid")
    public String wifiId;

    @SerializedName("name")
    public String name;

    @SerializedName("addr")
    public String address;

    @SerializedName("category")
    public int category;

}
