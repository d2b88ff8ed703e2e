/*
 * Gson model that reads the WifiDetail list from the reply's "data" key.
 */
package mobi.zennora.abc.map.biz;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WifiDetailResponse {

    @SerializedName("data")
    public List<WifiDetail> details;

}
