/*
 * Gson target whose JSON array results becomes the list of AddressResult entries returned here.
 */
package mobi.zennora.abc.map.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResponse {

    @SerializedName("results")
    private List<AddressResult> results;

    public List<AddressResult> getResults() {
        return results;
    }
}
