/*
 * Gson target for the geohash list, read from the JSON key "geohashs".
 */
package mobi.zennora.abc.map.biz;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GeohashResult {

    @SerializedName("geohashs")
    public ArrayList<String> geohashes;

}
