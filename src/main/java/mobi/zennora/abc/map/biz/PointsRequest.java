/*
 * Gson body for the location query, with coordinates under "longt" and "lati" and a "max_count"
 * limit, which Gson leaves out by default when it is null.
 */
package mobi.zennora.abc.map.biz;

import com.google.gson.annotations.SerializedName;

public class PointsRequest {

    @SerializedName("longt")
    public double longitude;

    @SerializedName("lati")
    public double latitude;

    @SerializedName("max_count")
    public Integer maxCount;

}
